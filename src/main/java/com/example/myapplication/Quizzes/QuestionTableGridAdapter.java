/*
 * Fills a grid of quiz topics, one cell per entry that Theme.prepareAchieves builds from the
 * topic_names and topic_descriptions resources. Each Theme name is split on "|" into a title, a
 * question count and a background suffix. The title also keys an entry in the "preferences"
 * SharedPreferences holding saved progress, from which getView derives a progress and a success
 * percentage. Tapping a cell stores the title in the static konu field and starts Quiz with a
 * click sound. A long press offers to open the quiz or to reset the saved entry, after which
 * notifyDataSetChanged redraws every cell.
 */
package com.example.myapplication.Quizzes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myapplication.Library.Library.LibraryActivity;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionTableGridAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Theme> lesson;
    public static List<Theme> chosenTest = new ArrayList<>();
    public static List<Theme> seçiliTest = new ArrayList<>();
    /**
     * Per-bind scratch values: each getView call overwrites them with the numbers of the row being
     * drawn.
     */
    private int currentQuestion;
    private int countQuestion;
    String success;
    /**
     * Title of the topic last opened, written on tap and from the long-press menu just before Quiz
     * starts; QuizHorizGridAdapter writes it too.
     */
    public static String konu;
//Constructor

    public QuestionTableGridAdapter(Context context, List<Theme> chosentests) {

        mContext = context;
            // The topic list is built here from the two resource arrays, which
            // Theme.prepareAchieves pairs by index.
            lesson = Theme.prepareAchieves(mContext.getResources().getStringArray(R.array.topic_names), mContext.getResources().getIntArray(R.array.topic_descriptions));


    }

//Member Functions
    //returns data source length
    @Override
    public int getCount() {

        return lesson.size();
    }
    //no item object is exposed
    @Override

    public Object getItem(int position) {
        return null;
    }
    //row ids are not used
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View grid;

        // Only a freshly inflated cell gets a ViewHolder tag; a recycled convertView is reused as
        // is.
        if (convertView == null) {

            //inflate book_table_grid.xml to view group
            grid = LayoutInflater.from(mContext).inflate(R.layout.book_table_grid, null);

            TextView tvBookTitle = (TextView) grid.findViewById(R.id.tvBookTitle);
            TextView tvBookAuthor = (TextView) grid.findViewById(R.id.tvBookAuthor);
            TextView tvBookProgress = grid.findViewById(R.id.tvProgress);
            grid.setTag(new ViewHolder(tvBookTitle, tvBookAuthor, tvBookProgress));

        } else {
            grid = convertView;
        }
        //get view for row item
             TextView tvBookTitle = (TextView) grid.findViewById(R.id.tvBookTitle);
             TextView tvBookAuthor = (TextView) grid.findViewById(R.id.tvBookAuthor);
           TextView tvBookProgress = (TextView) grid.findViewById(R.id.tvProgress);
        // The name is split on every use; for "Title|10|2", index 0 is the title, index 1 the
        // question count and index 2 the drawable suffix.
        tvBookTitle.setText(lesson.get(position).getName().split("\\|")[0]);
        tvBookAuthor.setText("Soru Sayısı: "+lesson.get(position).getName().split("\\|")[1]);

        // Resolves the drawable "bg_plan_background_" plus the third name field by name at run
        // time.
        grid.setBackgroundResource((mContext.getResources().getIdentifier(

                "bg_plan_background_" + lesson.get(position).getName().split("\\|")[2], "drawable", mContext.getPackageName())));
        SharedPreferences defaults = mContext.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        //stored as "currentQuestion|correct/wrong"
        String defaultValue = "0|0/0";
        // Only the part before "|" is the current question index; a topic never played falls back
        // to "0|0/0" and reads 0.
        currentQuestion = Integer.parseInt(defaults.getString(lesson.get(position).getName().split("\\|")[0], defaultValue).split("\\|")[0]);
        countQuestion = Integer.parseInt(lesson.get(position).getName().split("\\|")[1]);

        success = defaults.getString(lesson.get(position).getName().split("\\|")[0], defaultValue);
        // Correct and wrong counts come from the "correct/wrong" half; for "4|3/1" they are 3 and
        // 1.
        int success_true = Integer.parseInt(success.split("\\|")[1].split("/")[0]);
        int success_false = Integer.parseInt(success.split("\\|")[1].split("/")[1]);


        // With no correct answers the label shows 0% directly, which also avoids dividing by
        // correct plus wrong when both are zero.
        if( success_true == 0){
            tvBookTitle.setText(lesson.get(position).getName().split("\\|")[0]);
            tvBookAuthor.setText("Soru Sayısı: "+lesson.get(position).getName().split("\\|")[1] + System.getProperty("line.separator") +"Başarı: 0%");

        }else{
            tvBookTitle.setText(lesson.get(position).getName().split("\\|")[0]);
            // Integer percentage, truncated: 3 correct and 1 wrong gives 300 / 4 = 75, and 2
            // correct and 1 wrong gives 66.
            tvBookAuthor.setText("Soru Sayısı: "+lesson.get(position).getName().split("\\|")[1] + System.getProperty("line.separator") +"Başarı: "+ ((success_true*100) / (success_true+success_false)) +"%" );

        }
        // Reaching the last index (count - 1) counts as complete: with 10 questions and index 9
        // the label reads 100% rather than 90%.
        if (currentQuestion == (countQuestion - 1)) {
            tvBookProgress.setVisibility(View.VISIBLE);

            tvBookProgress.setText("100%");
        } else {
            tvBookProgress.setVisibility(View.VISIBLE);

            // Otherwise progress is index times 100 over count, truncated: index 4 of 10 gives
            // 40%.
            tvBookProgress.setText(Integer.toString((currentQuestion * 100) / countQuestion) + "%");
        }
        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the topic whose title is stored before
                // Quiz is started.
                konu = lesson.get(position).getName().split("\\|")[0];
                Intent quiz2 = new Intent(mContext, Quiz.class);

                mContext.startActivity(quiz2);
                // A new player is created for each tap and releases itself in its completion
                // listener once the click sound ends.
                final MediaPlayer mp3 = MediaPlayer.create(mContext, R.raw.btntik);
                mp3.start();
                mp3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp3.reset();
                        mp3.release();
                    }
                });
            }
        });
        // A long press offers a list: item 0 opens the quiz, and item 1 asks for confirmation and
        // then resets the topic's progress.
        grid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                builder.setTitle(lesson.get(position).getName().split("\\|")[0]);
                builder.setItems(R.array.quiz_library, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            konu = lesson.get(position).getName().split("\\|")[0];
                            Intent quiz2 = new Intent(mContext, Quiz.class);

                            mContext.startActivity(quiz2);
                        }
                        else if (which == 1) {

                            new AlertDialog.Builder(mContext)
                                    .setTitle(lesson.get(position).getName().split("\\|")[0])
                                    .setMessage("Modül ilerlemenizi sıfırlamak istiyor musunuz?")
                                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Writing the default string back makes the next bind
                                            // read progress 0 and success 0% for this topic.
                                            mContext.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString(lesson.get(position).getName().split("\\|")[0], "0|0/0").apply();
                                            // Redraws the grid so getView recomputes the
                                            // percentages from the cleared entry.
                                            QuestionTableGridAdapter.this.notifyDataSetChanged();
                                        }})
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Do nothing.
                                        }
                                    }).show();

                        }
                    }
                });

                builder.show();






                // Returning true consumes the long press, so the click listener does not also
                // start the quiz.
                return true;
            }
        });
        return grid;
    }

    /**
     * Holds a cell's three text views; an instance is set as the view's tag when a cell is first
     * inflated.
     */
    private class ViewHolder {

        private final TextView tvBookTitle;
        private final TextView tvBookAuthor;
        private final TextView tvProgress;

        public ViewHolder(TextView tvBookTitle, TextView tvBookAuthor, TextView tvBookProgress) {

            this.tvBookTitle = tvBookTitle;
            this.tvBookAuthor = tvBookAuthor;
            this.tvProgress = tvBookAuthor;
        }
    }
}

/*
 * Shows a grid of quizzes whose entries come from two resource arrays, and each entry's name is
 * split on pipes into title, question count and background suffix. For every row, getView reads
 * that quiz's saved entry from the "preferencestest" preferences, keyed by title, in the form
 * "current|true/wrong". From that entry it shows a success percentage and a progress percentage. A
 * tap plays a click sound, stores the title in the static modül and opens one of three activities
 * chosen by position. A long press offers the same launch or a confirmed reset of the saved entry,
 * followed by notifyDataSetChanged to redraw the rows.
 */
package com.example.myapplication.Tests;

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

import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Quizzes.QuestionActivity;
import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends BaseAdapter {

    /**
     * Replaced in the constructor by the list built from resources; each Theme name has the
     * pipe-separated form "title|questionCount|backgroundSuffix".
     */
    List<Theme> questionItems = new ArrayList<>();
    public static String konubasligi;
    /**
     * Scratch values recomputed for each row in getView, so after drawing they hold the last row's
     * numbers.
     */
    private int currentQuestion;
    private int totalQuestions;
    /**
     * Both strings hold the raw preference value of the row most recently drawn.
     */
    String savedProgress;
    String progressString;
    public static int selectedBook;
    public static String date;
    /**
     * Static title of the last tapped or long-pressed row; the reset handlers read it as the
     * preference key when Yes is pressed.
     */
    public static String modül;
    private final Context mContext;

    /**
     * Builds the rows with Theme.prepareAchieves from R.array.test_names and
     * R.array.test_descriptions.
     */
    public TestAdapter(Context mContext, List<Theme> questionItems) {
        this.mContext = mContext;

        this.questionItems = Theme.prepareAchieves(
                mContext.getResources().getStringArray(R.array.test_names),
                mContext.getResources().getIntArray(R.array.test_descriptions)
        );
    }

    @Override
    public int getCount() {
        return questionItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v = view;

        // Inflates only when no recycled view is given and attaches a ViewHolder as its tag; the
        // lookups below run on every call whether or not the view was recycled.
        if (v == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            v = layoutInflater.inflate(R.layout.book_table_grid, null);
            TextView tvBookTitle = (TextView) v.findViewById(R.id.tvBookTitle);
            TextView tvBookAuthor = (TextView) v.findViewById(R.id.tvBookAuthor);
            TextView tvProgress = (TextView) v.findViewById(R.id.tvProgress);



            v.setTag(new ViewHolder(tvBookTitle, tvBookAuthor, tvProgress));
        }

        TextView tvBookTitle = (TextView) v.findViewById(R.id.tvBookTitle);
        TextView tvBookAuthor = (TextView) v.findViewById(R.id.tvBookAuthor);
        TextView tvProgress = (TextView) v.findViewById(R.id.tvProgress);

        final SharedPreferences settings = mContext.getSharedPreferences("preferencestest", Context.MODE_PRIVATE);
        // Split takes a regex, so the pipe must be escaped. With no saved entry the default
        // "0|0/0" is used. A stored "3|2/5" gives trueCount 2 and wrongCount 5.
        progressString = settings.getString(questionItems.get(position).getName().split("\\|")[0], "0|0/0");
        int trueCount = Integer.parseInt(progressString.split("\\|")[1].split("/")[0]);
        int wrongCount = Integer.parseInt(progressString.split("\\|")[1].split("/")[1]);

        // Row 0 shows only its question count, while every other row also shows a success line
        // computed from the saved counts.
        switch (position){
            case 0:
                tvBookTitle.setText(questionItems.get(position).getName().split("\\|")[0]);
                tvBookAuthor.setText("Soru Sayısı: "+ questionItems.get(position).getName().split("\\|")[1]);
                // The drawable is looked up by name at run time, so a name ending in "|3" picks
                // bg_plan_background_3.
                v.setBackgroundResource(mContext.getResources().getIdentifier("bg_plan_background_"+questionItems.get(position).getName().split("\\|")[2], "drawable", mContext.getPackageName()));
                break;
            default:
                // With no correct answers the text is a literal 0%, which also avoids dividing by
                // trueCount+wrongCount when both are 0.
                if(trueCount==0){
                    tvBookTitle.setText(questionItems.get(position).getName().split("\\|")[0]);
                    tvBookAuthor.setText("Soru Sayısı: "+ questionItems.get(position).getName().split("\\|")[1]+ System.getProperty("line.separator") + "Başarı: "+ "0"+"%");
                    v.setBackgroundResource(mContext.getResources().getIdentifier("bg_plan_background_"+questionItems.get(position).getName().split("\\|")[2], "drawable", mContext.getPackageName()));
                }
                else{
                    tvBookTitle.setText(questionItems.get(position).getName().split("\\|")[0]);
                    // Integer division truncates: trueCount 2 and wrongCount 5 give 200 / 7
                    // = 28%.
                    tvBookAuthor.setText("Soru Sayısı: "+ questionItems.get(position).getName().split("\\|")[1]+ System.getProperty("line.separator") + "Başarı: "+ String.valueOf((trueCount*100/(trueCount+wrongCount)))+"%");
                    v.setBackgroundResource(mContext.getResources().getIdentifier("bg_plan_background_"+questionItems.get(position).getName().split("\\|")[2], "drawable", mContext.getPackageName()));
                }
                break;
        }


        // Row 0 always counts as question 0, while other rows take the first field of their saved
        // entry as the current question.
        if(position==0){
            savedProgress=String.valueOf(0);
        }else if(position== 1){
            savedProgress = mContext.getSharedPreferences("preferencestest", Context.MODE_PRIVATE).getString(questionItems.get(position).getName().split("\\|")[0], "0|0/0");
        }
        else{
            savedProgress = mContext.getSharedPreferences("preferencestest", Context.MODE_PRIVATE).getString(questionItems.get(position).getName().split("\\|")[0], "0|0/0");
        }
        currentQuestion=Integer.parseInt(savedProgress.split("\\|")[0]);
        totalQuestions=Integer.parseInt(questionItems.get(position).getName().split("\\|")[1]);
        // The last question index counts as complete: with 10 questions, current 9 shows 100% and
        // current 4 shows 4*100/10 = 40%.
        if (currentQuestion==(totalQuestions-1)) {
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText("100%");
        }else{
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(Integer.toString(currentQuestion*100/totalQuestions)+"%");

        }



        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new player is made on each tap, and the completion listener resets and
                // releases it once the sound ends.
                MediaPlayer sound = MediaPlayer.create(mContext, R.raw.btntik);
                sound.start();
                sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sound.reset();
                        sound.release();
                    }
                });

                // Set before the activity starts, so the static title is in place when the new
                // screen begins.
                modül=questionItems.get(position).getName().split("\\|")[0];


                // Position 0 opens QuestionActivity, 1 opens OttomanTest and any later row opens
                // OtherTest; FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is
                // not an Activity.
                switch (position){
                    case 0:
                        Intent intent1 = new Intent(mContext, QuestionActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(mContext, OttomanTest.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                        break;
                    default:
                        Intent intent3 = new Intent(mContext, OtherTest.class);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent3);
                        break;
                }
            }
        });

        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog's choices come from R.array.quiz_library: choice 0 launches the quiz,
                // choice 1 asks to reset its progress.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(questionItems.get(position).getName().split("\\|")[0]);
                builder.setItems(R.array.quiz_library, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same routing by position as a plain tap.
                        if(which==0){

                            modül=questionItems.get(position).getName().split("\\|")[0];
                            switch (position){
                                case 0:
                                    Intent intent1 = new Intent(mContext, QuestionActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent1);
                                    break;
                                case 1:
                                    Intent intent2 = new Intent(mContext, OttomanTest.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent2);
                                    break;
                                default:
                                    Intent intent3 = new Intent(mContext, OtherTest.class);
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent3);
                                    break;
                            }
                        }
                        else if(which==1){
                            // Every row resets its entry in "preferencestest", under its own title.
                            modül=questionItems.get(position).getName().split("\\|")[0];
                            // Both branches build the same confirmation dialog and write under the
                            // same key.
                            if(position==1){
                                new android.app.AlertDialog.Builder(mContext)
                                        .setTitle("İlerlemeyi Sıfırla")
                                        .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                SharedPreferences settings = mContext.getSharedPreferences("preferencestest", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = settings.edit();
                                                // "0|0/0" matches the default getView uses when no
                                                // entry exists, so the row then shows 0% progress
                                                // and 0% success.
                                                editor.putString(modül, "0|0/0");
                                                editor.apply();
                                                // apply saves in the background, and the redraw
                                                // reads the value just put, so the grid updates at
                                                // once.
                                                TestAdapter.this.notifyDataSetChanged();
                                            }
                                        })
                                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                            // Choosing No only dismisses the dialog and leaves the
                                            // saved entry unchanged.
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }else {
                                new android.app.AlertDialog.Builder(mContext)
                                        .setTitle("İlerlemeyi Sıfırla")
                                        .setMessage("İlerlemenizi Sıfırlamak İstediğinizden Emin Misiniz?")
                                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                SharedPreferences settings = mContext.getSharedPreferences("preferencestest", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = settings.edit();
                                                editor.putString(modül, "0|0/0");
                                                editor.apply();
                                                TestAdapter.this.notifyDataSetChanged();
                                            }
                                        })
                                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }
                        }
                    }

                });
                builder.show();
                // Returning true marks the long click handled, so no tap follows it.
                return true;
            }
        });




        return v;
    }

    /**
     * Holds the three text views of one grid cell; it is stored as the cell's tag when the cell is
     * inflated.
     */
    private class ViewHolder {
        private final TextView tvBookTitle;
        private final TextView tvBookAuthor;
        private final TextView tvProgress;

        public ViewHolder(TextView tvBookTitle, TextView tvBookAuthor, TextView tvProgress) {
            this.tvBookTitle = tvBookTitle;
            this.tvBookAuthor = tvBookAuthor;
            this.tvProgress = tvBookAuthor;
        }
    }
}

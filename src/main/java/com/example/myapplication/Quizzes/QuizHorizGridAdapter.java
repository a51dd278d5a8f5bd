/*
 * Supplies a RecyclerView with horizontal quiz-topic cards, built from the topic_names and
 * topic_descriptions resources through Theme.prepareAchieves. Each card shows the title and the
 * question count from the "|"-separated Theme name, and a progress percentage read from the
 * title-keyed "preferences" entry. The Theme's description picks the card's background. Tapping a
 * card writes the title into QuestionTableGridAdapter.konu and starts Quiz with the NEW_TASK and
 * CLEAR_TOP flags.
 */
package com.example.myapplication.Quizzes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.List;

import org.json.JSONArray;

public class QuizHorizGridAdapter extends RecyclerView.Adapter<QuizHorizGridAdapter.SimpleViewHolder> {

  /**
   * Static, so every instance shares one list and each constructor replaces it.
   */
  private static List<Theme> themes;
  private Context context;
  JSONArray userArray;
  private int savedpos;
  private int itemcount;
  public static int selectedBook;
  public static String modül;
  private boolean local;
  private String module;

  public static class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvBookTitle;
    public final TextView tvBookAuthor;
    public final TextView tvBookProgress;
    public final LinearLayout allView;

    public SimpleViewHolder(View view) {
      super(view);
      tvBookTitle = (TextView) view.findViewById(R.id.tvBookTitle);
      tvBookAuthor = (TextView) view.findViewById(R.id.tvBookAuthor);
      tvBookProgress = (TextView) view.findViewById(R.id.tvBookProgress);
      allView = (LinearLayout) view.findViewById(R.id.allBookView);
    }
  }
  public QuizHorizGridAdapter(Context context, List<Theme> themeList, boolean local) {
    this.context = context;
    this.local = local;
    themes = themeList;
    // Overwrites the list just assigned with one built from the resource arrays, so the cards
    // always follow the resources.
    themes = Theme.prepareAchieves(context.getResources().getStringArray(R.array.topic_names), context.getResources().getIntArray(R.array.topic_descriptions));

  }
  @Override
  public SimpleViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    return new SimpleViewHolder(LayoutInflater.from(context).inflate(R.layout.book_horizontal_grid, parent, false));
  }
  @Override
  public void onBindViewHolder(final SimpleViewHolder holder, int position) {

    holder.tvBookTitle.setText(themes.get(position).getName().split("\\|")[0]);
    String s = "Soru Sayısı:"+ themes.get(position).getName().split("\\|")[1];
    holder.tvBookAuthor.setText(s);
    module = String.valueOf(themes.get(position).getName().split("\\|")[0]);
    SharedPreferences defaults = context.getSharedPreferences("preferences",Context.MODE_PRIVATE);
    // stored as "currentQuestion|correct/wrong"
    String defaultValue = "0|0/0";
    // Only the current-question index before "|" is read; a missing entry defaults to "0|0/0",
    // giving 0.
    savedpos = Integer.parseInt(defaults.getString(themes.get(position).getName().split("\\|")[0], defaultValue).split("\\|")[0]);

    itemcount = Integer.parseInt(themes.get(position).getName().split("\\|")[1]);

    // The last index counts as finished: 10 questions with saved index 9 shows 100%, index 4 shows
    // 40%.
    if (savedpos == (itemcount - 1)) {
      holder.tvBookProgress.setText("100%");
    } else {
      String sp = Integer.toString((savedpos * 100) / (itemcount)) + "%";
      holder.tvBookProgress.setText(sp);
    }

    // getIdentifier returns 0 when no drawable has that name.
    int imageResId = context.getResources().getIdentifier(
            "bg_plan_background_" + themes.get(position).getDescription(),
            "drawable", context.getPackageName());
    holder.allView.setBackgroundResource(imageResId);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click uses the position captured when the card was bound.
        QuestionTableGridAdapter.konu = themes.get(position).getName().split("\\|")[0];
        Intent quiz2 = new Intent(context, Quiz.class);
        // NEW_TASK allows starting an activity from a context that is not an Activity; CLEAR_TOP
        // removes activities above an existing Quiz in the task.
        quiz2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(quiz2);

      }
    });
  }
  @Override
  public int getItemCount() {
    return themes.size();
  }
  /**
   * Ids are the positions themselves.
   */
  public long getItemId(int position){
    return position;
  }
}

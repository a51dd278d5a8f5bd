package com.example.myapplication.Library.Home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.HorizontalGridView;

import com.example.myapplication.Library.Objects.BottomBarManager;
import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with four horizontal grids. Each grid and the tvJump label are hidden when its
 * adapter reports no items.
 */
public class HomeActivity extends AppCompatActivity {


    /**
     * The random factor lies between 2 and 3, so popular rows are reshuffled on each query but the
     * order still mostly follows downloads.
     */
    private static final String wherePopular = " WHERE file IS NOT NULL ORDER BY downloads*(RAND()+2) DESC " +
            " LIMIT 30";
    /**
     * The +1 keeps LN defined when there are no reviews, and 0 reviews gives weight 0. For
     * example, rating 4 with 9 reviews weighs 4*ln(10), about 9.2, before the random factor.
     */
    private static final String whereRating = " WHERE file IS NOT NULL ORDER BY rating*LN(reviews+1)*(RAND()+2) DESC " +
            " LIMIT 30";

    private HorizontalGridView gridJumpBack, gridPopular, gridRating, gridGenre, gridTopics;
    private BookHorizGridAdapter adapterJumpBack;
    private FirstGridAdapter adapterPopular;
    private SecondGridAdapter adapterRating;
    private ThirdGridAdapter adapterTopics;

    private List<Theme> themes;
    private List<Theme> firstThemes;
    private List<Theme> secondThemes;
    private List<Theme> thirdThemes;

    /**
     * Static, so these lists outlive the activity and are shared by every instance.
     */
    public static ArrayList<Theme> firstList = new ArrayList<>();
    public static ArrayList<Theme> secondList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Setting up the layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //Custom title view in the action bar
        final ActionBar actBar = getSupportActionBar();
        @SuppressLint("InflateParams") View vMain = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        TextView tvTitle = vMain.findViewById(R.id.actionbar_textview);
        tvTitle.setText("Tarih");
        // getSupportActionBar returns null when the theme has no action bar, so each call is
        // guarded.
        if (actBar != null) {
            actBar.setCustomView(vMain, layoutParams);
        }

        if (actBar != null) {
            actBar.setDisplayShowCustomEnabled(true);
        }
        if (actBar != null) {
            actBar.setDisplayShowTitleEnabled(false);
        }



        //Setting up the bottom navigation bar
        BottomBarManager.setBar(HomeActivity.this);



        gridJumpBack = findViewById(R.id.gridJumpBack);


        //Inflating the adapter to the gridview
        //HomeActivity.this --> context
        //themes --> list<Theme> items inserted into gridview
        //true --> Is the gridview local or online
        adapterJumpBack = new BookHorizGridAdapter(HomeActivity.this, themes, true);

        //No jump back data found so hide the view
        if (adapterJumpBack.getItemCount() == 0) {
            gridJumpBack.setVisibility(View.GONE);
            findViewById(R.id.tvJump).setVisibility(View.GONE);
        }
        gridJumpBack.setAdapter(adapterJumpBack);

        //Getting the gridview
        gridPopular = findViewById(R.id.gridPopular);

        //Inflating the adapter to the gridview
        //HomeActivity.this --> context
        //firstThemes --> list<Theme> items inserted into gridview
        //false --> Is the gridview local or online

        adapterPopular = new FirstGridAdapter(HomeActivity.this, firstThemes, false);

        //No Popular data found so hide the view
        if (adapterPopular.getItemCount() == 0) {
            gridPopular.setVisibility(View.GONE);
            findViewById(R.id.tvJump).setVisibility(View.GONE);
        }
        gridPopular.setAdapter(adapterPopular);

        //Getting the gridview
        gridRating = findViewById(R.id.gridRating);

        //Inflating the adapter to the gridview
        //HomeActivity.this --> context
        //secondThemes --> list<Theme> items inserted into gridview
        //false --> Is the gridview local or online

        adapterRating = new SecondGridAdapter(HomeActivity.this, secondThemes, false);

        //No Rating data found so hide the view
        if (adapterRating.getItemCount() == 0) {
            gridRating.setVisibility(View.GONE);
            findViewById(R.id.tvJump).setVisibility(View.GONE);
        }
        gridRating.setAdapter(adapterRating);

        //Getting the gridview
        gridTopics = findViewById(R.id.gridTopics);

        //Inflating the adapter to the gridview
        //HomeActivity.this --> context
        //thirdThemes --> list<Theme> items inserted into gridview
        //false --> Is the gridview local or online

        adapterTopics = new ThirdGridAdapter(HomeActivity.this, thirdThemes, false);

        //No Topic data found so hide the view
        if (adapterTopics.getItemCount() == 0) {
            gridTopics.setVisibility(View.GONE);
            findViewById(R.id.tvJump).setVisibility(View.GONE);
        }
        gridTopics.setAdapter(adapterTopics);

    }

    /**
     * onResume also runs right after onCreate, so the jump-back adapter is built twice on launch.
     * The jump-back grid and its label are shown again whenever the adapter reports items.
     */
    @Override
    protected void onResume() {
        super.onResume();


        //Refreshing jump back data

        //Inflating the adapter to the gridview
        //HomeActivity.this --> context
        //themes --> list<Theme> items inserted into gridview
        //true --> Is the gridview local or online
        adapterJumpBack = new BookHorizGridAdapter(HomeActivity.this, themes, true);

        //No jump back data found so hide the view
        if (adapterJumpBack.getItemCount() == 0) {
            gridJumpBack.setVisibility(View.GONE);
            findViewById(R.id.tvJump).setVisibility(View.GONE);
        } else {
            gridJumpBack.setVisibility(View.VISIBLE);
            findViewById(R.id.tvJump).setVisibility(View.VISIBLE);
        }
        gridJumpBack.setAdapter(adapterJumpBack);
    }


}

/*
 * Shows the numbered entry list of one book. The title comes either from the search screen's
 * static searchTopic or from the combined theme list, and the entries are the "mobile" strings
 * stored under that title in the users_list.json asset. onCreate builds the theme list, then setUp
 * sets the title and fills the static mobileNumbers list, then loadSavedData reads the saved
 * position stored under that title, so these three steps must run in that order. The inner adapter
 * reads mobileNumbers directly and bolds either the searched entry or the saved position. The exit
 * button clears the search statics, so the next opening falls back to the theme path.
 */
package com.example.myapplication.Library.Book;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Home.BookHorizGridAdapter;
import com.example.myapplication.Library.Home.FirstGridAdapter;
import com.example.myapplication.Library.Home.SecondGridAdapter;
import com.example.myapplication.Library.Home.ThirdGridAdapter;
import com.example.myapplication.Library.Library.BookTableGridAdapter;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.Library.Search.SearchActivity;
import com.example.myapplication.Reading.ReadingActivity;
import com.example.tarih.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookActivity extends AppCompatActivity
{
    /**
     * Rebuilt on every onCreate: the base themes come first, then the first, second and third
     * groups are appended in that order.
     */
    public static List<Theme>  themes;
    private List<Theme> firstThemes, secondThemes, thirdThemes;
    private List<Theme> united;

    TextView tvBookTitle;
    public static TestAdapter adapter;

    JSONArray userArray;
    private RecyclerView recyclerView;

    /**
     * Entry strings of the current book, shared by the activity and its adapter; setUp clears and
     * refills it, so it holds one book's entries at a time.
     */
    public static ArrayList<String> mobileNumbers = new ArrayList<>();
    public static String booktitle;

    private String module;
    private int id;
    /**
     * Saved row for the current title, read from preferences; the adapter lowers it by one when it
     * points past the end of the list.
     */
    private int savedpos;
    private ProgressDialog pDialog;
    private int itemcount;
    private boolean connection;
    private boolean local;

    private static final int LENGTH_MAX = 1000;

    public static int searchIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        // removing title bar
        ActionBar bar = getSupportActionBar();
        if(bar != null)
        {
            bar.hide();
        }

        final RecyclerView rvAnimals = (RecyclerView) findViewById(R.id.rvAnimals);
        rvAnimals.setLayoutManager(new LinearLayoutManager(this));

        // caricamento titolo libro
        tvBookTitle = findViewById(R.id.tvBookTitle);

        themes = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.theme_names), getApplicationContext().getResources().getIntArray(R.array.theme_names));

        firstThemes = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.firsttheme_names), getApplicationContext().getResources().getIntArray(R.array.firsttheme_names));

        secondThemes = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.secondtheme_names), getApplicationContext().getResources().getIntArray(R.array.secondtheme_names));

        thirdThemes = Theme.prepareAchieves(getApplicationContext().getResources().getStringArray(R.array.thirdtheme_names), getApplicationContext().getResources().getIntArray(R.array.thirdtheme_names));

        // The order of these appends fixes each theme's index, which setUp looks up from the
        // summed selectedBook values.
        themes.addAll(firstThemes);
        themes.addAll(secondThemes);
        themes.addAll(thirdThemes);

        // carica dati anche dal json
        setUp();

        // caricamento dati sharedpreferences
        loadSavedData();

        if(SearchActivity.searchTopic == null)
        {
            // A saved position at or past the end scrolls to the row before it. For example, 10
            // with 10 entries scrolls to row 9, the last one.
            if(savedpos >= mobileNumbers.size())
            {
                adapter = new TestAdapter(BookActivity.this, mobileNumbers);
                rvAnimals.scrollToPosition(savedpos - 1);
                rvAnimals.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            else
            {
                adapter = new TestAdapter(BookActivity.this, mobileNumbers);
                rvAnimals.scrollToPosition(savedpos);
                rvAnimals.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            adapter = new TestAdapter(BookActivity.this, mobileNumbers);
            // searchIndex is taken from the freshly loaded list, so the searched entry is in view.
            searchIndex = mobileNumbers.indexOf(SearchActivity.searchTitle);
            // indexOf gives -1 when the title is not in the list, so the scroll is clamped to the
            // first row.
            rvAnimals.scrollToPosition(Math.max(searchIndex, 0));
            rvAnimals.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        ImageView exitButt = findViewById(R.id.btExit);

        exitButt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                // Clearing both search fields makes the next opening take the theme path in setUp
                // instead of reusing this search.
                SearchActivity.searchTopic = null;
                SearchActivity.searchTitle = null;
            }
        });
    }

    private void setUp()
    {

        if(SearchActivity.searchTopic != null)
        {
            booktitle = SearchActivity.searchTopic;
            tvBookTitle.setText(booktitle);
        }
        else
        {
            // The theme index is the sum of five adapters' static selectedBook values. Only the
            // part of the name before the first '|' is shown.
            tvBookTitle.setText(themes.get((BookHorizGridAdapter.selectedBook + FirstGridAdapter.selectedBook + SecondGridAdapter.selectedBook + ThirdGridAdapter.selectedBook + BookTableGridAdapter.selectedBook)).getName().split("\\|")[0]);
            booktitle = String.valueOf(tvBookTitle.getText());
        }

        // Cleared before parsing so entries of a previously opened book do not stay in the shared
        // static list.
        mobileNumbers.clear();

        try
        {
            // prende uno ad uno gli elementi del json da questo filtro
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            // The JSON root is keyed by book title; a title with no key makes getJSONArray throw
            // JSONException, which leaves the list empty.
            userArray = obj.getJSONArray(booktitle);
            for (int i = 0; i < userArray.length(); i++)
            {
                JSONObject userDetail = userArray.getJSONObject(i);
                String url = userDetail.getString("mobile");

                mobileNumbers.add(url);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


        Button startReading = findViewById(R.id.startReadingBt);

        if(local)
        {
            startReading.setText("OKUMAYA DEVAM ET");
        }

        startReading.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent reading = new Intent(BookActivity.this, ReadingActivity.class);
                startActivity(reading);
            }
        });

    }






    // caricamento del json dei libri dagli asset
    public String loadJSONFromAsset()
    {

        String json = null;
        try
        {
            InputStream is = getApplicationContext().getAssets().open("users_list.json");
            // available() is taken as the asset's full size, and a single read fills the buffer,
            // so the whole file is decoded at once.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Returns null when the asset cannot be opened or read; setUp passes the result
            // straight to the JSONObject constructor.
            return null;
        }
        return json;
    }



    public static Spanned fromHtml(String html)
    {
        // The flags overload exists from API 24; older versions fall back to the single-argument
        // call.
        if (Build.VERSION.SDK_INT >= 24)
        {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        else
        {
            return Html.fromHtml(html);
        }
    }

    private class TestAdapter extends RecyclerView.Adapter<SetViewHolder>
    {

        List<String> items = Collections.emptyList();
        private Activity activity;

        public TestAdapter(final Activity context, ArrayList<String> list)
        {
            activity = context;
            // The adapter always reads the shared static list, so the list argument does not
            // change what it shows.
            items = BookActivity.mobileNumbers;
        }
        public TestAdapter(View favoritesFragmentView)
        {
        }

        @Override
        public SetViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            LayoutInflater inefater = LayoutInflater.from(parent.getContext());
            View v = inefater.inflate(R.layout.book_author_item, parent, false);

            v.setLongClickable(true);
            return new SetViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final SetViewHolder holder, final int position)
        {
            // Rows are numbered from 1, so position 0 with entry "X" shows "1. X". The text is
            // parsed as HTML, so entries may carry markup.
            holder.word.setText(fromHtml((position + 1) + ". " + items.get(position) + ""));

            // Preferences are re-read on each bind, so savedpos reflects the stored value at bind
            // time, not only at creation.
            loadSavedData();

            // Lowers a past-the-end saved position by one so the last row is bolded. For example,
            // 10 with 10 entries becomes 9.
            if(savedpos >= mobileNumbers.size())
            {
                savedpos = savedpos - 1;
            }


            if(SearchActivity.searchTopic != null)
            {
                // With a search active, only the row whose text equals searchTitle is bolded, and
                // its index is stored in searchIndex.
                if(position == items.indexOf(SearchActivity.searchTitle))
                {
                    searchIndex = items.indexOf(SearchActivity.searchTitle);
                    holder.word.setTypeface(holder.word.getTypeface(), Typeface.BOLD);
                }

            }
            else
            {
                if(position == savedpos)
                {
                    holder.word.setTypeface(holder.word.getTypeface(), Typeface.BOLD);
                }
            }

            holder.word.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {


                }
            });

        }


        @Override
        public int getItemViewType(int position)
        {
            // Each position gets its own view type, so holders are not reused across positions and
            // a bold typeface set on one row never carries over to another.
            return position;
        }

        @Override
        public int getItemCount() {
            // Counts the static list rather than items; after construction both refer to the same
            // list.
            return mobileNumbers.size();
        }



        public ArrayList<String> getData()
        {
            // Returns the shared list itself, so changes made through it affect both the adapter
            // and the activity.
            return mobileNumbers;
        }

        public void removeItem(int position)
        {
            mobileNumbers.remove(position);
        }

        public void restoreItem(String item, int position)
        {
            mobileNumbers.add(position, item);
            // notify item added by position
            notifyItemInserted(position);
        }
    }

    private void loadSavedData()
    {
        SharedPreferences sharedPrefs = this.getApplicationContext().getSharedPreferences("preferencesone", 0);
        // The position is stored as a string under the book title. A missing key gives 0, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        savedpos = Integer.parseInt(sharedPrefs.getString(booktitle, "0")); // 0 si riferisce al valore di default (string se non c'è)

    }


}

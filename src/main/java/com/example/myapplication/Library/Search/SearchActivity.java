/*
 * Search screen that loads topic entries from the bundled users_list.json asset on a background
 * task, then enables the text box and attaches a ListAdapter. Each keystroke rewrites some Turkish
 * letters into HTML entities and runs the adapter's filter. Tapping a result stores its title and
 * topic in static fields and opens BookActivity. The edit box stays disabled until loading
 * finishes, because the text watcher uses listAdapter, which is assigned only in onPostExecute.
 */
package com.example.myapplication.Library.Search;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Book.BookActivity;
import com.example.myapplication.Library.Objects.BottomBarManager;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Settings.OneriActivity;
import com.example.tarih.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    ListAdapter listAdapter;
    EditText editText;
    /**
     * Filled on the worker thread by fetchContacts and then handed to ListAdapter, which uses it
     * as its backing list.
     */
    ArrayList<TopicItem> SubjectList = new ArrayList<>();
    public static ListView listView;
    public static LinearLayout llNoResults;
    public static LinearLayout llEmptySearch;
    /**
     * Carry the chosen result to BookActivity; BookTableGridAdapter sets searchTopic to null when
     * it opens a tile.
     */
    public static String searchTitle, searchTopic;
    /**
     * Keys looked up in the JSON root object; their order is the order in which results are added.
     */
    public static List<String> topicnames= new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.hide();
        }
        BottomBarManager.setBar(this);

        //Take Reference

        llNoResults = (LinearLayout) findViewById(R.id.noResultsLL);
        listView = (ListView) findViewById(R.id.listView1);
        llEmptySearch = (LinearLayout) findViewById(R.id.emptySearchLL);
        editText = (EditText) findViewById(R.id.edittext1);

        // Starts in the empty-search state; ListAdapter switches panels after each filter result.
        llEmptySearch.setVisibility(View.VISIBLE);
        llNoResults.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        // Keeps typing from reaching listAdapter before onPostExecute has created it.
        editText.setEnabled(false);
        editText.setHint("Lütfen Bekleyiniz...");

        listView.setTextFilterEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter's current, filtered contents, so the position
                // maps to what is shown.
                TopicItem topicItem =(TopicItem) parent.getItemAtPosition(position);
                searchTitle =topicItem.getMobile();
                searchTopic =topicItem.getEmail();
                Intent searchIntent = new Intent(SearchActivity.this, BookActivity.class);
                startActivity(searchIntent);
            }
        });

        llNoResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("touch","in");
                Intent intent2 = new Intent(SearchActivity.this, OneriActivity.class);
                SearchActivity.this.startActivity(intent2);
            }
        });

        // Adding text listener for EditText.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Upper- and lower-case ö, ü and ç become entities; other letters such as ş or ı
                // pass through unchanged. Example: "Gök" becomes "G&ouml;k", and the filter then
                // lowercases it to "g&ouml;k".
                String cs = charSequence.toString().replaceAll("Ö", "&ouml;").toString();
                cs = cs.replaceAll("ö", "&ouml;").toString();
                cs = cs.replaceAll("Ü", "&uuml;").toString();
                cs = cs.replaceAll("ü", "&uuml;").toString();
                cs = cs.replaceAll("Ç", "&ccedil;").toString();
                cs = cs.replaceAll("ç", "&ccedil;").toString();
                listAdapter.getFilter().filter(cs);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Creating Async task instance and call.
        new ParseJSonDataClass(SearchActivity.this).execute();

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showKeyboard(editText, getApplicationContext());
            }
        });
    }

    /**
     * toggleSoftInput toggles the keyboard, so pressing the button while the keyboard is open
     * hides it; focus then moves to the edit box.
     */
    public static void showKeyboard(EditText editText, Context context)
    {
        InputMethodManager keyboard = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
        editText.requestFocus();
    }

    /**
     * Rebuilds topicnames and SubjectList from scratch. For each topic name it then reads that
     * key's array and turns every object into a TopicItem. A missing key or field throws
     * JSONException, which is caught per topic: the rest of that topic is skipped and the loop
     * moves on to the next one. The whole JSON string is parsed again for every topic.
     */
    private void fetchContacts() {
        if(topicnames.size() != 0) {
            topicnames.clear();
        }
        getTopicNames();

        if(SubjectList.size()!= 0) {
            SubjectList.clear();
        }

        String jsonName = "users_list.json";

        String json = loadJSONFromAsset(jsonName);

        for (int j=0; j< topicnames.size(); j++) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                JSONArray jsonArray = jsonObject.getJSONArray(topicnames.get(j));

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject subjectDetails = jsonArray.getJSONObject(i);

                    String SetBook = String.valueOf(subjectDetails.getString("email"));
                    String SetTitle = String.valueOf(subjectDetails.getString("mobile"));
                    String SetAuthor = String.valueOf(subjectDetails.getString("office"));
                    String SetAuthor2 = String.valueOf(subjectDetails.getString("phone"));

                    // The TopicItem arguments follow the order email, mobile, office, phone.
                    SubjectList.add(new TopicItem(SetBook, SetTitle, SetAuthor, SetAuthor2));
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    // Loads the topic list from the bundled JSON asset in the background
    private class ParseJSonDataClass extends AsyncTask<Void, Void, Void> {

        public Context context;

        String FinalJSonResult;

        public ParseJSonDataClass(Context context) {

            this.context = context;
        }



        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Runs on a worker thread and touches no views; the views are updated only in
            // onPostExecute.
            fetchContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread once loading is done, so views can be changed here.
            editText.setEnabled(true);
            editText.setHint("Ara");

            // Passing ListData to ListAdapter.
            listAdapter = new ListAdapter(SearchActivity.this, R.layout.search_book_item, SubjectList);

            // Setting adpater to listView.
            listView.setAdapter(listAdapter);
        }
    }

    /**
     * Reads the number of bytes that available() reports with one read call and decodes them as
     * UTF-8. On IOException it returns null.
     */
    private String loadJSONFromAsset(String filename) {
        String json = null;
        try {
            InputStream is = getApplication().getAssets().open(filename);
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Fixes the 16 topic keys and their order, which sets the order of the search results.
     */
    private void getTopicNames()
    {
        topicnames.add("İslamiyet Öncesi Türk Tarihi");
        topicnames.add("Türk – İslam Tarihi");
        topicnames.add("Türkiye Tarihi");
        topicnames.add("Osmanlı Devleti Kültür Ve Medeniyeti");
        topicnames.add("Osmanlı Devleti Duraklama Dönemi");
        topicnames.add("Osmanlı Devleti Gerileme Dönemi");
        topicnames.add("Avrupa’daki Gelişmelerin Osmanlı Üzerindeki Etkileri");
        topicnames.add("Osmanlı Devleti Dağılma Ve Çöküş Dönemi");
        topicnames.add("I. Dünya Savaşı Ve Sonuçları");
        topicnames.add("Mondros Ateşkes Antlaşması Ve Cemiyetler");
        topicnames.add("Kurtuluş Savaşı Hazırlık Dönemi");
        topicnames.add("Kurtuluş Savaşı Muharebeler Dönemi");
        topicnames.add("Lozan Barış Antlaşması");
        topicnames.add("Cumhuriyet (İnkılâplar) Dönemi");
        topicnames.add("Atatürk İlkeleri");
        topicnames.add("Cumhuriyet Dönemi Dış Politika");
    }
}

/*
 * Runs a searchable dictionary screen. onCreate wires the views, disables the search box and
 * starts ParseJSonDataClass, which parses the Dictionary array of the dictionary.json asset into
 * dicSubjectList off the UI thread and then installs a DictionaryAdapter over it. Typing filters
 * that adapter, and its filter toggles the static layouts declared here; tapping a row opens the
 * row's meaning panel and favourite state. Favourites are stored as a Gson list in
 * SharedPreferences, reloaded by checkFavoriteItem and rewritten by addFav and delFav, and the
 * delete button swaps in an adapter over them. The share button saves a capture of the window and
 * offers it through a FileProvider.
 */
package com.example.myapplication.Dictionary;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.ScreenshotType;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.myapplication.Library.Objects.TopicItem;
import com.example.myapplication.Settings.OneriActivity;
import com.example.tarih.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryActivity extends AppCompatActivity {

    /**
     * Rebuilt whenever the list switches between all entries and favourites; it stays null until
     * the asset has been parsed, which is why the fab and the text watcher check it.
     */
    DictionaryAdapter dictionaryAdapter;
    /**
     * These views are static so that DictionaryAdapter's filter can switch between the list,
     * no-results, empty-search, meaning and empty-favourites panels from its publishResults.
     */
    public static ListView diclistView;
    /**
     * Set from the tapped row: the title from getEmail and the meaning text from getMobile;
     * checkFavoriteItem compares stored favourites against dicsearchTopic.
     */
    public static String dicsearchTitle,dicsearchTopic;
    public static LinearLayout dicllEmptySearch,emptyView,itemMeanLL,dicllNoResults;
    EditText editText;
    /**
     * True once a row's meaning has been opened; the next keystroke then hides the meaning panel,
     * and the adapter's filter resets it when a search finds nothing.
     */
    public static boolean clicked;
    ImageView favButton,delbtn,backbtn,shareButton;
    private RelativeLayout llSuper;

    TextView tvMeanTitle,tvMeaning;

    /**
     * Filled by fetchContacts on the AsyncTask's worker thread; the full-list adapter is built
     * directly on this list, so the adapter's filter clears and refills this same list.
     */
    ArrayList<TopicItem> dicSubjectList = new ArrayList<>();
    /**
     * Replaced by a fresh list on every loadFav, so an adapter built earlier on it keeps the older
     * list object.
     */
    ArrayList<TopicItem> favouriteItems = new ArrayList<>();
    ArrayList<TopicItem> emptyfavouriteItems = new ArrayList<>();

    // Item currently shown in the meaning view
    private TopicItem selectedItem;

    /**
     * 1 when the shown item is among the stored favourites, else 0; the heart button calls delFav
     * or addFav depending on its value.
     */
    int kalp=0;
    // True while the adapter is built on favouriteItems.
    boolean favouritesShown;
    /**
     * dicAdapterpos holds the tapped row's position in whichever list is showing; removePos is the
     * favourite index delFav removes, or -1 when nothing matched.
     */
    public static int dicAdapterpos,removePos;
    public static int resimpaylas = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        ActionBar actionBar=getSupportActionBar();
        if (actionBar!=null) {
            actionBar.hide();
        }
        llSuper = findViewById(R.id.superLayout);
        dicllNoResults=findViewById(R.id.noResultsLL);
        diclistView = findViewById(R.id.listView1);
        dicllEmptySearch=findViewById(R.id.emptySearchLL);
        itemMeanLL=findViewById(R.id.itemsMeanLL);
emptyView=findViewById(R.id.emptyView);
        editText=findViewById(R.id.edittext1);

        tvMeanTitle=findViewById(R.id.tvMeanTitle);
        tvMeaning=findViewById(R.id.tvMeaning);
        delbtn=findViewById(R.id.delbtn);
        backbtn=findViewById(R.id.backbtn);
        shareButton=findViewById(R.id.shareButton);
        favButton=findViewById(R.id.favButton);
            // requestPermissions returns without waiting for the user's answer, so the capture
            // below runs straight away whether or not access was granted.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyStoragePermission(DictionaryActivity.this);
                    takeScreenShot(getWindow().getDecorView());
                }
            });

        // Start state until parsing ends: only the empty-search panel shows and the search box is
        // disabled with a wait hint; onPostExecute re-enables it.
        dicllEmptySearch.setVisibility(View.VISIBLE);
        dicllNoResults.setVisibility(View.GONE);
        diclistView.setVisibility(View.GONE);
        itemMeanLL.setVisibility(View.GONE);
        editText.setEnabled(false);
        editText.setHint("Lütfen Bekleyiniz...");
        diclistView.setTextFilterEnabled(true);


        // getItemAtPosition reads whichever adapter is currently set, so the same handler serves
        // the full, filtered and favourites lists.
        diclistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 TopicItem dicSubjectItem = (TopicItem) parent.getItemAtPosition(position);
                 dicAdapterpos=position;
                selectedItem=dicSubjectItem;
                dicsearchTitle=dicSubjectItem.getMobile();
                dicsearchTopic=dicSubjectItem.getEmail();
                diclistView.setVisibility(View.GONE);
                itemMeanLL.setVisibility(View.VISIBLE);
                tvMeanTitle.setText(dicsearchTopic);
                tvMeaning.setText(dicsearchTitle);
                // Must follow the assignment of dicsearchTopic, since checkFavoriteItem matches
                // favourites against it to pick the heart icon and kalp.
                checkFavoriteItem();
                hideKeyboard();
                clicked=true;
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to show before ParseJSonDataClass has built the first adapter.
                if (dictionaryAdapter == null) return;
                itemMeanLL.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                diclistView.setVisibility(View.VISIBLE);
                // While the favourites list is showing, the full list adapter is put back.
                if(favouritesShown) {
                    favouritesShown = false;
                    dictionaryAdapter = new DictionaryAdapter(DictionaryActivity.this, R.layout.dictionary_book_item, dicSubjectList);
                    diclistView.setAdapter(dictionaryAdapter);
                    dictionaryAdapter.notifyDataSetChanged();
                    showKeyboard(editText,getApplicationContext());
                }else {
                    // Clearing the text fires onTextChanged with an empty string, and the
                    // adapter's filter then publishes its full MainList again.
                    DictionaryAdapter.dicSubjectListTemp.clear();
                    DictionaryAdapter.dicSubjectListTemp.addAll(dicSubjectList);
                    editText.setText("");
                    showKeyboard(editText,getApplicationContext());
                }
            }
        });
        delbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads favourites from SharedPreferences first, so the size test below sees
                // what is stored rather than an older in-memory list.
                checkFavoriteItem();
                if (favouriteItems.size()==0) {
                    diclistView.setVisibility(View.GONE);
                    dicllEmptySearch.setVisibility(View.GONE);
                    itemMeanLL.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    }else {
                    diclistView.setVisibility(View.VISIBLE);
                    dicllEmptySearch.setVisibility(View.GONE);
                    itemMeanLL.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    // The empty text filters the adapter still attached at this point; that filter
                    // runs on a worker thread and may publish after the favourites adapter below
                    // is set.
                    DictionaryAdapter.dicSubjectListTemp.clear();
                    DictionaryAdapter.dicSubjectListTemp.addAll(dicSubjectList);
                    editText.setText("");
                    // Reloads once more so the favourites adapter is built on a freshly read list.
                    checkFavoriteItem();
                    dictionaryAdapter = new DictionaryAdapter(DictionaryActivity.this, R.layout.dictionary_book_item, favouriteItems);
                    favouritesShown = true;
                    diclistView.setAdapter(dictionaryAdapter);
                    dictionaryAdapter.notifyDataSetChanged();
                }
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
// Starts RegistrationActivity without finishing this one; the Back key does the same in onKeyDown.
Intent backIntent=new Intent(DictionaryActivity.this, RegistrationActivity.class);
startActivity(backIntent);
            }
        });
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kalp reflects whether the shown item is a favourite, as set by checkFavoriteItem
                // on the row tap, so each press toggles that state.
                if (kalp ==1)delFav();
                else {
                    addFav();
                }
            }
        });
        dicllNoResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("touch", "in");
                // The no-results panel is tappable and opens OneriActivity.
                Intent mIntent = new Intent(DictionaryActivity.this, OneriActivity.class);
                startActivity(mIntent);
            }
        });
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as the fab: while the favourites list is showing, the
                    // favourites adapter is swapped back for the full list.
                    if (favouritesShown) {
                        favouritesShown = false;
                        dictionaryAdapter = new DictionaryAdapter(DictionaryActivity.this, R.layout.dictionary_book_item, dicSubjectList);
                        diclistView.setAdapter(dictionaryAdapter);
                        dictionaryAdapter.notifyDataSetChanged();
                    }else {
                        DictionaryAdapter.dicSubjectListTemp.clear();
                        DictionaryAdapter.dicSubjectListTemp.addAll(dicSubjectList);
                    }
                }
            });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // After a meaning was opened, typing leaves the meaning panel so the filtered list
                // can show again.
                if(clicked){
                    emptyView.setVisibility(View.GONE);
                    itemMeanLL.setVisibility(View.GONE);
                }
                // Filter runs the matching off the UI thread, and publishResults then decides
                // which panel is visible.
                if (dictionaryAdapter != null) dictionaryAdapter.getFilter().filter(s);
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // AsyncTask runs fetchContacts on a background thread, then onPostExecute on the UI
        // thread.
        new ParseJSonDataClass(DictionaryActivity.this).execute();
    }

    /**
     * Rebuilds dicSubjectList from the asset: each element of the Dictionary array must carry
     * string keys email, mobile, office and phone, which are passed to TopicItem in that order. A
     * JSONException, such as a missing key, stops the loop and keeps the entries read before it,
     * for example 40 entries when the 41st lacks phone.
     */
    private void fetchContacts() {
        if (dicSubjectList.size()!=0){
            dicSubjectList.clear();
        }
        String json = loadJSONFromAsset("dictionary.json");
        String Email, Mobile, Phone, Office;
        try {

            JSONObject mainObject = new JSONObject(json);
            JSONArray mArray = mainObject.getJSONArray("Dictionary");
            for (int i = 0; i < mArray.length(); i++) {
                final JSONObject mJsonObject = mArray.getJSONObject(i);
                Email = String.valueOf(mJsonObject.getString("email"));
                Mobile = String.valueOf(mJsonObject.getString("mobile"));
                Office = String.valueOf(mJsonObject.getString("office"));
                Phone = String.valueOf(mJsonObject.getString("phone"));
                TopicItem mData = new TopicItem(Email, Mobile, Office,Phone);
                dicSubjectList.add(mData);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into one buffer sized by available() and filled by a single read(),
     * then decodes it as UTF-8; returns null on IOException.
     */
    private String loadJSONFromAsset(String jsonFileName) {
        String json;
        try {
            InputStream is = getApplication().getAssets().open(jsonFileName);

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

        /**
         * Runs on a worker thread and touches no views; fetchContacts only fills dicSubjectList.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            fetchContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after parsing: it enables search and shows the full list, so
            // favouritesShown is reset to match.
            editText.setEnabled(true);
            editText.setHint("Ara");
            favouritesShown = false;
            dictionaryAdapter = new DictionaryAdapter(DictionaryActivity.this, R.layout.dictionary_book_item, dicSubjectList);
            diclistView.setAdapter(dictionaryAdapter);
            dictionaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token; does nothing when no view has
     * focus.
     */
    void hideKeyboard() {
        Context context=getApplicationContext();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so it can also hide a keyboard that is already
     * showing; focus then moves to the search box.
     */
    public static void showKeyboard(EditText editText, Context aContext){
        InputMethodManager imm = (InputMethodManager)aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        editText.requestFocus();
    }

    /**
     * Captures llSuper for either screenshot type, stores it through ScreenshotUtils under a name
     * built from the type, and shares it; a null bitmap only shows a toast.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
       Bitmap b = null;
        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(llSuper);
                break;
        }
        if (b != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", saveFile);
            shareScreenshot(file);
        } else {
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Offers the stored capture as a file Uri with the sharing text to apps handling ACTION_SEND
     * for images, through a chooser started with request code 100.
     */
    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)), OPEN_BROWSER_REQUEST_CODE);
    }
    private final static Integer OPEN_BROWSER_REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        OPEN_BROWSER_REQUEST_CODE.intValue();
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens RegistrationActivity and returns true so the default finish does not run;
        // other keys keep their normal handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent i = new Intent(DictionaryActivity.this, RegistrationActivity.class);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addFav(){
        // Appends the shown item and saves the whole list; checkFavoriteItem reloaded the list on
        // the row tap, so earlier favourites are kept.
        favouriteItems.add(selectedItem);
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.favlikewhite));
        kalp =1;
        saveFav();
    }
    private void delFav() {
        // Matches on getMobile, while checkFavoriteItem uses getEmail; the loop does not stop at a
        // hit, so with matches at indexes 0 and 2 only index 2 is removed. The icon and kalp are
        // reset and the list is saved even when nothing matched.
        removePos=-1;
        for (int i=0; i<favouriteItems.size();i++){
            if(selectedItem.getMobile().equals(favouriteItems.get(i).getMobile())){
                removePos=i;
            }
        }
        if (removePos>=0) favouriteItems.remove(removePos);
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.heartb));
        kalp =0;
        saveFav();
    }
    private void checkFavoriteItem() {
        // Replaces favouriteItems with the stored list, then sets the icon and kalp by comparing
        // each favourite's getEmail with dicsearchTopic; when nothing is stored, both keep their
        // previous values.
        loadFav();
        if (favouriteItems.size()!=0) {
            boolean checkEarn = false;
            for (int i = 0; i < favouriteItems.size(); i++) {
                if (favouriteItems.get(i).getEmail().equals(dicsearchTopic)) {
                    checkEarn = true;
                }
            }
            if (checkEarn) {
                favButton.setImageDrawable(getResources().getDrawable(R.drawable.favlikewhite));
                kalp = 1;
            } else {
                favButton.setImageDrawable(getResources().getDrawable(R.drawable.heartb));
                kalp = 0;
            }
        }
    }
    private void loadFav(){
        // Favourites are one JSON array under the key dicfav list in the private preferences file
        // shared dicfav; saveFav must use the same names.
        SharedPreferences sharedPreferences=getSharedPreferences("shared dicfav",MODE_PRIVATE);
        Gson gson=new Gson();
        String json=sharedPreferences.getString("dicfav list",null);
        Type type=new TypeToken<ArrayList<TopicItem>>(){}.getType();
        // An absent key yields null here, which is turned into an empty list below.
        favouriteItems =gson.fromJson(json,type);
        if (favouriteItems ==null){
            favouriteItems =new ArrayList<>();
        }
    }
    private void saveFav(){
        SharedPreferences sharedPreferences=getSharedPreferences("shared dicfav",MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        Gson gson=new Gson();
        String json=gson.toJson(favouriteItems);
        editor.putString("dicfav list",json);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following loadFav already sees the new list.
        editor.apply();
    }

    private void takeScreenShot(View v) {
        // The timestamp, down to the second, goes into the file name, so captures taken in
        // different seconds get different files.
        CharSequence currentDateFormat = DateFormat.format("MM-dd-yyyy_hh:mm:ss",new Date());
        OutputStream outputStream;
        try {
            File imageFile;
            //Create pictures folder
            File pictureFileDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"FilShare");

            //Create file directory
            if (!pictureFileDir.exists()) {
                // The FilShare folder sits in the app's external files area and is created only
                // when it does not exist yet.
                boolean isDirectoryCreated = pictureFileDir.mkdir();
            }
            //Create file
            String filename = pictureFileDir + "/TrendOceans-" + currentDateFormat + ".jpeg";
            // create bitmap screen capture
            v.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so the cache can be switched off right after without
            // losing the image.
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            imageFile = new File(filename);

            // An IOException while writing jumps to the catch below, which shows the failure toast
            // instead of sharing.
            outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // The file is shared only after its stream has been flushed and closed.
            shareScreenShot(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
        }
    }
    private void shareScreenShot(File imageFile) {
        // The authority has to match a FileProvider declared in the manifest whose paths cover the
        // FilShare folder; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.tarih.myapplication.provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Download Application from Instagram");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            // When no app can receive the share, a toast is shown instead.
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together under code 1 when write access is not granted.
     */
    private static final String[] PERMISSION_STORAGE = {

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermission(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write access is checked; the request returns at once, and the answer arrives later
        // through the activity's permission callback.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

}

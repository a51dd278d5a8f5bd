/*
 * Shows the saved records in ReadingActivity.mList as note_item rows of a list view. Each record
 * is a pipe-separated string: its fourth field is shown as text, and its fifth field sets the
 * label, color and icon for a note, bookmark or highlight, with the copy button hidden for the
 * last two. Delete puts the row index in the static delposition and calls the AdapterInterface
 * listener before refreshing. Copy puts the text on the clipboard, and tapping the row calls
 * ReadingActivity.goToNotebook with the text's first character.
 */
package com.example.myapplication.Reading;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tarih.R;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NoteListAdapter extends BaseAdapter {

    private ArrayList<String> mQList;
    private LayoutInflater inflater;
    private ReadingActivity activity;
    private int length;
    AdapterInterface btnnListener;
    public static int delposition;
    public static boolean notifychange;


    public NoteListAdapter(ReadingActivity activity, ArrayList<String> notes, int length, AdapterInterface c) {
        this.activity = activity;
        // Points to the same list object as ReadingActivity.mList, so changes made there change
        // the count and rows here.
        mQList = ReadingActivity.mList;
        inflater = LayoutInflater.from(this.activity);
        this.length = length;
        btnnListener = c;
    }


    @Override
    public int getCount() {

        return mQList.size();
    }

    @Override
    public Object getItem(int position) {
        return mQList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, so hidden buttons and listeners start from the
        // layout defaults for each record.
        View v = inflater.inflate(R.layout.note_item, null);

        // Field 3 is the shown text and field 4 the type; for example m|s|12|word|N shows word as
        // a note.
        String text = mQList.get(position).split("\\|")[3];
        String type = mQList.get(position).split("\\|")[4];

        TextView tvLocation = (TextView) v.findViewById(R.id.tvLocationNote);
        tvLocation.setText("");
        TextView tvNoteText = (TextView) v.findViewById(R.id.tvTextNote);
        tvNoteText.setText(text);
        final ImageView btDelete = (ImageView) v.findViewById(R.id.btDelete);
        btDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each listener captures its own final position, so a
                                            // delete tap reports the index of its own row.
                                            delposition = position;
                                            btnnListener.btnPressed();
                                            // The refresh comes after the listener call, so the
                                            // list redraws after the listener has acted.
                                            notifyDataSetChanged();
                                        }
                                    }
        );

        ImageView btCopy = (ImageView) v.findViewById(R.id.btCopy);
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Not kopyalandı.", Toast.LENGTH_SHORT).show();
            }
        });
        RelativeLayout reNoteType = (RelativeLayout) v.findViewById(R.id.rlTypeNote);
        TextView tvNoteType = (TextView) v.findViewById(R.id.tvNoteType);
        ImageView iNoteType = (ImageView) v.findViewById(R.id.imageType);

        // startsWith lets a longer type such as NX still match; a type matching none of the three
        // keeps the layout's default look.
        if (type.startsWith("N")) {
            reNoteType.setBackgroundColor(Color.parseColor("#c9c9ff"));
            tvNoteType.setText("Not");
            iNoteType.setImageResource(R.drawable.notew);
        } else if (type.startsWith("B")) {
            reNoteType.setBackgroundColor(Color.parseColor("#e1f7d5"));
            tvNoteType.setText("Yer İmi");
            iNoteType.setImageResource(R.drawable.bookmark);
            btCopy.setVisibility(View.GONE);
        } else if (type.startsWith("H")) {
            reNoteType.setBackgroundColor(Color.YELLOW);
            tvNoteType.setText("Önemli Yerler");
            iNoteType.setImageResource(R.drawable.highlight);
            btCopy.setVisibility(View.GONE);
        }
        RelativeLayout moveNotebook = (RelativeLayout) v.findViewById(R.id.llTouchNote);
        moveNotebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first character of the shown text is passed on.
                activity.goToNotebook(text.charAt(0));
                Log.i("touch", "1");
            }
        });
        return v;
    }

    /**
     * Uses the same preference file and key as MyRecyclerViewAdapter, so both adapters read and
     * write one stored list.
     */
    private void saveData() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("shared pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(mQList);
        editor.putString("quest list", json);
        editor.apply();
    }

    private void loadData() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("shared pref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("quest list", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Reassigning mQList here detaches it from ReadingActivity.mList.
        mQList = gson.fromJson(json, type);
        if (mQList == null) {
            mQList = new ArrayList<>();
        }
    }

    public interface AdapterInterface {
        void btnPressed();
    }

}

/*
 * ListView adapter that reads AuthorActivity.mListed directly. Each row shows a record's text
 * field, and field 4 chooses the badge: note (N), bookmark (B) or highlight (H). Delete stores the
 * row position in the static delposition and lets the listener do the removal, and the list is
 * then refreshed. Copy puts the row text on the clipboard; it is hidden for bookmarks and
 * highlights.
 */
package com.example.myapplication.Quizzes;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tarih.R;

import java.util.ArrayList;

public class AuthorNoteListAdapter extends BaseAdapter {
    private AuthorActivity activity;
    private ArrayList<String> mQList;
    private LayoutInflater inflater;
    private int length;
    public static boolean notifychange;
    public static int delposition;
    AdapterInterface btnnListener;

    public AuthorNoteListAdapter(AuthorActivity activity, ArrayList<String> q_list,
                                 int length, AdapterInterface buttonListener) {

        this.activity = activity;
        // The q_list argument is ignored, so the rows always reflect the shared static list,
        // including changes made elsewhere, once notifyDataSetChanged runs.
        this.mQList = AuthorActivity.mListed;
        this.inflater = LayoutInflater.from(activity);
        this.length = length;
        this.btnnListener = buttonListener;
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so a new row is inflated on every call. With a null root, the
        // layout parameters of note_item's root are not applied against the parent.
        View rootView = inflater.inflate(R.layout.note_item, null);

        final String text;

        // note type is N, B or H

        text = mQList.get(position).split("\\|")[3];
        // Field 3 is the text and field 4 is the type. A record with fewer than five fields throws
        // here.
        String notetype = mQList.get(position).split("\\|")[4];

        final TextView t = (TextView) rootView.findViewById(R.id.tvLocationNote);
        final String myTopic = "";



        // The location label is always set to an empty string.
        t.setText(myTopic);


        TextView nt = (TextView) rootView.findViewById(R.id.tvTextNote);
        nt.setText(text);

        // delete button
        ImageView delete = (ImageView) rootView.findViewById(R.id.btDelete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads delposition to know which record to remove.
                // notifyDataSetChanged runs after it returns, so the rows are rebuilt from the
                // changed list.
                delposition = position;
                btnnListener.btnPressed();
                notifyDataSetChanged();
            }
        });


       final ImageView c = (ImageView) rootView.findViewById(R.id.btCopy);
        c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is the final captured for this row, so each copy button copies its own
                // note.
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);

                Toast toast = Toast.makeText(activity,"Not kopyalandı.", Toast.LENGTH_SHORT);
                toast.show();
            }
        });




        // Only the first letter of the type is checked. A type that matches none of N, B or H
        // keeps the layout's default badge and a visible copy button.
        if (notetype.startsWith("N")) {
            ((RelativeLayout) rootView.findViewById(R.id.rlTypeNote)).setBackgroundColor(Color.parseColor("#c9c9ff"));
            ((TextView) rootView.findViewById((R.id.tvNoteType))).setText("Not");
            ((ImageView) rootView.findViewById((R.id.imageType))).setImageResource(R.drawable.notew);
        }
        else if (notetype.startsWith("B")) {
            ((RelativeLayout) rootView.findViewById(R.id.rlTypeNote)).setBackgroundColor(Color.parseColor("#e1f7d5"));
            ((TextView) rootView.findViewById((R.id.tvNoteType))).setText("Yer İmi");
            ((ImageView) rootView.findViewById((R.id.imageType))).setImageResource(R.drawable.bookmark);
            c.setVisibility(View.GONE);
        }

        else if (notetype.startsWith("H")) {
            ((RelativeLayout) rootView.findViewById(R.id.rlTypeNote)).setBackgroundColor(Color.YELLOW);
            ((TextView) rootView.findViewById((R.id.tvNoteType))).setText("Önemli Yerler");
            ((ImageView) rootView.findViewById((R.id.imageType))).setImageResource(R.drawable.highlight);
            c.setVisibility(View.GONE);
        }

        // Single click
        RelativeLayout touch = (RelativeLayout) rootView.findViewById(R.id.llTouchNote);
        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }


        });




        return rootView;
    }

    public interface AdapterInterface {
        void btnPressed();
    }
}

/*
 * Backs a list of saved notes, bookmarks and highlights, one '|'-separated record per row, taken
 * from ThirdAuthorActivity.mThirdListed. Each row shows the record's fourth field as text and
 * styles itself by the first letter of the fifth field. A delete tap stores the row index in the
 * static delposition, calls btnPressed so the activity can act on it, then redraws. A copy tap
 * puts the row text on the clipboard.
 */
package com.example.myapplication.Quizzes;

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

public class ThirdAuthorNoteListAdapter extends BaseAdapter {

    private ArrayList<String> mQList;
    private ThirdAuthorActivity activity;
    private LayoutInflater inflater;
    /**
     * Index of the row whose delete button was tapped last, for the activity to read inside
     * btnPressed.
     */
    public static int delposition;
    public static boolean notifychange;
    private int length;
    AdapterInterface btnnListener;

    public ThirdAuthorNoteListAdapter(ThirdAuthorActivity a, ArrayList<String> q, int length, AdapterInterface listener) {

        activity = a;
        // Rows come straight from the activity's static list, so changes to that list appear once
        // notifyDataSetChanged runs.
        mQList = ThirdAuthorActivity.mThirdListed;
        inflater = LayoutInflater.from(activity);
        this.length = length;
        btnnListener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {


        // A new row view is inflated on every call, so no state carries over between rows.
        View view = inflater.inflate(R.layout.note_item, null);

        // For a record "m|s|4|hello|H", the row shows "hello" and is styled as type H.
        final String location = mQList.get(position).split("\\|")[3];
        final String text = mQList.get(position).split("\\|")[4];
        TextView tvLocationNote = ((TextView) view.findViewById(R.id.tvLocationNote));
        tvLocationNote.setText("");
        TextView tvTextNote = ((TextView) view.findViewById(R.id.tvTextNote));
        tvTextNote.setText(location);
        final ImageView btDelete = (ImageView) view.findViewById(R.id.btDelete);
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is set before the listener runs, and the list redraws afterwards, so a
                // removal the listener makes shows at once.
                delposition = position;
                btnnListener.btnPressed();
                notifyDataSetChanged();
            }
        });
        final ImageView copy = (ImageView) view.findViewById(R.id.btCopy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed field-3 text and confirms with a short toast.
                ClipData clip = ClipData.newPlainText("", location);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Not kopyalandı.", Toast.LENGTH_SHORT).show();
            }
        });

        // Only the first letter is checked. N, B and H each get their own background, label and
        // icon, and bookmarks and highlights hide the copy button. Any other marker keeps the
        // layout defaults.
        if (text.startsWith("N")) {
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rlTypeNote);
            rl.setBackgroundColor(Color.parseColor("#c9c9ff"));
            ((TextView) view.findViewById(R.id.tvNoteType)).setText("Not");
            ((ImageView) view.findViewById(R.id.imageType)).setImageResource(R.drawable.notew);
        } else if (text.startsWith("B")) {
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rlTypeNote);
            rl.setBackgroundColor(Color.parseColor("#e1f7d5"));
            ((TextView) view.findViewById(R.id.tvNoteType)).setText("Yer İmi");
            ((ImageView) view.findViewById(R.id.imageType)).setImageResource(R.drawable.bookmark);
            copy.setVisibility(View.GONE);
        } else if (text.startsWith("H")) {
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rlTypeNote);
            rl.setBackgroundColor(Color.YELLOW);
            ((TextView) view.findViewById(R.id.tvNoteType)).setText("Önemli Yerler");
            ((ImageView) view.findViewById(R.id.imageType)).setImageResource(R.drawable.highlight);
            copy.setVisibility(View.GONE);
        }

        RelativeLayout firstClick = (RelativeLayout) view.findViewById(R.id.llTouchNote);
        firstClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });
        return view;
    }


    public interface AdapterInterface {
        public void  btnPressed();
    }
}

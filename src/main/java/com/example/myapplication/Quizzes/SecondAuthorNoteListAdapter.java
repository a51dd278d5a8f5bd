/*
 * Lists the saved "|"-separated entries of SecondAuthorActivity.mSecondListed, one inflated
 * note_item per entry. Each row shows the entry's fourth field as its text and is styled by the
 * first letter of the fifth field: N for note, B for bookmark, H for highlight. The delete button
 * records the row in the static delposition and calls btnnListener.btnPressed; the adapter itself
 * removes nothing. The copy button, hidden for bookmarks and highlights, puts the row's text on
 * the clipboard.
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

public class SecondAuthorNoteListAdapter extends BaseAdapter {
	
	private ArrayList<String> mQList;
	private LayoutInflater inflater;
	private SecondAuthorActivity activity;
	private int length;
	public static int delposition;
	public static boolean notifychange;

    AdapterInterface btnnListener;
	public SecondAuthorNoteListAdapter(SecondAuthorActivity activity, ArrayList<String> data, int length, AdapterInterface btnnListener){

		this.activity = activity;
		// Rows come from the shared static list, so whatever changes it shows up on the next
		// redraw.
		this.mQList = SecondAuthorActivity.mSecondListed;
		
		inflater = LayoutInflater.from(this.activity);
		this.length = length;
        this.btnnListener = btnnListener;
	}
	

	@Override
	public int getCount() {
		return mQList.size();
	}

	@Override
	public Object getItem(int position) {
		return mQList.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
                
		View itemView = inflater.inflate(R.layout.note_item,null);

		String t = "";

		// For "m|3|12|word|H" the type is "H" and the text is "word".
		final String type = mQList.get(position).split("\\|")[4];
		final String text = mQList.get(position).split("\\|")[3];
        ((TextView)itemView.findViewById(R.id.tvLocationNote)).setText(t);
		((TextView)itemView.findViewById(R.id.tvTextNote)).setText(text);
		ImageView buttonremove = (ImageView)itemView.findViewById(R.id.btDelete);
		buttonremove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the callback so the listener can tell which row was tapped.
				delposition = position;
				btnnListener.btnPressed();


				// Redraws the list after the listener has run.
				notifyDataSetChanged();
			}
		});
		final ImageView buttoncopy = (ImageView)itemView.findViewById(R.id.btCopy);
		buttoncopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager)
						activity.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clip carries the row's text as plain text.
				ClipData clip = ClipData.newPlainText("", text);
				clipboard.setPrimaryClip(clip);
				Toast.makeText(activity, "Not kopyalandı.", Toast.LENGTH_SHORT).show();
			}
		});
        final RelativeLayout typeLayout =((RelativeLayout)itemView.findViewById(R.id.rlTypeNote));
		// A type starting with any other letter keeps the layout defaults and a visible copy
		// button.
		if (type.startsWith("N")) {
            typeLayout.setBackgroundColor(Color.parseColor("#c9c9ff"));
			((TextView)itemView.findViewById(R.id.tvNoteType)).setText("Not");
			((ImageView)itemView.findViewById(R.id.imageType)).setImageResource(R.drawable.notew);
		} else if (type.startsWith("B")) {
            typeLayout.setBackgroundColor(Color.parseColor("#e1f7d5"));
			((TextView)itemView.findViewById(R.id.tvNoteType)).setText("Yer İmi");
			((ImageView)itemView.findViewById(R.id.imageType)).setImageResource(R.drawable.bookmark);
			buttoncopy.setVisibility(View.GONE);

		}else if (type.startsWith("H")){
            typeLayout.setBackgroundColor(Color.YELLOW);
			((TextView)itemView.findViewById(R.id.tvNoteType)).setText("Önemli Yerler");
			((ImageView)itemView.findViewById(R.id.imageType)).setImageResource(R.drawable.highlight);
			buttoncopy.setVisibility(View.GONE);

		}
		RelativeLayout locationLayout = itemView.findViewById(R.id.llTouchNote);
		locationLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return itemView;
	}


    /**
     * Implemented by the owner of the list to act on a delete tap, reading delposition.
     */
    public interface AdapterInterface {
        void btnPressed();
    }
}

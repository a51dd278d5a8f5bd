package com.example.myapplication.SwipeStack;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Home.OnSwipeTouchListener;
import com.example.tarih.R;

/**
 * The hub's "1171 Tarih Kısa Notu": the notes of R.array.short_notes ("title|note") one at a time
 * on a card; a swipe to the left shows the next note, a swipe to the right the previous one.
 */
public class SwipeActivity extends AppCompatActivity {

    private String[] notes;
    private int current;
    private TextView tvNoteTitle, tvNoteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe);

        notes = getResources().getStringArray(R.array.short_notes);
        tvNoteTitle = findViewById(R.id.tvNoteTitle);
        tvNoteText = findViewById(R.id.tvNoteText);
        showNote(0);

        findViewById(R.id.cardNote).setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                if (current < notes.length - 1) {
                    showNote(current + 1);
                }
            }

            @Override
            public void onSwipeRight() {
                if (current > 0) {
                    showNote(current - 1);
                }
            }
        });
    }

    private void showNote(int index) {
        current = index;
        String[] fields = notes[index].split("\\|");
        tvNoteTitle.setText(fields[0]);
        tvNoteText.setText(fields[1]);
    }
}

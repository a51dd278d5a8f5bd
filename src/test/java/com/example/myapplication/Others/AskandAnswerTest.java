/*
 * Tests the question-and-answer screen, opened with the same flags the hub uses. There is one
 * question per page out of four, and each answer stays hidden until shown. Arrows and side areas
 * move between pages, the page is kept in "askandanswerpref" under "Soru-Cevap", and the back key
 * returns to the hub. setUp sets the hub's static title and clears shareTodaysQuest, so every test
 * starts from the same hub state.
 */
package com.example.myapplication.Others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AskandAnswerTest {

    @Before
    public void setUp() {
        Host.prepare();
        RegistrationActivity.title = "Tarih Soru-Cevap";
        RegistrationActivity.shareTodaysQuest = null;
    }

    /** Opens the screen as the hub's card does. */
    private static AskandAnswer open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskandAnswer.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(AskandAnswer.class, intent).setup().get();
    }

    private static String text(AskandAnswer screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAQuestionWithItsAnswerHiddenUntilAsked() {
        AskandAnswer screen = open();
        // The page counter reads "page/total"; the screen starts on the first of four.
        assertEquals("1/4", text(screen, R.id.tvB));
        assertEquals("İstanbul ne zaman ve kim tarafından fethedildi?", text(screen, R.id.tvAsk));
        assertEquals("Osmanlı Devleti Yükselme Dönemi", text(screen, R.id.konuTitle));
        View answer = screen.findViewById(R.id.tvAnswer);
        assertEquals(View.GONE, answer.getVisibility());
        // showIc reveals the answer; tapping the answer title hides it again.
        screen.findViewById(R.id.showIc).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("29 Mayıs 1453'te Osmanlı padişahı II. Mehmet (Fatih Sultan Mehmet) tarafından fethedildi.",
                text(screen, R.id.tvAnswer));
        screen.findViewById(R.id.tvAnswerTitle).performClick();
        assertEquals(View.GONE, answer.getVisibility());

        // The back key starts the hub rather than only closing the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagingStopsAtBothEndsHidesTheAnswerAndKeepsThePlace() {
        AskandAnswer screen = open();
        // On the first page Prev does nothing, and its arrow stays invisible.
        screen.findViewById(R.id.btn_prev_page).performClick();
        assertEquals("1/4", text(screen, R.id.tvB));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_prev_page).getVisibility());
        screen.findViewById(R.id.btn_next_page).performClick();
        assertEquals("2/4", text(screen, R.id.tvB));
        assertEquals("the arrows follow the page shown", View.VISIBLE, screen.findViewById(R.id.btn_prev_page).getVisibility());
        // The answer is shown before paging, to check that a page change hides it again.
        screen.findViewById(R.id.showIc).performClick();
        // From page 2, the first tap goes to 3 and the second to 4; the third does nothing on the
        // last page, so the count stays 4/4.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.llClickRight).performClick();
        }
        assertEquals("4/4", text(screen, R.id.tvB));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_next_page).getVisibility());
        assertEquals("Lozan Barış Antlaşması ne zaman imzalandı?", text(screen, R.id.tvAsk));
        assertEquals(View.GONE, screen.findViewById(R.id.tvAnswer).getVisibility());
        screen.findViewById(R.id.llClickLeft).performClick();
        assertEquals("3/4", text(screen, R.id.tvB));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_next_page).getVisibility());
        // The stored value is zero-based: page 3/4 is saved as 2.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("askandanswerpref", Context.MODE_PRIVATE)
                .getInt("Soru-Cevap", -1));

        // A new screen resumes at the saved page, with that page's question.
        AskandAnswer again = open();
        assertEquals("3/4", text(again, R.id.tvB));
        assertEquals("Türkiye Büyük Millet Meclisi ne zaman açıldı?", text(again, R.id.tvAsk));
    }
}

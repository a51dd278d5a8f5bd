/*
 * Tests the "today in history" screen, which shows one date and that day's events. The arrows and
 * side taps move the date by one day, and a date picker opened from the date label jumps to any
 * day. day() builds expected labels in the Turkish long format from the current clock. The first
 * test also checks that leaving the screen and reopening it starts from today again.
 */
package com.example.myapplication.Others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TodayinhistoryTest {

    @Before
    public void setUp() {
        Host.prepare();
        // The screen reads this static title, so it is set before every test.
        RegistrationActivity.title = "Tarihte Bugün";
    }

    /** Opens the screen as the hub's card does. */
    private static Todayinhistory open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Todayinhistory.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(Todayinhistory.class, intent).setup().get();
    }

    private static String text(Todayinhistory screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Today moved by days, as the screen writes dates. */
    private static String day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("d MMMM yyyy", new Locale("tr")).format(calendar.getTime());
    }

    @Test
    public void opensOnTodayAndTheArrowsMoveADay() {
        Todayinhistory screen = open();
        assertEquals(day(0), text(screen, R.id.tvB));
        screen.findViewById(R.id.btn_next_page).performClick();
        // A right-side tap advances a day just like the next button, so these two taps reach
        // day(2).
        screen.findViewById(R.id.llClickRight).performClick();
        assertEquals(day(2), text(screen, R.id.tvB));
        screen.findViewById(R.id.btn_prev_page).performClick();
        assertEquals(day(1), text(screen, R.id.tvB));

        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen opens on today, not on the last date shown, and a left tap then goes to
        // yesterday.
        Todayinhistory again = open();
        assertEquals(day(0), text(again, R.id.tvB));
        again.findViewById(R.id.llClickLeft).performClick();
        assertEquals(day(-1), text(again, R.id.tvB));
    }

    @Test
    public void aPickedDayShowsItsEventsAndTheArrowsStepFromIt() {
        Todayinhistory screen = open();
        screen.findViewById(R.id.tvB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based; AUGUST appears in the label as "Ağustos".
        picker.updateDate(2022, Calendar.AUGUST, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen date takes effect only after the dialog's queued work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25 Ağustos 2022", text(screen, R.id.tvB));
        // 25 August has no events in the data, so the event text is empty.
        assertEquals("", text(screen, R.id.tvT));

        screen.findViewById(R.id.btn_next_page).performClick();
        assertEquals("26 Ağustos 2022", text(screen, R.id.tvB));
        // Events are listed as "♦event (year)" separated by a blank line.
        assertEquals("♦Büyük Taarruz'un başlaması (1922)\n\n♦Malazgirt Meydan Muharebesi (1071)", text(screen, R.id.tvT));
        screen.findViewById(R.id.btn_prev_page).performClick();
        // Two steps back from 26 August land on 24 August, so the arrows move from the picked date
        // rather than from today.
        screen.findViewById(R.id.btn_prev_page).performClick();
        assertEquals("24 Ağustos 2022", text(screen, R.id.tvB));
    }
}

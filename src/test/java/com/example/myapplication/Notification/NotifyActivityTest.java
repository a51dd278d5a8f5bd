/*
 * Tests the daily quote feature under Robolectric. The notification screen is opened from the
 * hub's menu; it shows a quote, toggles notifications and saves a time that schedules a daily
 * repeating alarm. The alarm's PendingIntent is then fired by hand to post the next quote. All
 * state passes through SharedPreferences: "bibleNotify" holds SetTimeH and SetTimeM, "Notify
 * Preference" holds Notify as 1 for on, and "sharedPref" holds intValue, the count of posted
 * quotes. setUp resets NotifyActivity's static Hour and Min to 12:00 before each test.
 */
package com.example.myapplication.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {

    /**
     * The four texts the screen and the notifications draw from, in the order the alarm posts
     * them.
     */
    private static final List<String> QUOTES = Arrays.asList(
            "Yurtta sulh, cihanda sulh. (Mustafa Kemal Atatürk)",
            "Hayatta en hakiki mürşit ilimdir. (Mustafa Kemal Atatürk, 1924)",
            "Egemenlik kayıtsız şartsız milletindir. (Mustafa Kemal Atatürk)",
            "Ordular! İlk hedefiniz Akdeniz'dir. İleri! (Mustafa Kemal Paşa, 1 Eylül 1922)");

    private Context context;
    private AlarmManager alarms;

    @Before
    public void setUp() {
        Host.prepare();
        // Static fields keep their values between tests, so the time a previous test picked is
        // cleared here.
        NotifyActivity.Hour = 12;
        NotifyActivity.Min = 0;
        context = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf(alarms).peekNextScheduledAlarm();
    }

    /**
     * Compares the next alarm's hour and minute in local time as unpadded "h:m", for example
     * "21:5", and checks that it repeats once a day.
     */
    private void assertAlarmAt(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm().getTriggerAtMs());
        assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm().getIntervalMs());
    }

    @Test
    public void showsAQuoteTogglesAndSavesThePickersTime() {
        // commit writes synchronously, so the stored 7:30 is there when the screen opens.
        prefs("bibleNotify").edit().putInt("SetTimeH", 7).putInt("SetTimeM", 30).commit();
        RegistrationActivity hub = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        shadowOf(hub).clickMenuItem(R.id.action_notifications);
        Intent next = shadowOf(hub).getNextStartedActivity();
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, next).setup().get();

        assertTrue(QUOTES.contains(((TextView) notify.findViewById(R.id.tvT)).getText().toString()));
        assertEquals("1/4", ((TextView) notify.findViewById(R.id.tvB)).getText().toString());

        TextView toggle = notify.findViewById(R.id.disablebutton);
        assertEquals("BİLDİRİMLERİ AÇ", toggle.getText().toString());
        toggle.performClick();
        assertEquals("BİLDİRİMLERİ KAPAT", toggle.getText().toString());
        // Turning notifications on stores Notify as 1.
        assertEquals(1, prefs("Notify Preference").getInt("Notify", -1));

        // Save without touching the picker keeps the time it shows
        notify.findViewById(R.id.savebutton).performClick();
        assertEquals(7, prefs("bibleNotify").getInt("SetTimeH", -1));
        assertEquals(30, prefs("bibleNotify").getInt("SetTimeM", -1));
        assertAlarmAt(7, 30);

        TimePicker picker = notify.findViewById(R.id.input);
        picker.setHour(21);
        picker.setMinute(5);
        notify.findViewById(R.id.savebutton).performClick();
        assertEquals(21, prefs("bibleNotify").getInt("SetTimeH", -1));
        assertAlarmAt(21, 5);
        // Two saves leave a single alarm, so the second save replaces the first.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        notify.findViewById(R.id.shareButton).performClick();
        // The share click starts a chooser; the send intent it wraps carries a stream Uri from the
        // app's FileProvider authority.
        Intent send = shadowOf(notify).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tarih.myapplication.provider",
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void alarmPostsTheNextQuoteOnlyWhileNotificationsAreOn() throws Exception {
        prefs("bibleNotify").edit().putInt("SetTimeH", 8).commit();
        // Only the hour is stored. The alarm is scheduled directly and its PendingIntent is kept,
        // so the broadcast can be fired by hand.
        setAlarm.startAlarmBroadcastReceiver(context, prefs("bibleNotify"));
        PendingIntent operation = alarm().operation;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // With Notify unset, firing posts nothing and the counter stays at 0.
        operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(0, prefs("sharedPref").getInt("intValue", 0));

        prefs("Notify Preference").edit().putInt("Notify", 1).commit();
        // Five firings post quotes 0, 1, 2, 3 and then 0 again. The counter reads 1, 2, 3, 4 and
        // then 1, so it wraps after the fourth quote.
        for (int i : new int[]{0, 1, 2, 3, 0}) {
            operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Notification posted = shadowOf(manager).getAllNotifications().get(0);
            assertEquals(QUOTES.get(i), posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(i + 1, prefs("sharedPref").getInt("intValue", 0));
        }

        prefs("Notify Preference").edit().putInt("Notify", 0).commit();
        // With notifications off again, firing leaves the counter at 1.
        operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs("sharedPref").getInt("intValue", 0));
    }
}

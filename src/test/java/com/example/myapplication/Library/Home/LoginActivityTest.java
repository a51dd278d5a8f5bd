/*
 * Checks the login screen: the greeting it shows for each local hour, and the button that appears
 * after a delay and leads to the hub. Each hour is reached by moving the JVM's default time zone,
 * which setUp records and tearDown puts back, so the hour the screen sees is chosen by the test.
 */
package com.example.myapplication.Library.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.myapplication.Host;
import com.example.tarih.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        Host.prepare();
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        // openAt changes the process-wide default zone, so without restoring it later tests in the
        // same JVM would run in a shifted zone.
        TimeZone.setDefault(zone);
    }

    /** Opens the login screen with the clock's zone moved so that the local hour is hour. */
    private LoginActivity openAt(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is the gap between the wanted hour and the current UTC hour, kept in 0..23.
        // For hour 0 at 15 UTC, (0 - 15 + 24) % 24 = 9, and GMT+9 turns 15 into 24, which is 0
        // local.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (hour - utcHour + 24) % 24));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the main looper's pending work so anything the activity posted has finished before
        // the greeting is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void greetingFollowsTheHour() {
        // Each pair gives the first and the last hour of one greeting, so the boundaries 11/12,
        // 16/17 and 20/21 are all covered.
        String[][] buckets = {{"0", "Günaydın"}, {"11", "Günaydın"}, {"12", "Tünaydın"}, {"16", "Tünaydın"},
                {"17", "İyi Akşamlar"}, {"20", "İyi Akşamlar"}, {"21", "İyi Geceler"}, {"23", "İyi Geceler"}};
        for (String[] bucket : buckets) {
            TextView greeting = openAt(Integer.parseInt(bucket[0])).findViewById(R.id.textGreeting);
            assertEquals("hour " + bucket[0], "Hoş Geldiniz\n" + bucket[1], greeting.getText().toString());
        }
    }

    @Test
    public void buttonShowsAfterTheSplashAndOpensTheHub() {
        // Only created, not started, so the button can be checked in its initial hidden state.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).create();
        LoginActivity activity = login.get();
        View button = activity.findViewById(R.id.shareButton);
        assertEquals(View.INVISIBLE, button.getVisibility());
        login.start().resume().visible();
        // Advances the looper's fake clock by 1.5 s so delayed work posted during start-up runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself as it hands over to the hub.
        assertTrue(activity.isFinishing());

        ActivityController<RegistrationActivity> hub = Robolectric.buildActivity(RegistrationActivity.class, next).setup();
        assertTrue(hub.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
    }
}

/*
 * Robolectric test that the hub's help-and-feedback menu item starts HelpAndFeedbackActivity, and
 * that this screen reaches the resumed state when built from that intent.
 */
package com.example.myapplication.Library.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.myapplication.Host;
import com.example.myapplication.Settings.HelpAndFeedbackActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubMenuHelpTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void helpOpensHelpAndFeedback() {
        RegistrationActivity hub = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // clickMenuItem returns true only if the activity handled the item.
        assertTrue(shadowOf(hub).clickMenuItem(R.id.action_help_and_feedback));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(HelpAndFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // Building the help screen from the captured intent shows that it starts without failing.
        assertTrue(Robolectric.buildActivity(HelpAndFeedbackActivity.class, next).setup().get()
                .getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
    }
}

/*
 * Turns each alarm broadcast into one notification. It checks the on/off flag, filters the quotes
 * down to those flagged 1, picks the one at the saved index, and posts it on its own channel with
 * a tap target that opens NotifyActivity. The next index is stored only after the notify call, so
 * a broadcast that returns early leaves it unchanged.
 */
package com.example.myapplication.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Started by the daily alarm of setAlarm. While notifications are on ("Notify Preference"/"Notify"
 * is 1, as NotifyActivity's toggle writes it) it posts the quote at "sharedPref"/"intValue" among
 * the flag 1 quotes of notify_names and moves intValue on; NotifyActivity starts again from 0
 * when intValue reaches the number of quotes.
 */
public class AlarmReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "daily_quote";
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The default of -1 means that while the toggle has never been saved, no notification is
        // posted.
        if (context.getSharedPreferences("Notify Preference", 0).getInt("Notify", -1) != 1) {
            return;
        }
        List<String> quoteList = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.notify_names)) {
            // Entries are "text|flag" and only flag-1 entries count, so the index refers to
            // positions in the filtered list, not the array: with A|1, B|0, C|1, index 1 is C.
            if (name.split("\\|")[1].equals("1")) {
                quoteList.add(name.split("\\|")[0]);
            }
        }
        SharedPreferences sharedPref = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        int intValue = sharedPref.getInt("intValue", 0);
        // With 3 quotes, a stored 3 or 5 becomes 0, so the cycle restarts at the first quote.
        if (intValue >= quoteList.size()) {
            intValue = 0;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android 8.0 on. Creating an existing channel again leaves it
            // unchanged, so this can run on every broadcast.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Günün Sözü",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, NotifyActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Günün Sözü")
                .setContentText(quoteList.get(intValue))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(quoteList.get(intValue)))
                .setContentIntent(open)
                .setAutoCancel(true);
        // A fixed id makes each day's quote replace the previous one rather than stack beside it.
        manager.notify(NOTIFICATION_ID, builder.build());

        sharedPref.edit().putInt("intValue", intValue + 1).apply();
    }
}

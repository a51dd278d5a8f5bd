package com.example.myapplication.Notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

/** Schedules the daily quote notification at the time NotifyActivity saved. */
public class setAlarm {

    /**
     * Sets a daily alarm at "SetTimeH":"SetTimeM" of prefs ("bibleNotify"), today if that time is
     * still ahead, else tomorrow; it starts AlarmReceiver. A new call replaces the last alarm.
     */
    public static void startAlarmBroadcastReceiver(Context context, SharedPreferences prefs) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, prefs.getInt("SetTimeH", 0));
        calendar.set(Calendar.MINUTE, prefs.getInt("SetTimeM", 0));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}

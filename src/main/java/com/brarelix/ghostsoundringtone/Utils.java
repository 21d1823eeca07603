/*
 * Turns resource names into ids and makes a bundled raw sound the system default ringtone, alarm
 * or notification sound. The three public setters differ only in the RingtoneManager type they
 * pass to setAs.
 */
package com.brarelix.ghostsoundringtone;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

public class Utils {
    public static int getResId(String name, Context context) {
        // getIdentifier gives 0 when no resource has that name and type, so an unknown name yields
        // 0 here and a URI ending in /0 in setAs.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getRawId(String name, Context context) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public static void setAsRingtone(String soundPath, Context context) {
        setAs(RingtoneManager.TYPE_RINGTONE, soundPath, context);
    }

    public static void setAsAlarm(String soundPath, Context context) {
        setAs(RingtoneManager.TYPE_ALARM, soundPath, context);
    }

    public static void setAsNotification(String soundPath, Context context) {
        setAs(RingtoneManager.TYPE_NOTIFICATION, soundPath, context);
    }

    // The same uri that RingtoneAdapter plays for the preview.
    private static void setAs(int type, String soundPath, Context context) {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + getRawId(soundPath, context));
        // Writing this system setting needs permission to modify system settings, and without it
        // Android throws a SecurityException.
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
    }
}

/*
 * Handles each intent passed on by the wakeful receiver, on the IntentService worker thread. Only
 * regular GCM messages whose extras are non-empty lead to sendNotification, and
 * completeWakefulIntent is called after that check to release the wake lock the receiver took.
 * sendNotification does nothing while XpertelvenApplication reports the activity visible.
 * Otherwise it posts a notification that opens MainActivity with the team id, copies that id to
 * MainActivity's user if one exists, briefly wakes the screen when it is off, and vibrates.
 */
package com.mivitia.receiver.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.XpertelvenApplication;
import com.mivitia.receiver.GcmBroadcastReceiver;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    private static final String TAG = "MIVITIA not ser: ";
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
        Log.i(TAG, "Handle");
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            /*
             * Only regular GCM messages are handled; send errors, deleted
             * messages and unknown message types are ignored.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.i(TAG,
                        "Completed work @ " + SystemClock.elapsedRealtime());

                // The "body" extra becomes the team parameter, used as the notification title, and
                // the "alert" extra becomes the text shown in both the collapsed and the expanded
                // view.
                sendNotification(extras.getString("body"), extras.getString("teamId"), extras.getString("alert"));
                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        Log.i(TAG, "INTENT TO STRING: " + intent.toString());
        Log.i(TAG, "EXTRAS TO STRING: " + intent.getExtras().toString());

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String team, String teamId, String body) {
        if(!XpertelvenApplication.isActivityVisible()) {

            mNotificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("args_notification_team_id", teamId);
            Log.i(TAG, "TEAM: " + teamId);
            // The request code comes from the low 32 bits of the current time, so successive calls
            // usually get separate PendingIntents. With flags 0, an equal intent under the same
            // code would return the existing PendingIntent, which still carries the earlier team
            // id.
            int requestID = (int) System.currentTimeMillis();
            PendingIntent contentIntent = PendingIntent.getActivity(this, requestID, intent, 0);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle(team)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(body))
                            .setContentText(body);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(contentIntent);
            // The fixed id 1 makes each new message replace the previous notification rather than
            // add another beside it.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());



            if(MainActivity.getUser_2() != null) {
                MainActivity.getUser_2().setTeamId(teamId);
            }
            PowerManager pm = 	(PowerManager) getSystemService(POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            if(!isScreenOn) {
                // Both wake locks are acquired with a 5000 ms timeout and released by the system
                // when it expires. The full lock with ACQUIRE_CAUSES_WAKEUP turns the screen on,
                // and ON_AFTER_RELEASE keeps it on a little longer after release.
                WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Xpertelven");
                wl.acquire(5000);
                WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Xpertelven");
                wl_cpu.acquire(5000);
            }

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
        }
    }
}

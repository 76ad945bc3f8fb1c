package com.mivitia.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.mivitia.receiver.service.GcmIntentService;

/**
 * Receives GCM broadcasts and hands each one to GcmIntentService, holding a wake lock until that
 * service calls completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
	private static final String TAG = "MIVITIA noti :";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "onReceive"); 

		// Explicitly specify that GcmIntentService will handle the intent.
		ComponentName comp = new ComponentName(context.getPackageName(),
				GcmIntentService.class.getName());
		// Start the service, keeping the device awake while it is launching.
		startWakefulService(context, (intent.setComponent(comp)));

		Log.i(TAG, "INTENT TO STING" + intent.toString()); 
		Log.i(TAG, "EXTRA TO STING" + intent.getExtras().toString()); 
		// Reports the broadcast as handled back to the broadcast's sender.
		setResultCode(Activity.RESULT_OK);
	}


}

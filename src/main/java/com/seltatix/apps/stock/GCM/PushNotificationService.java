/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each received message queues a
 * background data download through DataDownloadService on the UI thread. When the message's data
 * map carries a non-empty "payload" string, that text is shown as a notification that opens
 * SplashActivity. Token refreshes are forwarded to GCMClientManager.registerInBackground.
 */
package com.seltatix.apps.stock.GCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Managers.DataDownloadService;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Splash.SplashActivity;

import timber.log.Timber;

public class PushNotificationService extends FirebaseMessagingService {
	@Override
	public void onMessageReceived(RemoteMessage message) {
		if(message != null){
			// Only the "payload" key of the data map is read; a missing key yields null, which
			// skips the notification but still triggers the download.
			String payloadData = message.getData().get("payload");
			Timber.i(payloadData + " " + "    Notification: "+ message);
			showPayloadNotification(payloadData);
		}
	}

	private void showPayloadNotification(String payloadData) {

		// Load the Offers & Rewards data, before showing notification
		AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception e) {
				// Call the Background Item Download Service.
				if(NomNomApplication.getAppContext() != null){
					// The download is queued with job id 0 and an empty intent, whether or not a
					// notification is shown.
					JobIntentService.enqueueWork(NomNomApplication.getAppContext(), DataDownloadService.class, 0, new Intent());
				}
			}
		});

		if(payloadData != null && !payloadData.isEmpty()){
			// On API 26 and up a notification needs an existing channel, so the channel is
			// registered before every notification; registering the same id again is allowed by
			// the platform.
			createNotificationChannel2(this);
			Intent intent = new Intent(this, SplashActivity.class);
			intent.putExtra("isPushNotification", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 with FLAG_ONE_SHOT means this pending intent can be sent only once.
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notificationChannel))
					.setSmallIcon(R.drawable.ic_notification)
					.setContentTitle(getString(R.string.notificationTitle))
					.setContentText(payloadData)
					.setAutoCancel(true)
					.setSound(defaultSoundUri)
					.setContentIntent(pIntent);

			notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The notification id is always 0, so each new push replaces the previous notification
			// instead of stacking.
			notificationManager.notify(0, notificationBuilder.build());
		}
	}

	private void createNotificationChannel2(Context context) {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			CharSequence name = getString(R.string.notificationChannel);
			String description = getString(R.string.notificationChannelDescription);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(getString(R.string.notificationChannel), name, importance);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(channel);
		}
	}

	@Override
	public void onNewToken(@NonNull String token) {
		// The token argument is not passed on; registerInBackground fetches the current token
		// itself from FirebaseInstanceId.
		GCMClientManager.registerInBackground();
	}
}

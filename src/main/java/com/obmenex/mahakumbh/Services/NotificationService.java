/*
 * Receives Firebase Cloud Messaging messages and only logs them at assert priority: the sender,
 * then whether a data payload or a notification payload arrived. New registration tokens are
 * ignored.
 */
package com.obmenex.mahakumbh.Services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class NotificationService extends FirebaseMessagingService {
    @Override
   public void onMessageReceived(RemoteMessage p0) {
      Log.println(Log.ASSERT, "Service", "From: " + p0.getFrom());
      if (p0.getData().size() > 0) {
         Log.println(Log.ASSERT, "Service", "Got Data");
      } else {
         Log.println(Log.ASSERT, "Service", "DATA Empty");
      }
      if (p0.getNotification() != null) {
         Log.println(Log.ASSERT, "Service", "Got Data");
      }

   }

    @Override
    public void onNewToken(String p0) {
    }
}

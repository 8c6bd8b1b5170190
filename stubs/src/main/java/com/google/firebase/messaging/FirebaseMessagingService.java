// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a Service whose callbacks a subclass overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** No messages arrive here by themselves: a test calls onMessageReceived / onNewToken directly. */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Unlike the library's service, which returns a binder, this stub returns null.
        return null;
    }
}

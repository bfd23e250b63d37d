// Stand-in for the Firebase Cloud Messaging service base (com.google.firebase:firebase-messaging):
// a plain service that receives no messages on its own.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Never called here; FCM delivers pushes to it.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

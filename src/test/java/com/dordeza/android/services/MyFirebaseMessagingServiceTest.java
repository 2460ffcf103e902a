/*
 * Runs the messaging service under Robolectric, hands it push messages directly through
 * onMessageReceived, and reads back what it posted from the shadow NotificationManager by
 * notification id. The keystore provider is installed once before any test, so app code that opens
 * "AndroidKeyStore" finds a provider.
 */
package com.dordeza.android.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message with a notification and no data is shown as a notification that opens the app; so is, for a new user, an
 *  ETH transaction message (the transactions setting is on by default). */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @BeforeClass
    public static void deviceKeyStore() {
        // install() adds the provider only if none named "AndroidKeyStore" is registered, so
        // running it again in the same JVM does nothing.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void notificationMessageIsShown() {
        // setupService builds the service and runs its onCreate, as the system would before
        // delivering a message.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // An empty data map with a notification payload, given as title and body, is the plain
        // notification-message case.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Sent", "0.1 BTC left your wallet", null, null)));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects a plain notification message to be posted under id 1.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Sent", shown.extras.getString(Notification.EXTRA_TITLE));

        service.onMessageReceived(new RemoteMessage(java.util.Map.of("type_id", "ethereumTransaction", "amount", "1.5", "coin", "ETH"), null));
        // The test expects ETH transaction messages under id 2, titled "+ " then the amount, a
        // space and the coin: "1.5" and "ETH" give "+ 1.5 ETH".
        assertEquals("+ 1.5 ETH", shadowOf(manager).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
        service.onMessageReceived(new RemoteMessage(java.util.Map.of("type_id", "ethereumTransaction", "amount", "2", "coin", "ETH"), null));
        // The second ETH message must reuse id 2 and so replace the first. Its content intent must
        // carry the amount as a BigDecimal. BigDecimal.equals also compares scale, so "2" must
        // arrive as 2, not 2.0.
        assertEquals(new java.math.BigDecimal("2"), shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent().getSerializableExtra("amount"));
    }
}

/*
 * Receives Firebase Cloud Messaging events. A new push token is stored and sent through
 * EosPaySignRepository.signPaymentToken, with SignInTransformer, SignInSuccessConsumer and
 * SignInErrorConsumer handling the result. A message with no data payload is shown as a
 * notification, its title and body taken from string resources named by the localization keys when
 * those exist. A data message of type ethereumTransaction becomes a signed-amount notification,
 * but only when the feature-availability check allows it. Separately, the data keys token,
 * transaction_id and error update the stored auth token or post a ValidationResult on the event
 * bus.
 */
package com.dordeza.android.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.auth.prefs.PreferenceStore;
import app.analytics.AppExtensionsKt;
import app.di.AppComponent;
import app.di.application.ApplicationContextProvider;
import app.feature.access.GeneralAvailability;
import app.model.tx.ValidationResult;
import app.ui.RxEventBus;
import app.wallet.eos.sign.EosPaySignRepository;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.login.LoginActivity;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    public PreferenceStore generalGateway;
    public RxEventBus rxEventBus;
    public EosPaySignRepository signin;
    public Disposable signInDisposable;
    public GeneralAvailability isTransactionsNotificationsEnabledUseCase;

    /**
     * Dependencies come from the app component at construction, so that component has to exist
     * before the service is created.
     */
    public MyFirebaseMessagingService() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        generalGateway = appComponent.preferenceStore.get();
        rxEventBus = appComponent.rxEventBus.get();
        signin = new EosPaySignRepository(appComponent.eosApiService.get(), ApplicationContextProvider.provideContext(appComponent.appModule));
        isTransactionsNotificationsEnabledUseCase = appComponent.provideGeneralAvailability();
    }

    @Override
    public void onNewToken(String token) {
        // The token is saved before the sign request, so it stays stored even if signing fails.
        generalGateway.setPushToken(token);
        signInDisposable = signin.signPaymentToken(token)
                .compose(SignInTransformer.INSTANCE)
                .subscribe(SignInSuccessConsumer.INSTANCE, SignInErrorConsumer.INSTANCE);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map marks a plain notification message; the data-key checks below still
        // run for it and find nothing.
        if (remoteMessage.getData().isEmpty()) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                // Falls back from the localized resource to the plain title, then to an empty
                // string; the body follows the same chain.
                String title = getStringResourceByName(notification.getTitleLocalizationKey());
                if (title == null) {
                    title = notification.getTitle();
                }
                if (title == null) {
                    title = "";
                }
                String message = getStringResourceByName(notification.getBodyLocalizationKey());
                if (message == null) {
                    message = notification.getBody();
                }
                if (message == null) {
                    message = "";
                }

                Object systemService = getSystemService(NOTIFICATION_SERVICE);
                NotificationManager notificationManager = systemService instanceof NotificationManager
                        ? (NotificationManager) systemService : null;
                if (notificationManager != null) {

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.fcm_notifications_channel_id));
                    builder.setAutoCancel(true);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setSmallIcon(R.drawable.ic_logo_notification);
                    builder.setColor(getColor(R.color.colorPrimary));

                    Context applicationContext = getApplicationContext();
                    Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                    intent1.setAction(Intent.ACTION_MAIN);
                    intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Extras don't count when pending intents are matched, so FLAG_UPDATE_CURRENT
                    // replaces the extras of any matching pending intent with these.
                    builder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT));

                    builder.setContentTitle(title);
                    builder.setContentText(message);
                    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                    // A fixed id means each new plain notification replaces the previous one;
                    // transaction notifications use id 2, so the two kinds don't replace each
                    // other.
                    notificationManager.notify(1, builder.build());
                }
            }
        } else if (isTransactionsNotificationsEnabledUseCase.isAvailable() && Intrinsics.areEqual(remoteMessage.getData().get("type_id"), "ethereumTransaction")) {

            // A missing amount is read as zero; a value that isn't a decimal number makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal amount = new BigDecimal(remoteMessage.getData().get("amount") != null ? remoteMessage.getData().get("amount") : "0.0");
            String coin = remoteMessage.getData().get("coin") != null ? remoteMessage.getData().get("coin") : "";

            // Example: amount "-0.5" with coin "ABC" gives "- 0.5 ABC", "2" gives "+ 2 ABC", and a
            // missing amount gives "+ 0.0 ABC", because zero counts as incoming.
            String title = amount.compareTo(BigDecimal.ZERO) == -1
                    ? new StringBuilder("- ").append(amount.abs().toPlainString()).append(' ').append(coin).toString()
                    : new StringBuilder("+ ").append(amount.toPlainString()).append(' ').append(coin).toString();
            String message;

            if (amount.compareTo(BigDecimal.ZERO) == -1) {
                message = getString(R.string.outgoing_tx_push_description, coin);
            } else {
                message = getString(R.string.incoming_tx_push_description, coin);
            }

            Object systemService = getSystemService(NOTIFICATION_SERVICE);
            NotificationManager notificationManager = systemService instanceof NotificationManager
                    ? (NotificationManager) systemService : null;
            if (notificationManager != null) {

                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.tx_notifications_channel_id));
                builder.setAutoCancel(true);
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(R.drawable.ic_logo_notification);
                builder.setColor(getColor(R.color.colorPrimary));

                Context applicationContext = getApplicationContext();
                Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                intent1.setAction(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                intent1.putExtra("type_id", "ethereumTransaction");
                // Stored as a Serializable extra for LoginActivity to read.
                intent1.putExtra("amount", amount);
                builder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT));

                builder.setContentTitle(title);
                builder.setContentText(message);
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                notificationManager.notify(2, builder.build());
            }
        }

        // Checked for every message, after any notification: only the first key found, in the
        // order token, transaction_id, error, is acted on, and a null token value is stored as an
        // empty string.
        if (remoteMessage.getData().containsKey("token")) {
            generalGateway.setAuthToken(remoteMessage.getData().get("token") != null ? remoteMessage.getData().get("token") : "");
        } else if (remoteMessage.getData().containsKey("transaction_id")) {
            rxEventBus.subject.onNext(new ValidationResult(true, null, 2));
        } else if (remoteMessage.getData().containsKey("error")) {
            rxEventBus.subject.onNext(new ValidationResult(false, remoteMessage.getData().get("error")));
        }
    }

    /**
     * Looks up a string resource whose name is the given key; getIdentifier returns 0 for an
     * unknown name, getString(0) then throws, and the catch turns that into null, as it does for a
     * null key.
     */
    public final String getStringResourceByName(String aString) {
        if (aString == null) {
            return null;
        }

        try {
            String packageName = getPackageName();
            int resId = getResources()
                    .getIdentifier(aString, "string", packageName);

            return getString(resId);

        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pending sign request when the service goes away.
        if (signInDisposable != null) {
            AppExtensionsKt.disposeIfNotDisposed(signInDisposable);
        }
    }
}

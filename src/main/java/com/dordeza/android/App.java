/*
 * Application subclass that builds the dependency component when the process starts and takes the
 * shared services from it. It also sends a changed push token through signPaymentToken, creates
 * the notification channels and runs an inactivity timer across all activities. The static
 * component is assigned only in onCreate, so getAppComponent returns null if called before then.
 * Authorization is set to false on every start. After that, pausing any activity except the login,
 * mnemonic-entry and lock screens schedules lockRunnable five seconds later, and creating,
 * starting or resuming any activity cancels it.
 */
package com.dordeza.android;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rx.ErrorPrinter;
import app.rx.SignInLogger;
import app.rx.SignInTransformer;
import app.rx.UncaughtErrorHandler;
import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.wallet.eos.sign.EosPaySignRepository;
import app.di.AppComponent;
import app.wallet.core.di.component.DaggerAppComponent;
import app.di.NetworkModule;
import app.di.ProvidersModule;
import app.di.StorageModule;
import app.di.application.ApplicationContextProvider;
import app.di.application.ApplicationModule;
import di.wallet.WalletModule;
import app.device.lock.usecase.SetAuthorizedUseCase;
import app.feature.access.GeneralAvailability;
import app.auth.prefs.PreferenceStore;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Registers itself as the lifecycle callback for every activity, so one handler and one runnable
 * are shared by all screens.
 */
public final class App extends Application implements  Application.ActivityLifecycleCallbacks {

    /**
     * Static so code outside an activity can reach it; it stays null until onCreate assigns it.
     */
    public static AppComponent appComponent;

    /**
     * Bound to the looper of the thread that constructs the Application, which is the main thread;
     * requireNonNull throws at construction if that thread had no looper.
     */
    public final Handler mainHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));
    /**
     * A single instance is needed so that removeCallbacks can cancel exactly the run that
     * onActivityPaused posted.
     */
    public final Runnable lockRunnable = new Runnable() {
        @Override
        public void run() {
            setAuthorizedUseCase.setAuthorized(false);
        }
    };
    public SetAuthorizedUseCase setAuthorizedUseCase;
    public PreferenceStore generalGateway;
    public EosPaySignRepository signin;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public AnalyticsTracker analytics;

    public GeneralAvailability isTransactionsNotificationsEnabledUseCase;

    public App() {
    }

    public static final AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        ApplicationModule module = new ApplicationModule(this);

        // The component must be built before any provide call below, because each one reads from
        // it.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(module)
                .storageModule(new StorageModule())
                .networkModule(new NetworkModule())
                .providersModule(new ProvidersModule())
                .walletModule(new WalletModule())
                .build();

        generalGateway = appComponent.provide_generalGateway();
        // Built directly from the API service and application context rather than taken from the
        // component, so this instance belongs to App alone.
        signin = new EosPaySignRepository(appComponent.provideEOSAPIService(),
                ApplicationContextProvider.provideContext(appComponent.getAppModule()));
        setAuthorizedUseCase = appComponent.provideSetAuthorizedUseCase();
        isTransactionsNotificationsEnabledUseCase = appComponent.provideGeneralAvailability();
        analytics = appComponent.provideAnalyticsTracker();
        // Every process start begins with authorization set to false, no matter what an earlier
        // run left behind.
        setAuthorizedUseCase.setAuthorized(false);

        analytics.init(this);
        analytics.trackEvent("app_run");

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();

        // Runs asynchronously after onCreate has returned, so the channel setup below usually
        // finishes first.
        firebaseMessaging.getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                // Sends the token when it differs from the stored one or when the stored device id
                // is empty. For example, stored "a", new "a" and device id "x" skips the request,
                // while device id "" sends it.
                if (!Objects.equals(generalGateway.getPushToken(), token) || generalGateway.getDeviceId().length() <= 0) {

                    // Saved before the request is made, so a later start with the same token sends
                    // again only while the device id is still empty.
                    generalGateway.setPushToken(token);

                    compositeDisposable.add(signin.signPaymentToken(token)
                            .compose(SignInTransformer.INSTANCE)
                            .subscribe(SignInLogger.INSTANCE, ErrorPrinter.INSTANCE)
                    );
                }
            }
        });


        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                NotificationChannel firebaseLumiChanel = new NotificationChannel(getString(R.string.fcm_notifications_channel_id),
                        "Wallet notifications",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(firebaseLumiChanel);
            }
        }

        // The transactions channel is created at start only when the feature is available; the
        // public method lets later code create it.
        if (isTransactionsNotificationsEnabledUseCase.isAvailable()) {
            createTransactionsChannel();
        }

        AppExtensionsKt.setErrorConsumer(UncaughtErrorHandler.INSTANCE);
    }

    /**
     * Creating a channel whose id already exists does not create a duplicate, so repeated calls
     * leave a single transactions channel.
     */
    public final void createTransactionsChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                NotificationChannel transactionsChannel = new NotificationChannel(getString(R.string.tx_notifications_channel_id),
                        "Transactions channel",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(transactionsChannel);
            }
        }

    }


    public final PreferenceStore getGeneralGateway() {
        return generalGateway;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Any new activity within the delay cancels the pending run, so moving between screens
        // does not clear authorization.
        mainHandler.removeCallbacks(lockRunnable);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mainHandler.removeCallbacks(lockRunnable);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mainHandler.removeCallbacks(lockRunnable);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Pausing the login, mnemonic-entry or lock screens schedules nothing, so leaving them
        // never starts the five-second countdown.
        if (!(activity instanceof LoginActivity) && !(activity instanceof EnterMnemonicActivity)) {
            if (!(activity instanceof LockActivity)) {
                // The delay is 5000 ms. If the next activity resumes within that time,
                // onActivityResumed removes the run first.
                mainHandler.postDelayed(lockRunnable, 5000);
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

}

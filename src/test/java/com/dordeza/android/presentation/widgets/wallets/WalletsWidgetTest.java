package com.dordeza.android.presentation.widgets.wallets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.di.AppComponent;
import app.wallet.model3.Coin;
import app.wallet.result.WalletState;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: placed, it shows its sync button, or its progress while a sync runs; a wallet row opens the launcher on that wallet,
 *  and after the PIN that wallet's screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletsWidgetTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void placedWidgetShowsSyncAndAWalletRowOpensTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WalletsWidget.class, R.layout.widget_wallets);

        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.button_sync).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.progress_sync).getVisibility());

        // With a wallet made from the launcher (PIN 2580) and a sync running, the widget shows its progress instead.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.button_create_wallet).performClick();
        Intent pin = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(pin, unlock(pin, 2), null);
        // the launcher opens the main screen once the wallet is made (the user then signed in)
        LoginActivity first = login;
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        AppComponent component = (AppComponent) App.getAppComponent();
        await(() -> component.getAllWalletsUseCase().getWallets(true, false).blockingFirst().size() == 2);
        component.walletSyncManager.get().syncState.set(new WalletState.WalletsStart(0, 2));
        widgets.getAppWidgetProviderFor(id).onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
        view = widgets.getViewFor(id);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.button_sync).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_sync).getVisibility());

        shadowOf(app).clearNextStartedActivities();
        widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent("list_item_click_event").putExtra("wallet_name", "BTC"));
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals("BTC", launcher.getStringExtra("wallet_name"));

        // the launcher hands the row's link to the main screen, which asks for the PIN and then opens that wallet's screen
        login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Intent lock = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(lock, unlock(lock, 1), null);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("BTC", ((Coin) shadowOf(main).getNextStartedActivity().getParcelableExtra("wallet")).getShortName());
        main.finish();
    }

    /** Types the PIN on the lock screen that the intent opens, once for each round; its result. */
    private static int unlock(Intent intent, int rounds) throws InterruptedException {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        for (int round = 0; round < rounds; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (char digit : "2580".toCharArray()) lock.findViewById(lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName())).performClick();
        }
        await(lock::isFinishing);
        return shadowOf(lock).getResultCode();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.dordeza.android.presentation.widgets.wallets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.result.WalletState;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.login.LoginActivity;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: placed, it shows its sync button, or its progress while a sync runs; a wallet row opens the launcher on that wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletsWidgetTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void placedWidgetShowsSyncAndAWalletRowOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WalletsWidget.class, R.layout.widget_wallets);

        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.button_sync).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.progress_sync).getVisibility());

        // With a wallet's credential stored and a sync running, the widget shows its progress instead.
        AppComponent component = (AppComponent) App.getAppComponent();
        component.profileGateway.get().addProfile("user@wallet.example", "111111").andThen(component.credentialGateway.get()
                .saveCredential(new WalletCredential("user@wallet.example", new byte[64], "abandon ability", "user"))).blockingAwait();
        component.walletSyncManager.get().syncState.set(new WalletState.WalletsStart(0, 2));
        widgets.getAppWidgetProviderFor(id).onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
        view = widgets.getViewFor(id);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.button_sync).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_sync).getVisibility());

        widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent("list_item_click_event").putExtra("wallet_name", "Bitcoin"));
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals("Bitcoin", launcher.getStringExtra("wallet_name"));
    }
}

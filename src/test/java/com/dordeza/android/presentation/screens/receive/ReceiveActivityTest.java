package com.dordeza.android.presentation.screens.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.bitflag.MnemonicWordlist;
import app.bnb.send.BnbWalletCreator;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcvWallet;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;

import java.util.Arrays;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Receive from the main screen: the default wallet's receive screen shows that wallet's own address and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveActivityTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void receiveShowsTheWalletsOwnAddress() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        BnbWallet wallet = new BnbWalletCreator(component.bnbGateway.get(), component.keyChain.get(), component.sendConfigUseCase.get())
                .createWallet(false).blockingGet();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onReceiveRequested();
        // the main screen asks for the PIN first (the lock screen), then opens receive
        Intent receive = null;
        for (int i = 0; i < 100 && (receive == null || !receive.getComponent().getClassName().equals(ReceiveActivity.class.getName())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) receive = next;
        }
        assertEquals(ReceiveActivity.class.getName(), receive.getComponent().getClassName());

        ReceiveActivity screen = Robolectric.buildActivity(ReceiveActivity.class, receive).setup().get();
        TextView address = null;
        for (int i = 0; i < 100 && (address == null || address.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            address = screen.findViewById(R.id.my_address);
        }
        assertEquals(wallet.address, address.getText().toString());
        ImageView qr = screen.findViewById(R.id.qr_code);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void showAllOpensTheAddressListOfTheWalletsType() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        BtcvWallet wallet = new BtcvWallet(null, null, null, BtcvWallet.AddressType.P2WPKH, false, null, null, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 131063);
        component.btcvGateway.get().saveAccount(wallet).blockingAwait();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReceiveActivity.class);
        AppExtensionsKt.putBaseWallet(intent, "wallet", wallet);
        ReceiveActivity screen = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();
        android.view.View showAll = screen.findViewById(R.id.button_show_addresses);
        for (int i = 0; i < 200 && !wallet.getKey().equals(app.receive.ui.ReceiveEthFragment.cachedAddress); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the button takes a click a second after the last one it passed on (the clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        showAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the lock screen, which the receive screen starts as it opens, comes first
        Intent addresses = shadowOf(screen).getNextStartedActivity();
        while (addresses != null && !BtcvAddressesActivity.class.getName().equals(addresses.getComponent().getClassName())) {
            addresses = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(BtcvAddressesActivity.class.getName(), addresses.getComponent().getClassName());
        assertEquals(BtcvWallet.AddressType.P2WPKH, addresses.getSerializableExtra("args address type"));
    }
}

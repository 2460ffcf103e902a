/*
 * Seeds a profile, a credential and one DOGE unspent output with a matching balance, then reads
 * the wallet back and opens the send screen with it. Once the amount fragment is in the send
 * container and its presenter has chosen a fee, the test enters an address and "500", which must
 * show the money error. It then enters "5", waits for a positive fee, and collects the started
 * intent that carries confirm data. That data must hold the amount, the recipient and the
 * presenter's fee. The shared scan-button check runs last.
 */
package app.send.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import app.address.legacy.LegacyAddress;
import app.doge.history.GetDogeWalletUseCase;
import app.doge.tx.network.DogeNetwork;
import app.doge.wallet.repository.HistoryDataSource;
import app.codec.base.spec.PrivateKey2;
import app.di.AppComponent;
import app.send.model.ConfirmData;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.core.crypto.ECKey;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.screens.send.amount.SendActivityTest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DOGE amount screen, as the send screen opens it: an amount above the balance is refused; a valid send goes on to confirm with its fee. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Each of at most 200 rounds runs the looper and sleeps 25 ms. It never fails on its own, so
     * the assertions that follow are what show a timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesTooMuchThenConfirms() throws Exception {
        AppComponent component = App.getAppComponent();
        component.lumiDatabase.get().settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[64]), new Mnemonic("words"), "main", "u1", 0)).blockingAwait();
        HistoryDataSource store = component.dogeGateway.get();
        // Fetches the P2PKH account before any outputs are saved under that address type.
        store.getAccount(0, DogeWallet.AddressType.P2PKH).blockingGet();
        ECKey key = new ECKey(BigInteger.TEN);
        // A single output of 10_000_000_000 base units. Its script is built around the sending
        // key's public key hash, and the key to spend it is stored with it.
        store.saveUtxos(List.of(new TxOutput("ab".repeat(32), 0, "76a914" + org.bouncycastle.util.encoders.Hex.toHexString(key.getPubKeyHash()) + "88ac",
                BigInteger.valueOf(10_000_000_000L), new PrivateKey2(key, DogeNetwork.INSTANCE), BigInteger.ONE)), DogeWallet.AddressType.P2PKH);
        // The stored balance matches the single output, so the wallet read next reports it.
        store.updateBalance(BigInteger.valueOf(10_000_000_000L), DogeWallet.AddressType.P2PKH).blockingAwait();
        // Takes the first emission from the use case as the wallet the send screen starts with.
        DogeWallet wallet = new GetDogeWalletUseCase(store).getWallet().blockingFirst().value;
        // The recipient address is derived from a different key than the one that owns the output.
        String address = new LegacyAddress(DogeNetwork.INSTANCE, new ECKey(BigInteger.valueOf(11)).getPubKeyHash()).toString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class).putExtra("wallet", (Parcelable) wallet);
        SendActivity activity = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_send) instanceof SendAmountFragment);
        SendAmountFragment amount = (SendAmountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_send);
        // Waits until the presenter has selected a fee, so typing and tapping start only after
        // that.
        await(() -> amount.presenter.selectedFee != null);

        ((EditText) activity.findViewById(R.id.edit_address)).setText(address);
        ((EditText) activity.findViewById(R.id.edit_value)).setText("500");
        activity.findViewById(R.id.button_send_next).performClick();
        TextView error = activity.findViewById(R.id.text_error_message);
        await(() -> error.getText().length() > 0);
        // An amount the balance cannot cover must produce exactly this error text.
        assertEquals(activity.getString(R.string.activity_amount_money_error), error.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_value)).setText("5");
        // After the amount changes, waits for a positive fee, so the confirm data can carry it.
        await(() -> amount.presenter.feeAmount.signum() > 0);
        activity.findViewById(R.id.button_send_next).performClick();
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] confirm = new Intent[1];
        await(() -> {
            // Drains every started intent and keeps the last one that has confirm data, because
            // other activities may have been started as well.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.hasExtra("confirm_data")) confirm[0] = started;
            }
            return confirm[0] != null;
        });
        assertTrue(confirm[0].getComponent().getClassName().endsWith("SendConfirmActivity"));
        ConfirmData data = confirm[0].getParcelableExtra("confirm_data");
        // compareTo ignores scale, so an amount of 5.00 still equals 5.
        assertEquals(0, new BigDecimal("5").compareTo(data.amount));
        assertEquals(address, data.addressTo);
        // The fee handed to confirm must be the one the presenter computed.
        assertEquals(0, amount.presenter.feeAmount.compareTo(data.btcFeeAmount));
        // The shared send-screen check for the scan button runs on the same activity.
        SendActivityTest.assertTheScanButtonOpensTheScanner(activity);
    }
}

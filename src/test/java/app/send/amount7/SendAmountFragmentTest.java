/*
 * Stores an ETH wallet with a balance and a token, then hosts the amount fragment for that token
 * in a small activity that implements the fragment's callbacks. The fragment gets the token and an
 * empty FieldValueInfo under the keys token and value_info. The test waits until the presenter
 * holds both an ETH fee and the ETH wallet. Sending 11 is refused with the money error. Sending 4
 * yields confirm data that names the token as the wallet and ETH as the wallet that pays, and the
 * scan button asks for the token's scanner.
 */
package app.send.amount7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.fee.eth.EthFeeFragment;
import app.fee.eth2.EthFee;
import app.send.amount.SendAmountCallbacks;
import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import app.bitflag.MnemonicWordlist;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ETH token amount screen: an amount above the token's balance is refused; a valid send is handed on with the ETH wallet that pays its fee. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    /**
     * Keeps the last confirmation, error and scanner coin the fragment reports, and forwards a
     * chosen fee to the presenter, so fragment must be set before the fragment is added.
     */
    public static class Host extends FragmentActivity implements SendAmountCallbacks, EthFeeFragment.OnEthFeeListener {
        SendAmountFragment fragment;
        ConfirmData confirmed;
        String error;
        String scanned;

        @Override public void showConfirmation(ConfirmData data) { confirmed = data; }
        @Override public void showState(FieldValueInfo state) { }
        @Override public void showErrorMessage(String text) { error = text; }
        @Override public void hideErrorMessage(kotlin.jvm.functions.Function0<Unit> onHidden) { }
        @Override public void openQrScanner(String coin) { scanned = coin; }
        @Override public void showRetryError(Function0<Unit> retry) { }
        @Override public void onCancel() { }
        @Override public void onFeeSelected3(EthFee fee) { fragment.presenter.feeSelected(fee); }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, idling the main looper and sleeping 25 ms on each pass, about 5
        // seconds; on timeout it returns and leaves the failure to the next assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void refusesTooManyTokensThenConfirms() throws Exception {
        EthToken token = new EthToken("0x3333333333333333333333333333333333333333", 0, "Tether", "USDT", "USD", "",
                BigInteger.valueOf(10_000_000), BigDecimal.ONE, BigDecimal.ZERO, 0, 6, 0, 0, 0L);
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        // The profile is added and then the credential saved, chained with andThen; blockingAwait
        // holds the test until both finish.
        App.getAppComponent().profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                App.getAppComponent().credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // The ETH wallet is created from the saved credential; its balance is then set and written
        // back through the gateway, so the stored wallet has funds.
        EthWallet wallet = App.getAppComponent().createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();
        wallet.balance = new BigInteger("1000000000000000000");
        App.getAppComponent().ethereumGateway.get().updateWallet(wallet).blockingAwait();
        // The token is stored as well, blocking until the write completes.
        App.getAppComponent().ethTokenGateway.get().addToken(token).blockingAwait();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.fragment = new SendAmountFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("token", token);
        arguments.putParcelable("value_info", new FieldValueInfo());
        host.fragment.setArguments(arguments);
        // commitNow attaches the fragment at once, so its views can be found right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host.fragment).commitNow();
        // Both must be loaded, because the confirm data below carries the ETH wallet and the send
        // needs a fee.
        await(() -> host.fragment.presenter.ethFee != null && host.fragment.presenter.ethWallet != null);
        ((EditText) host.findViewById(R.id.edit_address)).setText("0x2222222222222222222222222222222222222222");

        ((EditText) host.findViewById(R.id.edit_value)).setText("11");
        // 11 is more than the token balance given above, and the host should record the money
        // error.
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> host.error != null);
        assertEquals(host.getString(R.string.activity_amount_money_error), host.error);

        ((EditText) host.findViewById(R.id.edit_value)).setText("4");
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> host.confirmed != null);
        assertEquals(0, new BigDecimal("4").compareTo(host.confirmed.amount));
        // The token, not the ETH wallet, is the wallet being sent from.
        assertEquals("USDT", host.confirmed.wallet.getShortName());
        // The ETH wallet travels with the confirm data as the wallet that pays the fee.
        assertEquals("ETH", host.confirmed.ethWallet.shortName);
        // the scan button asks the host for the scanner of the token's coin
        host.findViewById(R.id.image_read_qr).performClick();
        // openQrScanner received the token's short name.
        assertEquals("USDT", host.scanned);
    }
}

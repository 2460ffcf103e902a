/*
 * Drives the XDC send-amount fragment inside a Robolectric activity against the app's component
 * and a local server, first with an amount over the balance and then with a valid one. The
 * profile, credential, fiat currency, server balance, wallet and stored fee are all seeded before
 * the fragment is added. The host activity records what the fragment reports through its
 * callbacks. The test polls those fields with await, which also drains the main looper.
 */
package app.send.amount8;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;
import app.di.AppComponent;
import app.fee.gas2.GasFee;
import app.model.tx.option.BlockTag;
import app.send.amount.SendAmountCallbacks;
import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.XdcWallet;
import app.wallet.xdc.mapping.XdcStore;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The XDC amount screen: an amount above the balance is refused; a valid send is handed on to confirm with the XDC fee. */
@RunWith(RobolectricTestRunner.class)
public class SendAmountFragmentTest {

    /**
     * Stands in for the screen's parent. Only showConfirmation and showErrorMessage keep what they
     * receive, in confirmed and error. Both fields start null, so the test can wait for each to be
     * set. The other callbacks do nothing.
     */
    public static class Host extends FragmentActivity implements SendAmountCallbacks, app.fee.list2.EthFeeFragment.OnEthFeeListener {
        ConfirmData confirmed;
        String error;

        @Override public void showConfirmation(ConfirmData data) { confirmed = data; }
        @Override public void showState(FieldValueInfo state) { }
        @Override public void showErrorMessage(String text) { error = text; }
        @Override public void hideErrorMessage(kotlin.jvm.functions.Function0<Unit> onHidden) { }
        @Override public void openQrScanner(String coin) { }
        @Override public void showRetryError(Function0<Unit> retry) { }
        @Override public void onFeeChanged(GasFee fee) { }
        @Override public void onCancel() { }
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Polls the condition up to 200 times, each round running queued main-looper tasks and then
     * sleeping 25 ms, so it waits roughly five seconds at most. On timeout it returns quietly and
     * leaves the following assertion to fail.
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
        component.lumiDatabase.get().backupDao().insert(new CredentialEntity("a@b.c", new Seed(new byte[]{1}), new Mnemonic("w"), "main", "u1", 0)).blockingAwait();
        component.priceGatewayProvider.get().saveBalances(Collections.singletonList(new FiatCurrency("Euro", "EUR", new BigDecimal("0.5"), true))).blockingAwait();
        String own = "xdc9858effd232b4033e47d90003d41ec34ecaeda94";
        // The local server keys balances by the same hex with a 0x prefix in place of xdc.
        // 2,500,000,000,000,000,000 base units is 2.5 XDC at 18 decimals, which is why 3 is
        // refused and 1 accepted below.
        LocalServer.start().tokens.xdcBalances.put("0x9858effd232b4033e47d90003d41ec34ecaeda94", new BigInteger("2500000000000000000"));
        XdcStore store = component.xdcGateway.get();
        store.saveXdcWallet(new XdcWallet("XDC Network", "XDC", "", false, BigDecimal.ZERO, BigDecimal.ZERO, 2, 18, 999, 999, 0L,
                BigInteger.ZERO, BigInteger.ZERO, own, 0, "")).blockingAwait();
        store.saveFee(0, store.getTokenBalance(BlockTag.LATEST, own).blockingGet()).blockingAwait();
        XdcWallet wallet = store.getXdcWallets().blockingFirst().value;

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SendAmountFragment fragment = new SendAmountFragment();
        Bundle arguments = new Bundle();
        // FeeArgsWriter fills the arguments bundle from the stored wallet and an empty field
        // state. It has to run before setArguments.
        new FeeArgsWriter(wallet, new FieldValueInfo(), null).invoke(arguments);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits until the presenter has a selected fee, so the send button is pressed only once
        // fee data is in place.
        await(() -> fragment.presenter.selectedFee != null);
        EditText value = host.findViewById(R.id.edit_value);
        EditText address = host.findViewById(R.id.edit_address);

        address.setText("xdc2222222222222222222222222222222222222222");
        value.setText("3");
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> host.error != null);
        // 3 exceeds the 2.5 XDC balance, so the fragment reports the money error string instead of
        // a confirmation.
        assertEquals(host.getString(R.string.activity_amount_money_error), host.error);

        value.setText("1");
        host.findViewById(R.id.button_send_next).performClick();
        await(() -> host.confirmed != null);
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so 1
        // and 1.00 would not be equal.
        assertEquals(0, BigDecimal.ONE.compareTo(host.confirmed.amount));
        assertEquals("xdc2222222222222222222222222222222222222222", host.confirmed.addressTo);
        // No custom fee was chosen, so the confirmation is expected to carry the default gas
        // price.
        assertEquals(GasFee.DEFAULT_GAS_PRICE, host.confirmed.xdcFee.gasPrice);
    }
}

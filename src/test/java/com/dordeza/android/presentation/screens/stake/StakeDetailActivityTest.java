/*
 * A Robolectric test that builds a TON wallet from a fixed mnemonic through the app's gateways,
 * registers its address on the LocalServer as deployed with 3 TON, and puts 20 TON for it in the
 * pool's stakes. From the main screen's wallet list it finds the stake card in the TON group,
 * checks the total and taps the card. On the stake detail screen it checks the balance and the
 * info page, then the deposit and withdraw buttons. The withdrawal succeeds when the server
 * credits the stake back less the fee and drops the pool entry. waitUntil() does not assert by
 * itself, so each wait is followed by its own assert.
 */
package com.dordeza.android.presentation.screens.stake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.stake.info.StakeInfoFragment;
import app.stake.withdraw.WithdrawTonStakeDialog;
import app.ton.briverix.repository.EverStore;
import app.ton.transfer.TonWithdrawParams;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A TON stake from the main screen: its balance and the pool's terms show (the info page without pull to refresh), depositing more opens the deposit screen, and withdrawing it gets the stake back from the pool on the local server. */
@RunWith(RobolectricTestRunner.class)
public class StakeDetailActivityTest {
    /**
     * One TON in nanotons; the server keeps balances and stakes in nanotons.
     */
    private static final long TON = 1_000_000_000L;

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 50 ms, about 20 seconds; a condition that is never met just returns,
        // and the caller's assert catches it.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static app.wallet.group.ListItem.Wallet.Stake card(app.wallet.list.WalletsFragment list) {
        // The first Stake item inside any TON group of the list, or null while none is shown.
        return (app.wallet.group.ListItem.Wallet.Stake) list.presenter.items.stream().filter(it -> it instanceof app.wallet.group.ListItem.WalletGroup.TonGroup)
                .flatMap(it -> ((app.wallet.group.ListItem.WalletGroup) it).getGroupItems().stream())
                .filter(it -> it instanceof app.wallet.group.ListItem.Wallet.Stake).findFirst().orElse(null);
    }

    @Test
    public void stakeShowsAndWithdrawingReturnsItFromThePool() throws Exception {
        // The server this call returns is the one the test fills with balances and stakes.
        LocalServer server = LocalServer.start();
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // The profile is added before its credential, and the chain blocks until both are stored.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        component.generalGateway.get().setAuthorized(true);
        EverStore store = component.tonGateway.get();
        // The wallet is created from the stored credential first, and the first emission of the
        // observer below carries it.
        new WalletLoader(component.keyChain.get(), store).fetchWallet(false).blockingGet();
        TonWallet wallet = new WalletsObserver(store).observeWallets().blockingFirst().value;
        server.tonDeployed.add(wallet.address);
        server.tonBalances.put(wallet.address, 3 * TON);
        Map<String, Long> pool = new HashMap<>();
        pool.put(wallet.address, 20 * TON);
        // The pool's map holds the stake by wallet address; the test keeps the same map to check
        // the entry is gone at the end.
        server.tonStakes.put(TonWithdrawParams.POOL_ADDRESS, pool);

        // the stake's card in the TON group of the main screen's wallet list (after the main screen's sync), tapped as its holder reports it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.wallet.list.WalletsFragment list = (app.wallet.list.WalletsFragment) com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) main.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
        waitUntil(() -> card(list) != null);
        // the main screen's total: the wallet's 3 TON and its 20 TON stake at the local server's EVER rate
        String total = new java.math.BigDecimal(23).multiply(server.coin("EVER").get("price").getAsBigDecimal()) + " USD";
        waitUntil(() -> total.equals(((TextView) main.findViewById(R.id.text_total_balance)).getText().toString()));
        assertEquals(total, ((TextView) main.findViewById(R.id.text_total_balance)).getText().toString());
        app.wallet.group.ListItem.Wallet.Stake card = card(list);
        // The stake is tapped as its card reports it, with the parent wallet's id and its own.
        list.onStakeClick(card.getParentWalletId(), card.getId());
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StakeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen gets the wallet under the extra "args_wallet".
        assertEquals(wallet.address, ((TonWallet) intent.getParcelableExtra("args_wallet")).address);
        StakeDetailActivity screen = Robolectric.buildActivity(StakeDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The balance shown is the 20 TON stake.
        assertTrue(((TextView) screen.findViewById(R.id.text_wallet_balance)).getText().toString().startsWith("20"));
        StakeInfoFragment info = (StakeInfoFragment) ((app.stake.detail.StakeDetailPagerAdapter) ((androidx.viewpager.widget.ViewPager)
                screen.findViewById(R.id.pager_wallet_details)).getAdapter()).fragments.get(1);
        // The info list fills only after the pool's terms load.
        waitUntil(() -> info.mAdapter.getItemCount() > 1);
        assertTrue(info.mAdapter.getItemCount() > 1);
        // the info page takes no pull to refresh
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.pager_wallet_details)).setCurrentItem(1);
        assertFalse(screen.findViewById(R.id.layout_wallet_refresh).isEnabled());

        // the buttons take one click a second; depositing more opens the deposit screen on the stake's wallet
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.findViewById(R.id.btDepositMore).performClick();
        // Taken at once because the tap starts the deposit screen synchronously.
        Intent deposit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddStakeActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(wallet.address, ((TonWallet) deposit.getParcelableExtra("arg_wallet")).address);
        // Another two seconds pass, so the withdraw tap also falls outside the one-click-a-second
        // rule.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        screen.findViewById(R.id.btWithdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The withdraw button shows a dialog tagged "WithdrawStakeDialog", and its confirm button
        // sends the withdrawal.
        WithdrawTonStakeDialog dialog = (WithdrawTonStakeDialog) screen.getSupportFragmentManager().findFragmentByTag("WithdrawStakeDialog");
        dialog.getView().findViewById(R.id.button_confirm).performClick();
        // the wallet pays the pool's fee and gets its 20 TON stake back
        waitUntil(() -> server.tonBalances.get(wallet.address) == 3 * TON - Long.parseLong(TonWithdrawParams.FEE_NANOTONS) + 20 * TON);
        // In nanotons: 3 × 10⁹ − the fee + 20 × 10⁹.
        assertEquals(3 * TON - Long.parseLong(TonWithdrawParams.FEE_NANOTONS) + 20 * TON, (long) server.tonBalances.get(wallet.address));
        // The server has removed the wallet's entry from the same pool map put into tonStakes
        // above.
        assertFalse(pool.containsKey(wallet.address));
    }
}

package app.exchange.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.exchange.model.WalletListItem;
import app.exchange.model.WalletRole;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exchange's wallet list filters by the query and puts the unavailable wallets under their title. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeWalletsFragmentTest {

    /** The screens that open the list (the trade and withdraw screens) hear when a choice is done. */
    public static class Host extends FragmentActivity implements ExchangeWalletsFragment.ExchangeWalletsHost {
        boolean done;

        @Override
        public void onSelectionDone() {
            done = true;
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void walletListFiltersAndTitlesTheUnavailableWallets() {
        // The component cannot make the wallet creators yet (their gateways wait on the chains part);
        // this list adds no wallet, so none is needed.
        AppComponent component = App.getAppComponent();
        component.createEthWalletUseCase = () -> null;
        component.createBtcWalletUseCase = () -> null;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ArrayList<WalletListItem> items = new ArrayList<>();
        items.add(new WalletListItem.Group("Tether", "USDT", new ArrayList<>()));
        items.add(new WalletListItem.UnavailableWallet("Monero", "XMR"));
        items.add(new WalletListItem.UnavailableWallet("Tezos", "XTZ"));
        ExchangeWalletsFragment fragment = new ExchangeWalletsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("exchange_wallets", items);
        arguments.putSerializable("selection_type", WalletRole.WALLET_FROM);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(host.getString(R.string.exchange_wallets_from_title),
                ((TextView) fragment.getView().findViewById(R.id.text_title)).getText().toString());
        RecyclerView list = fragment.getView().findViewById(R.id.list_wallets);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(fragment.adapter.getCurrentList().get(1) instanceof WalletListItem.UnavailableTitle);

        ((EditText) fragment.getView().findViewById(R.id.edit_search_wallets)).setText("xtz");
        assertEquals(2, itemCountAfterDiff(list, 2));
        ((EditText) fragment.getView().findViewById(R.id.edit_search_wallets)).setText("dash");
        assertEquals(0, itemCountAfterDiff(list, 0));
    }

    /** The adapter is a ListAdapter: it diffs a new list on a background thread, then posts it. */
    private static int itemCountAfterDiff(RecyclerView list, int expected) {
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != expected; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getAdapter().getItemCount();
    }
}

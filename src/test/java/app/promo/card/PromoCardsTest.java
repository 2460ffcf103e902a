/*
 * Loads one promo card into the local server's list and saves a profile and credential. It then
 * opens the main screen, whose sync brings the card into the wallet list's presenter items.
 * Tapping the card must start the promo screen with that card, and closing it must drop it from
 * the list while the stored card stays, marked hidden. The server's card list is shared with other
 * tests, so it is cleared before use and again in a finally block.
 */
package app.promo.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.wallet.group.ListItem;
import app.wallet.list.WalletsFragment;
import app.wallet.model2.PromoCard;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.main.promo.PromoCardActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's sync brings the back end's promo card to the wallet list; tapping it opens its screen; closing the card hides it for good. */
@RunWith(RobolectricTestRunner.class)
public class PromoCardsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        androidkeystore.AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void syncedCardShowsAndClosingItHidesIt() throws Exception {
        // Gives the test the server instance whose promoCards list it fills below.
        LocalServer server = LocalServer.start();
        // The card's fields follow the back end's JSON, and "_id" is the id that the tap and close
        // calls use later.
        JsonObject card = new JsonObject();
        card.addProperty("_id", "card-staking");
        card.addProperty("title", "Stake TON");
        card.addProperty("sorting", 1);
        card.addProperty("disabled", false);
        // Clears the list first, so this card is the only one the sync can bring.
        server.promoCards.clear();
        server.promoCards.add(card);
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();

        // The finally block empties the server's list even when showAndClose fails, so later tests
        // never see this card.
        try {
            showAndClose(component);
        } finally {
            server.promoCards.clear();
        }
    }

    private static void showAndClose(AppComponent component) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The wallet list is page 0 of the pager inside the main wallet fragment, which is found
        // by its tag.
        WalletsFragment wallets = (WalletsFragment) com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment.getPagerAdapter(
                (com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment) activity.getSupportFragmentManager().findFragmentByTag("MainWalletFragment")).getFragment(0);
        // Waits until the presenter's items include the card, which shows the sync has delivered
        // it.
        await(() -> hasPromo(wallets.presenter.items));

        // tapping the card opens its screen with the stored card (past the screens the main screen started as it opened)
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        // Taps the card by the id the server gave it.
        wallets.onPromoClick("card-staking");
        // peek waits without consuming the intent, and the next line takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromoCardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("card-staking", ((PromoCard) opened.getParcelableExtra("promo_card")).id);

        wallets.onPromoRemoveClick("card-staking");
        // Waits for both effects of closing: the card gone from the list, and the stored first
        // card flagged hidden.
        await(() -> !hasPromo(wallets.presenter.items) && component.promoGateway.get().observePromos().blockingFirst().get(0).isHidden);
        List<PromoCard> stored = component.promoGateway.get().observePromos().blockingFirst();
        // Closing keeps the card in storage instead of deleting it, so exactly one stored card
        // remains.
        assertEquals(1, stored.size());
        assertEquals(false, stored.get(0).isSelected);
    }

    /**
     * Matches only promo items whose id is the test card's id. Any other item type or id is
     * ignored.
     */
    private static boolean hasPromo(List<? extends ListItem> items) {
        for (ListItem item : items) {
            if (item instanceof ListItem.Promo && "card-staking".equals(item.getId())) return true;
        }
        return false;
    }

    /**
     * Each of at most 200 rounds advances the main looper's clock 100 ms and sleeps 50 ms. The
     * closing assertion fails the test after about 10 seconds of real sleeping.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Robolectric test that builds the promo card screen from a card passed in its intent, checks the
 * texts and title colour it draws, then taps its button and reads the link handed to the browser
 * fragment. The keystore provider and local server start once for the class. Before the screen is
 * built, the test marks the user authorized through the app component. It then moves the main
 * looper clock forward so the screen's posted work runs before any view is read.
 */
package com.dordeza.android.presentation.screens.main.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.browser.BrowserFragment;
import app.wallet.model2.PromoCard;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A promo card from the main screen shows its texts in its text theme, and its button opens the card's link in the browser. */
@RunWith(RobolectricTestRunner.class)
public class PromoCardActivityTest {

    /**
     * Runs once before the test: the keystore provider is installed first, then the local server
     * is started, before any screen is built.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void cardOpensItsLinkInTheBrowser() {
        App.getAppComponent().generalGateway.get().setAuthorized(true);
        // The constructor is positional. The checks below bind "Buy" to the button, "Promo" to the
        // title, "A card" to the description and "Terms" to the footer. The third argument is the
        // link the button must open.
        PromoCard card = new PromoCard("1", "Buy", "http://127.0.0.1/promo", "", "", 0, "A card", false, "Terms", "", "", "",
                "", 0, "Promo", 0, "", "", true, false, 0, false);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PromoCardActivity.class.getName()).putExtra("promo_card", card);
        PromoCardActivity activity = Robolectric.buildActivity(PromoCardActivity.class, intent).setup().get();
        // Robolectric's main looper is paused, so its clock is moved two seconds ahead to run
        // posted and delayed work before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.text_promo_title)).getCurrentTextColor());
        assertEquals("Promo A card Terms Buy", ((TextView) activity.findViewById(R.id.text_promo_title)).getText() + " " + ((TextView) activity.findViewById(R.id.text_promo_description)).getText()
                + " " + ((TextView) activity.findViewById(R.id.text_promo_footer)).getText() + " " + ((TextView) activity.findViewById(R.id.button_promo)).getText());

        // The click is followed by idle() so the fragment transaction it queues is committed
        // before the fragment manager is searched by tag.
        activity.findViewById(R.id.button_promo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BrowserFragment browser = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("BrowserFragment");
        // If no fragment was added under that tag, browser is null and this line ends the test
        // with an exception instead of an assertion message.
        assertEquals("http://127.0.0.1/promo", browser.requireArguments().getString("start_url"));
    }
}

/*
 * Shows the promo dialog for a code whose end time is passed in its arguments, then checks that
 * its content text holds that time as day, short month and year, and that its okay button
 * dismisses it.
 */
package app.exchange.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;

import app.exchange2.ExchangePromo;

import com.dordeza.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promo dialog tells until when the code runs, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodesDialogTest {

    @BeforeClass
    public static void setUp() {
        // Runs once, before any test of the class builds an activity.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void dialogShowsTheCodesEndAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        long end = 1_900_000_000_000L;
        PromoCodesDialog dialog = new PromoCodesDialog();
        Bundle arguments = new Bundle();
        // The dialog reads its promo from the "promo_code" key; the third value is the end time in
        // milliseconds, the same value the expected date below is built from.
        arguments.putParcelable("promo_code", new ExchangePromo(true, "ZEROFEE", end));
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "PromoCodesDialog");
        // show() commits asynchronously, so the looper is idled before getView() is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected date uses the default locale, so it follows whatever locale the run has.
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(end));
        TextView content = dialog.getView().findViewById(R.id.text_promo_codes_content);
        assertEquals(activity.getString(R.string.promo_codes_dialog_content, date), content.getText().toString());
        dialog.getView().findViewById(R.id.text_promo_codes_okay).performClick();
        // Dismissal also goes through the fragment manager, so the looper is idled again before
        // the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PromoCodesDialog"));
    }
}

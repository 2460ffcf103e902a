package app.exchange.details.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;

import app.exchange.details.ExchangeDetailsListener;
import app.exchange.model3.ExchangeProvider;
import app.exchange.model3.ExchangeStatus;
import app.exchange.model3.RateType;
import app.exchange2.ExchangeTransaction;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A finished exchange's details: its rate, its id, and a support mail that names it. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeDetailsFragmentTest {

    /** The exchange transaction screen hosts the details and opens their links. */
    public static class Host extends FragmentActivity implements ExchangeDetailsListener {
        @Override
        public void openUrl(String url) {
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void detailsShowTheRateAndMailSupport() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ExchangeTransaction exchange = new ExchangeTransaction("ex-1", ExchangeStatus.FINISHED, "BTC", "ETH", "0xabc",
                "1pay", null, "inhash", new BigDecimal("30"), "outhash", new BigDecimal("2"), "tx-77", 1_700_000_000_000L,
                ExchangeProvider.CHANGELLY, null, null, RateType.FIXED);
        ExchangeDetailsFragment fragment = new ExchangeDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("exchange", exchange);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.getView();
        assertEquals("tx-77", ((TextView) view.findViewById(R.id.text_transaction_id)).getText().toString());
        String rate = ((TextView) view.findViewById(R.id.text_exchange_rate)).getText().toString();
        assertTrue(rate, rate.contains("BTC") && rate.contains("15") && rate.contains("ETH"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.text_contact_support).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("tx-77"));
    }
}

/*
 * Checks the exchange gateway against the local server's data. The currency list must have as many
 * entries as the server holds, including USDT. The WELCOME promo must be available, with an end
 * time converted from seconds to milliseconds. An unknown code must fail with an AppException
 * carrying the service's message.
 */
package app.exchange.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import app.error.AppException;
import app.exchange2.ExchangeCurrency;
import app.exchange2.ExchangePromo;

import com.dordeza.android.App;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exchange gateway's rules on the service's answers: USDT's service code, promo codes applied or refused. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRepositoryTest {
    private static LocalServer server;

    /** Later test classes run on the real schedulers. */
    @org.junit.AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
        // With io work on the calling thread, each blockingGet waits on a chain that completes on
        // the test thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Test
    public void currenciesAndPromoCodes() {
        OrderApi gateway = App.getAppComponent().exchangeGatewayProvider.get();
        List<ExchangeCurrency> currencies = gateway.getOrderHistory().blockingGet();
        // One currency per entry the server holds, so none are dropped or added.
        assertEquals(server.exchangeCurrencies.size(), currencies.size());
        assertTrue(currencies.stream().anyMatch(currency -> currency.shortName.equals("USDT")));

        ExchangePromo promo = gateway.getTransaction("user-1", "WELCOME").blockingGet();
        assertTrue(promo.available);
        // The server gives dateEnd in seconds and the gateway in milliseconds; for example, 100
        // becomes 100000.
        assertEquals(server.promoCodes.get("WELCOME").get("dateEnd").getAsLong() * 1000L, promo.dateEnd);
        try {
            gateway.getTransaction("user-1", "NO-SUCH-CODE").blockingGet();
            fail("an unknown promo code is refused");
        } catch (RuntimeException refused) {
            assertTrue(refused.getCause() instanceof AppException);
            // The message is the service's text, passed through unchanged.
            assertEquals("promo code not found", refused.getCause().getMessage());
        }
    }
}

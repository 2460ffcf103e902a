/*
 * Drives the sell gateway built by the app component against the local sell service. The test
 * reads the coins and the BTC/USD limits, then quotes the minimum and places an order for it. It
 * then checks that the order moves from NEW to PAID after the pay-in call. An order of 0.00001 BTC
 * is refused with an AppException.
 */
package app.exchange.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.error.AppException;
import app.wallet.sell2.SellLimits;
import app.wallet.sell2.SellPayment;
import app.wallet.sell2.SellQuote;
import app.wallet.sell2.TransactionStatus;

import com.dordeza.android.App;

import java.math.BigDecimal;

import androidkeystore.AndroidKeyStoreProvider;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sell gateway as the component builds it, on the local server's sell service: limits, a quote, an order in the limits, its pay-in. */
@RunWith(RobolectricTestRunner.class)
public class SellRepositoryImplTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void quotesSellsInTheLimitsAndRefusesOthers() {
        ExchangeHistoryApi sell = App.getAppComponent().sellGatewayProvider.get();
        // The service's first digital currency must be BTC.
        assertTrue(sell.getCoins().blockingGet().digitalCurrencies.get(0).shortName.equals("BTC"));
        SellLimits limits = sell.getMinimalAmount("btc", "USD").blockingGet();
        // The minimum comes back with five decimal places.
        assertEquals(5, limits.digitalLimit.min.scale());

        // Quoting at exactly the minimum must succeed.
        SellQuote quote = sell.createExchange("btc", "USD", limits.digitalLimit.min, "wallet-1").blockingGet();
        assertTrue(quote.fiatAmount.compareTo(BigDecimal.valueOf(19)) > 0);
        // The quote's own amounts and id are passed back, so the order matches the quote.
        SellPayment payment = sell.createTransaction("btc", "USD", quote.digitalAmount, quote.fiatAmount, quote.quoteId,
                "bc1qrefund", "wallet-1", null, null, null).blockingGet();
        // The redirect must end with the new order's id.
        assertTrue(payment.redirectData.endsWith(payment.orderId));
        assertEquals(TransactionStatus.NEW, sell.getExchangeRate(payment.orderId, "wallet-1").blockingGet().status);
        // Calling requestRefund with the quoted amount and a hash is the step that turns the order
        // from NEW to PAID.
        sell.requestRefund(quote.digitalAmount, payment.orderId, "hash-1", "wallet-1").blockingAwait();
        assertEquals(TransactionStatus.PAID, sell.getExchangeRate(payment.orderId, "wallet-1").blockingGet().status);

        // On a Completable, blockingGet returns the error instead of throwing it, so the refusal
        // can be checked as a value.
        Throwable refused = sell.createTransaction("btc", "USD", new BigDecimal("0.00001"), BigDecimal.ONE, quote.quoteId,
                "bc1qrefund", "wallet-1", null, null, null).ignoreElement().blockingGet();
        assertTrue(refused instanceof AppException);
    }
}

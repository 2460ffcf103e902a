/*
 * Checks TypeFilter's account filtering over a mixed ETH history: two transfers and two exchange
 * entries, each with one leg transaction and a null in the other leg slot, every transaction
 * carrying account 0 or 1. A filter built with an account keeps, in input order, that account's
 * transfers and the exchanges whose leg belongs to it, and drops the rest.
 */
package app.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.exchange.model3.ExchangeProvider;
import app.exchange.model3.ExchangeStatus;
import app.exchange.model3.RateType;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryTransactionEntry;
import app.wallet.model2.EthTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An ETH wallet's history (the type filter, by the wallet's account): its own transfers and the exchanges it paid or received. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypeFilterTest {

    /**
     * Only the hash and the account index vary between transactions; every other field is fixed.
     */
    private static EthTransaction eth(String hash, int account) {
        return new EthTransaction(hash, account, BigInteger.ONE, "", "ETH", "USD", BigDecimal.ONE, 1000L, "0xa", "0xb", BigInteger.ZERO, BigDecimal.ZERO, 1, true, 0);
    }

    @Test
    public void keepsTheAccountsTransfersAndExchangeLegs() {
        // Both exchange entries share this one exchange record, so only their legs tell them
        // apart.
        ExchangeTransaction exchange = new ExchangeTransaction("x", ExchangeStatus.FINISHED, "BTC", "ETH", "0xb", null, null, null,
                BigDecimal.ONE, "h2", BigDecimal.ONE, "u", 500L, ExchangeProvider.CHANGELLY, null, null, RateType.DYNAMIC);
        HistoryEntry own = new HistoryTransactionEntry(3000L, eth("h1", 1));
        HistoryEntry other = new HistoryTransactionEntry(2000L, eth("h3", 0));
        HistoryEntry received = new HistoryExchangeEntry(500L, null, eth("h2", 1), exchange);
        HistoryEntry otherExchange = new HistoryExchangeEntry(400L, eth("h4", 0), null, exchange);

        List<HistoryEntry> history = Arrays.asList(own, other, received, otherExchange);
        // Account 1 keeps own (h1) and received (h2 in the second leg slot); account 0 keeps other
        // (h3) and otherExchange (h4 in the first leg slot).
        assertEquals(Arrays.asList(own, received), new TypeFilter<>(1).apply(history));
        assertEquals(Arrays.asList(other, otherExchange), new TypeFilter<>(0).apply(history));
    }
}

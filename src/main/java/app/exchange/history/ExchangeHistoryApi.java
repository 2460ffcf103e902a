package app.exchange.history;

import app.wallet.model2.Optional;
import app.wallet.sell2.SellCurrencies;
import app.wallet.sell2.SellLimits;
import app.wallet.sell2.SellOrder;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.SellPayment;
import app.wallet.sell2.SellQuote;
import app.wallet.sell2.SellTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import o0.b.g;
import o0.b.w;

/**
 * Sell-side calls: history, single transaction lookup, rates, coins, quotes, limits, payments and
 * refunds. Amounts are BigDecimal and gas values BigInteger, so no precision is lost before an
 * implementation uses them.
 */
public interface ExchangeHistoryApi {

    g<List<SellTransaction>> loadHistory    ();
    /**
     * The transaction comes wrapped in Optional, so an unknown id can be reported without null.
     */
    g<Optional<SellTransaction>>     loadTransaction    (String id);
    o0.b.b_2                    saveCurrencies    (List<SellOrder> coins);
    w<SellOrderInfo>              getExchangeRate           (String from, String to);
    w<SellCurrencies>                         getCoins                  ();
    w<SellQuote>              createExchange            (String from, String to, BigDecimal sellAmount, String fiatAmount);
    w<SellLimits>             getMinimalAmount          (String from, String to);
    w<SellPayment>                getExchangeStatus         (String mode, String id1, BigDecimal cryptoAmount, BigDecimal fiatAmount, String fiatCurrency, String fiatAddress, String callbackUrl, BigInteger gasPrice, BigInteger gasLimit, BigInteger nonce);
    o0.b.b_2               createRefundRequest   (BigDecimal amount, String from, String to, String fiatAddress);
    w<SellQuote>                  estimateExchangeRequest    (String from, String to, BigDecimal sellAmount, String fiatAddress);

}

/*
 * Declares the sell and exchange repository contract in RxJava types. Stored history and single
 * transactions come as Flowable streams, with the single transaction wrapped in Optional. One-shot
 * lookups and order creation return Single, and saving and refund requests return Completable.
 */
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

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.Completable;

public interface ExchangeHistoryApi {

    Flowable<List<SellTransaction>> loadHistory    ();
    Flowable<Optional<SellTransaction>>     loadTransaction    (String id);
    Completable                    saveCurrencies    (List<SellOrder> coins);
    Single<SellOrderInfo>              getExchangeRate           (String from, String to);
    Single<SellCurrencies>                         getCoins                  ();
    /**
     * createExchange takes fiatAmount as a String in the slot where estimateExchange takes
     * fiatAddress.
     */
    Single<SellQuote>              createExchange            (String from, String to, BigDecimal sellAmount, String fiatAmount);
    Single<SellLimits>             getMinimalAmount          (String from, String to);
    /**
     * Ten positional parameters repeat the String, BigDecimal and BigInteger types, so swapped
     * arguments still compile, and callers must follow this exact order.
     */
    Single<SellPayment>                createTransaction         (String mode, String id1, BigDecimal cryptoAmount, BigDecimal fiatAmount, String fiatCurrency, String fiatAddress, String callbackUrl, BigInteger gasPrice, BigInteger gasLimit, BigInteger nonce);
    Completable               requestRefund   (BigDecimal amount, String from, String to, String fiatAddress);
    Single<SellQuote>                  estimateExchange    (String from, String to, BigDecimal sellAmount, String fiatAddress);

}

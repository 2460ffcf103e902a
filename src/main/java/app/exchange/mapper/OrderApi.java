/*
 * Declares the exchange data contract in RxJava types. One-shot reads return Single, and writes
 * such as saveTransactions, updateOrderStatus and confirmOrders return Completable. observeOrders
 * and getOrderDetails return Flowable streams, and getOrderDetails wraps each transaction in the
 * app's Optional type. Quotes, limits and order creation take amounts as BigDecimal and a
 * RateType. loadTransactions pages by offset and limit for a wallet, with an order id passed
 * alongside. isOnline and setDebugMode are the only synchronous members.
 */
package app.exchange.mapper;

import app.exchange2.ExchangeCurrency;
import app.exchange2.ExchangeOrder;
import app.exchange2.ExchangePair;
import app.exchange2.ExchangePromo;
import app.exchange2.ExchangeQuote;
import app.exchange2.ExchangeTransaction;
import app.exchange.model3.RateType;
import app.wallet.model2.Optional;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface OrderApi {
  boolean isOnline();

  Single<List<ExchangeCurrency>> getOrderHistory();

  io.reactivex.Completable saveTransactions(List<ExchangeTransaction> orders);

  io.reactivex.Completable updateOrderStatus(String orderId, boolean status);

  Flowable<List<ExchangeTransaction>> observeOrders();

  Single<ExchangeTransaction> lookupExchange(String orderId, String walletId, String payInHash);

  Single<Boolean> isPhoneRegistered(String phone);

  Flowable<Optional<ExchangeTransaction>> getOrderDetails(String orderId);

  Single<ExchangePromo> getTransaction(String walletId, String promoCode);

  Single<ExchangeOrder> createExchange(String walletId, String currencyFrom, String currencyTo, String address, BigDecimal amount, String refundAddress, RateType rateType, String rateId, String extraId);

  Single<List<ExchangeTransaction>> loadTransactions(String walletId, int offset, int limit, String orderId);

  Single<List<ExchangePair>> getExchangePairs(String currency);

  Single<ExchangeQuote> getPriceSummary(String currencyFrom, String currencyTo, BigDecimal amountFrom, BigDecimal amountTo);

  io.reactivex.Completable confirmOrders(List<ExchangeCurrency> currencies);

  Single<app.exchange2.ExchangeLimits> getLimits(String walletId, String currencyFrom, String currencyTo, RateType rateType);

  void setDebugMode(boolean enabled);
}

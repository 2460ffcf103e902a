package app.exchange.mapper;

import app.exchange2.ExchangeCurrency;
import app.exchange2.ExchangeOrder;
import app.exchange2.ExchangePair;
import app.exchange2.ExchangePromo;
import app.exchange2.ExchangeQuote;
import app.exchange.model.ExchangeRate;
import app.exchange2.ExchangeTransaction;
import app.exchange.model3.RateType;
import app.wallet.model2.Optional;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Calls returning w, g or b_2 act only through those results; isOnline and setDebugMode act
 * directly.
 */
public interface OrderApi {
  boolean isOnline();

  Single<List<ExchangeCurrency>> getOrderHistory();

  Completable submitOrders(List<ExchangeTransaction> orders);

  Completable updateOrderStatus(String orderId, boolean status);

  Flowable<List<ExchangeTransaction>> observeOrders();

  Single<ExchangeTransaction> createAsset(String walletId, String currency, String address);

  Single<Boolean> isPhoneRegistered(String phone);

  Flowable<Optional<ExchangeTransaction>> getOrderDetails(String orderId);

  Single<ExchangePromo> getAssetInfo(String currencyFrom, String currencyTo);

  /**
   * All nine arguments are positional Strings, BigDecimal and RateType; swapping two String
   * arguments still compiles.
   */
  Single<ExchangeOrder> createOrder(String walletId, String currencyFrom, String currencyTo, String address, BigDecimal amount, String refundAddress, RateType rateType, String rateId, String extraId);

  /**
   * Paged by offset and limit; status narrows the page.
   */
  Single<List<ExchangeTransaction>> getOrdersPage(String walletId, int offset, int limit, String status);

  Single<List<ExchangePair>> getPairs(String currency);

  Single<ExchangeQuote> getPriceSummary(String currencyFrom, String currencyTo, BigDecimal amountFrom, BigDecimal amountTo);

  Completable confirmOrders(List<ExchangeCurrency> currencies);

  /**
   * Unlike getPriceSummary, the amount here is a String, not a BigDecimal.
   */
  Single<ExchangeRate> getRate(String currencyFrom, String currencyTo, String amount, RateType rateType);

  void setDebugMode(boolean enabled);
}

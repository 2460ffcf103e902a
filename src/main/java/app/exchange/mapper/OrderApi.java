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

import o0.b.g;
import o0.b.w;

/**
 * Calls returning w, g or b_2 act only through those results; isOnline and setDebugMode act
 * directly.
 */
public interface OrderApi {
  boolean isOnline();

  w<List<ExchangeCurrency>> getOrderHistory();

  o0.b.b_2 submitOrders(List<ExchangeTransaction> orders);

  o0.b.b_2 updateOrderStatus(String orderId, boolean status);

  g<List<ExchangeTransaction>> observeOrders();

  w<ExchangeTransaction> createAsset(String walletId, String currency, String address);

  w<Boolean> isPhoneRegistered(String phone);

  g<Optional<ExchangeTransaction>> getOrderDetails(String orderId);

  w<ExchangePromo> getAssetInfo(String currencyFrom, String currencyTo);

  /**
   * All nine arguments are positional Strings, BigDecimal and RateType; swapping two String
   * arguments still compiles.
   */
  w<ExchangeOrder> createOrder(String walletId, String currencyFrom, String currencyTo, String address, BigDecimal amount, String refundAddress, RateType rateType, String rateId, String extraId);

  /**
   * Paged by offset and limit; status narrows the page.
   */
  w<List<ExchangeTransaction>> getOrdersPage(String walletId, int offset, int limit, String status);

  w<List<ExchangePair>> getPairs(String currency);

  w<ExchangeQuote> getPriceSummary(String currencyFrom, String currencyTo, BigDecimal amountFrom, BigDecimal amountTo);

  o0.b.b_2 confirmOrders(List<ExchangeCurrency> currencies);

  /**
   * Unlike getPriceSummary, the amount here is a String, not a BigDecimal.
   */
  w<ExchangeRate> getRate(String currencyFrom, String currencyTo, String amount, RateType rateType);

  void setDebugMode(boolean enabled);
}

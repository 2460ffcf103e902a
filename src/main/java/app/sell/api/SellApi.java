/*
 * Declares the Retrofit calls for selling a digital currency for fiat: list currencies, read
 * limits for a pair, create a quote, create an order from it, mark the order done and fetch its
 * payment info. Each method returns an RxJava Single that emits one parsed response or an error.
 * Each path is an absolute URL, so Retrofit ignores the base URL of the instance that builds this
 * interface.
 */
package app.sell.api;

import app.sell.request.SellDoneRequest;
import app.sell.request.SellOrderCreateRequest;
import app.sell.request.SellOrderInfoRequest;
import app.sell.request.SellQuoteRequest;

import app.exchange.model5.BaseResponse;
import app.exchange.model5.CurrenciesResponse;
import app.exchange.model5.LimitsResponse;
import app.exchange.model5.OrderResponse;
import app.exchange.model5.PaymentResponse;
import app.exchange.model5.QuoteResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SellApi {

	@GET("https://api.vendor.example/pay/sells/currencies/list")
	Single<CurrenciesResponse> listCurrencies();

	/**
	 * Both currency codes go in as query parameters, and Retrofit leaves out any parameter whose
	 * value is null.
	 */
	@GET("https://api.vendor.example/pay/sells/limits")
	Single<LimitsResponse> getLimits(@Query("digital_currency") String digitalCurrency, @Query("fiat_currency") String fiatCurrency);

	@POST("https://api.vendor.example/pay/sells/quotes")
	Single<QuoteResponse> createQuote(@Body SellQuoteRequest req);

	@POST("https://api.vendor.example/pay/sells/orders/create")
	Single<OrderResponse> createOrder(@Body SellOrderCreateRequest req);

	@POST("https://api.vendor.example/pay/sells/orders/done")
	Single<BaseResponse> completeOrder(@Body SellDoneRequest req);

	/**
	 * The id fills the order_id placeholder in the path, URL-encoded by Retrofit, while the wallet
	 * id travels in the JSON body.
	 */
	@POST("https://api.vendor.example/pay/sells/orders/{order_id}/info")
	Single<PaymentResponse> fetchOrderInfo(@Body SellOrderInfoRequest req, @Path("order_id") String id);
}

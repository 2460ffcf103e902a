/*
 * Declares the Retrofit endpoints for the payment service, each returning an RxJava Single that
 * emits one parsed response or an error. The absolute URLs in the annotations take precedence over
 * any base URL of the Retrofit instance. The two GETs read currencies and limits. The POSTs send a
 * request object as the JSON body to get a quote, create an order or list orders.
 */
package pay.api;

import pay.request.CreateOrderRequest;
import pay.request.GetQuoteRequest;
import pay.request.OrdersListRequest;
import pay.response.CreateOrderResponse;
import pay.response.CurrenciesResponse;
import pay.response.LimitsResponse;
import pay.response.OrdersListResponse;
import pay.response.QuoteResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PayApi {

    @GET("https://api.payments.example/pay/currencies/list") Single<CurrenciesResponse> listCurrencies();

    @GET("https://api.payments.example/pay/limits") Single<LimitsResponse> getLimits();

    @POST("https://api.payments.example/pay/quotes") Single<QuoteResponse> getQuote(@Body GetQuoteRequest quoteRequest);

    @POST("https://api.payments.example/pay/orders/create") Single<CreateOrderResponse> createOrder(@Body CreateOrderRequest createOrderRequest);

    @POST("https://api.payments.example/pay/orders/list") Single<OrdersListResponse> listOrders(@Body OrdersListRequest ordersListRequest);

}

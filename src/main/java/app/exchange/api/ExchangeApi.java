/*
 * Declares the exchange backend calls as a Retrofit interface. Each method maps to one absolute
 * URL and sends either a path value or a request object as the body. Each returns an RxJava Single
 * that emits one parsed response or an error. Currency lookups use GET, while order estimation,
 * creation, listing, payment marking, minimum amounts and promo status use POST.
 */
package app.exchange.api;

import exchange.request.CreateExchangeRequest;
import exchange.request.EstimateRequest;
import exchange.request.PayinHashRequest;
import exchange.request.RatesRequest;
import exchange.request.TransactionsRequest;
import exchange.request.WalletCodeRequest;

import exchange.response.AmountLimitsResponse;
import exchange.response.CurrencyStatusResponse;
import exchange.response.ListMapResponse;
import exchange.response.OrderDetailsResponse;
import exchange.response.OrderResponse;
import exchange.response.ProviderRangesResponse;
import exchange.response.RateOfferResponse;
import exchange.response.TransactionListResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Exchange service endpoints.
 */
public interface ExchangeApi {
    /**
     * The currency argument replaces the {currency} segment, and Retrofit URL-encodes it unless
     * told otherwise.
     */
    @GET("https://api.backend.example/exchange/currencies/{currency}/list")
    Single<ProviderRangesResponse> getCurrencyList(@Path("currency") String currency);

    @GET("https://api.backend.example/exchange/currencies/list")
    Single<ListMapResponse> listCurrencies();

    @POST("https://api.backend.example/exchange/orders/calc")
    Single<RateOfferResponse> calculateOrder(@Body EstimateRequest payload);

    @POST("https://api.backend.example/exchange/orders/create")
    Single<OrderDetailsResponse> createOrder(@Body CreateExchangeRequest payload);

    @POST("https://api.backend.example/exchange/orders/list")
    Single<TransactionListResponse> listOrders(@Body TransactionsRequest payload);

    /**
     * Takes two inputs: the order id fills the path segment and the payin hash request goes in the
     * body.
     */
    @POST("https://api.backend.example/exchange/orders/{orderId}/paid")
    Single<OrderResponse> markOrderPaid(@Path("orderId") String orderId, @Body PayinHashRequest payload);

    @POST("https://api.backend.example/exchange/orders/minAmount")
    Single<AmountLimitsResponse> getMinAmount(@Body RatesRequest payload);

    @POST("https://api.backend.example/exchange/promo/status")
    Single<CurrencyStatusResponse> getPromoStatus(@Body WalletCodeRequest payload);
}

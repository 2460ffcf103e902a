package pay.api;

import pay.request.CreateOrderRequest;
import pay.request.GetQuoteRequest;
import pay.request.OrdersListRequest;
import pay.response.CreateOrderResponse;
import pay.response.CurrenciesResponse;
import pay.response.LimitsResponse;
import pay.response.OrdersListResponse;
import pay.response.QuoteResponse;

import o0.b.w;

import y0.i0.a;
import y0.i0.f;
import y0.i0.o;

/**
 * Each endpoint carries a full URL, so changing the host means editing every annotation. The last
 * three methods each take one request object; the first two take none.
 */
public interface PayApi {

    @f("https://api.payments.example/pay/currencies/list") w<CurrenciesResponse> listCurrencies();

    @f("https://api.payments.example/pay/limits") w<LimitsResponse> getLimits();

    @o("https://api.payments.example/pay/quotes") w<QuoteResponse> getQuote(@a GetQuoteRequest quoteRequest);

    @o("https://api.payments.example/pay/orders/create") w<CreateOrderResponse> createOrder(@a CreateOrderRequest createOrderRequest);

    @o("https://api.payments.example/pay/orders/list") w<OrdersListResponse> listOrders(@a OrdersListRequest ordersListRequest);

}

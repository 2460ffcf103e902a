package app.network.doge.api;

import app.network.doge.request.AddressRequest;
import app.network.doge.request.RawTransactionRequest;
import app.network.doge.request.TransactionsRequest;
import app.network.doge.response.AddressDataResponse;
import app.network.doge.response.FeesResponse;
import app.network.doge.response.TransactionsResponse;
import app.network.doge.response.TxHashResponse;

import o0.b.w;

import y0.i0.a;
import y0.i0.f;
import y0.i0.o;

public interface DogeApi {

    @f("https://api.coin-proxy.example/proxy/doge/fees")
    w<FeesResponse> getFees();

    /**
     * These three calls share one URL and differ only in the request body, each of which carries a
     * method field from RpcRequest.
     */
    @o("https://api.coin-proxy.example/proxy/doge")
    w<AddressDataResponse> getAddressData(@a AddressRequest request);

    @o("https://api.coin-proxy.example/proxy/doge")
    w<TransactionsResponse> getTransactions(@a TransactionsRequest request);

    @o("https://api.coin-proxy.example/proxy/doge")
    w<TxHashResponse> broadcastTransaction(@a RawTransactionRequest request);
}

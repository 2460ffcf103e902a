/*
 * Declares a Retrofit client for the bch proxy. Each call posts a JSON request object and returns
 * an RxJava Single that emits one parsed response or an error. All four HTTP calls target the same
 * absolute URL, which overrides any base URL, and differ only in the body type. Each body type
 * passes its own method name up to BchRpcRequest. Responses reuse model classes from
 * app.btc.model.
 */
package app.bch.proxy;

import app.bch.proxy.request.AddressTransactionsRequest;
import app.bch.proxy.request.AddressUtxoRequest;
import app.bch.proxy.request.BlockchainInfoRequest;
import app.bch.proxy.request.SendRawTransactionRequest;
import app.btc.model.AddressInfo;
import app.btc.model.AddressTxPage;
import app.btc.model.BlockchainInfo;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BchProxyApi {
  @POST("https://api.coinproxy.example/proxy/bch")
  Single<List<String>> sendRawTransaction(@Body SendRawTransactionRequest request);

  @POST("https://api.coinproxy.example/proxy/bch")
  Single<List<AddressInfo>> getAddressUtxo(@Body AddressUtxoRequest request);

  @POST("https://api.coinproxy.example/proxy/bch")
  Single<BlockchainInfo> getBlockchainInfo(@Body BlockchainInfoRequest request);

  @POST("https://api.coinproxy.example/proxy/bch")
  Single<List<AddressTxPage>> getAddressTransactions(@Body AddressTransactionsRequest request);

  /** Broadcasts raw transactions: sendRawTransaction under the name the broadcaster calls. */
  default Single<List<String>> pushTx(SendRawTransactionRequest request) {
    return sendRawTransaction(request);
  }
}

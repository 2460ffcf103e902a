/*
 * Declares a Retrofit client for the btc proxy, each call returning an RxJava Single with one
 * parsed response or an error. Block info and sending share one POST URL, address info and
 * transaction lookup share a second, and fees come from a GET with no body. Every body extends
 * BtcRpcRequest, whose method field no subclass constructor sets; only setMethod changes it.
 */
package app.btc.proxy;

import app.btc.proxy.request.AddressListRequest;
import app.btc.proxy.request.BtcRpcRequest;
import app.btc.proxy.request.TxHashesRequest;
import app.btc.proxy.request.TxRequest;
import app.btc.proxy.response.AddressInfoResponse;
import app.btc.proxy.response.ApiResponse;
import app.btc.proxy.response.BlockInfoResponse;
import app.btc.proxy.response.TransactionsResponse;
import app.model.dto.BtcFeesResponseModel;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BtcProxyApi {
  @POST("https://api.coinproxy.example/proxy/btc")
  Single<BlockInfoResponse> getBlockInfo(@Body BtcRpcRequest request);

  @POST("https://api.coinproxy.example/proxy/v2/btc")
  Single<AddressInfoResponse> getAddressInfo(@Body AddressListRequest request);

  @POST("https://api.coinproxy.example/proxy/v2/btc")
  Single<TransactionsResponse> getTransactions(@Body TxHashesRequest request);

  @GET("https://api.coinproxy.example/btcfees/fees")
  Single<List<BtcFeesResponseModel>> getFees();

  /**
   * Returns the bare ApiResponse, so only error and status come back typed.
   */
  @POST("https://api.coinproxy.example/proxy/btc")
  Single<ApiResponse> sendTransaction(@Body TxRequest request);
}

package app.bch.proxy;

import app.bch.proxy.request.AddressTransactionsRequest;
import app.bch.proxy.request.AddressUtxoRequest;
import app.bch.proxy.request.BlockchainInfoRequest;
import app.bch.proxy.request.SendRawTransactionRequest;
import app.btc.model.AddressInfo;
import app.btc.model.AddressTxPage;
import app.btc.model.BlockchainInfo;

import java.util.List;

import o0.b.w;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All four calls post to one URL. The method name that each request constructor sets selects the
 * operation.
 */
public interface BchProxyApi {
  @POST("https://api.coinproxy.example/proxy/bch")
  w<List<String>> sendRawTransaction(@Body SendRawTransactionRequest request);

  @POST("https://api.coinproxy.example/proxy/bch")
  w<List<AddressInfo>> getAddressUtxo(@Body AddressUtxoRequest request);

  /**
   * Unlike the other calls, this reply is a single object rather than a list.
   */
  @POST("https://api.coinproxy.example/proxy/bch")
  w<BlockchainInfo> getBlockchainInfo(@Body BlockchainInfoRequest request);

  @POST("https://api.coinproxy.example/proxy/bch")
  w<List<AddressTxPage>> getAddressTransactions(@Body AddressTransactionsRequest request);
}

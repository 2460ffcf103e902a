/*
 * Declares a Retrofit service for coin and fiat rates; each method targets a fixed absolute URL
 * and returns an RxJava Single that emits one decoded response or an error. The GET calls take
 * their inputs from the path and the query string, while the POST calls send one request object as
 * the body.
 */
package app.wallet.coinrates.api;

import app.wallet.coinrates.request.CmcListRequest;
import app.wallet.coinrates.request.HistoryRequest;
import app.wallet.coinrates.request.LastOhlcvRequest;
import app.wallet.coinrates.response.CmcListResponse;
import app.wallet.coinrates.response.FiatRatesResponse;
import app.wallet.coinrates.response.HistoryResponse;
import app.wallet.coinrates.response.LatestRateResponse;
import app.wallet.coinrates.response.OhlcvResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoinRatesApi {

  /**
   * The coin argument fills the {coin} path segment, and fiat is sent as the convert query
   * parameter.
   */
  @GET("https://api.app.example/coinrates/{coin}/latest")
  Single<LatestRateResponse> getCoinRate(@Path("coin") String coin, @Query("convert") String fiat);

  @POST("https://api.app.example/coinrates/cmc/list")
  Single<CmcListResponse> listCmcCoins(@Body CmcListRequest requestBody);

  @POST("https://api.app.example/coinrates/cmc/history")
  Single<HistoryResponse> getPriceHistory(@Body HistoryRequest body);

  @POST("https://api.app.example/coinrates/cmc/ohlcv/last")
  Single<OhlcvResponse> getOhlcvLast(@Body LastOhlcvRequest body);

  @GET("https://api.app.example/fiatrates/usd/latest/")
  Single<FiatRatesResponse> getFiatRates();
}

/*
 * Declares a Retrofit service with two POST calls, for promo news and promo cards; each sends its
 * request object as the body and returns a Single that emits one decoded response.
 */
package app.wallet.promo.api;

import app.wallet.promo.request.CardListRequest;
import app.wallet.promo.request.NewsListRequest;
import app.promo.response.PromoCardResponse;
import app.promo.response.PromoNewsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromoApi {

  @POST("https://api.app.example/promo/pnews/list")
  Single<PromoNewsResponse> listNews(@Body NewsListRequest body);

  @POST("https://api.app.example/promo/cards/list")
  Single<PromoCardResponse> listCards(@Body CardListRequest body);
}

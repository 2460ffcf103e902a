/*
 * Declares promo card access: local streams of all cards or of selected cards, a remote fetch
 * taking an enabled flag with a page and limit, saves of one or many cards, and an update keyed by
 * an int index.
 */
package app.promo;

import app.wallet.model2.PromoCard;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface PromoRepository {

    io.reactivex.Completable updatePromoSorting(int index);

    Flowable<List<PromoCard>> observeSelectedPromos();

    Flowable<List<PromoCard>> observePromos();

    Single<List<PromoCard>> fetchPromos(boolean enabled, int page, int limit);

    io.reactivex.Completable savePromos(List<PromoCard> promos);

    io.reactivex.Completable savePromo(PromoCard promoCard);

}

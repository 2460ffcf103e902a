package app.promo;

import app.wallet.model2.PromoCard;

import java.util.List;

import o0.b.g;
import o0.b.w;

public interface PromoRepository {

    o0.b.b_2 updatePromoSorting(int index);

    g<List<PromoCard>> observeSelectedPromos();

    g<List<PromoCard>> observePromos();

    w<List<PromoCard>> fetchPromos(boolean enabled, int page, int limit);

    o0.b.b_2 savePromos(List<PromoCard> promos);

    o0.b.b_2 savePromo(PromoCard promoCard);

}

/*
 * Holds the PromoRepository through which CardListMerger and CardSaver save card lists.
 */
package app.promo.card;

import r0.s.c.j;

public final class PromoCardStore {
    public final app.promo.PromoRepository promoGateway;

    public PromoCardStore(app.promo.PromoRepository promoGateway) {
        j.e(promoGateway, "promoGateway");
        this.promoGateway = promoGateway;
    }
}

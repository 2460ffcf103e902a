/*
 * Holds one PromoRepository reference, set once in the constructor and exposed as a final field.
 */
package app.promo.card;

import r0.s.c.j;

public final class PromoGatewayHolder {
    public final app.promo.PromoRepository promoGateway;

    public PromoGatewayHolder(app.promo.PromoRepository promoGateway) {
        j.e(promoGateway, "promoGateway");
        this.promoGateway = promoGateway;
    }
}

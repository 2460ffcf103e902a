/*
 * Holds the API service and the resource provider used for promo-code checks. It also defines the
 * two checked exceptions that PromoCodeValidator throws: one for a rejected code and one for a
 * code past its limit. Each carries a message string taken from the resource provider.
 */
package elbevik.promo;

import app.eos.api.EosApiService;
import app.ui.coin.drawable.ResourceProvider;

import r0.s.c.j;

public final class PromoCodeDependencies {
    public final EosApiService eosApiService;
    public final ResourceProvider resourceGateway;

    public static final class PromoCodeInvalidException extends Exception {
        public PromoCodeInvalidException(String message) {
            super(message);
            j.e(message, "message");
        }
    }

    public static final class PromoCodeLimitException extends Exception {
        public PromoCodeLimitException(String message) {
            super(message);
            j.e(message, "message");
        }
    }

    public PromoCodeDependencies(EosApiService eosApiService, ResourceProvider resourceProvider) {
        j.e(eosApiService, "eosApiService");
        j.e(resourceProvider, "resourceGateway");
        this.eosApiService = eosApiService;
        this.resourceGateway = resourceProvider;
    }
}

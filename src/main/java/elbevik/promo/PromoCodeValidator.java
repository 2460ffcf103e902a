/*
 * Maps a promo-code API response either to TRUE or to a thrown exception. A successful response, a
 * null error, or an unrecognized error text all yield TRUE. The two recognized error texts throw
 * PromoCodeInvalidException or PromoCodeLimitException, each with a message read from string
 * resources.
 */
package elbevik.promo;

import app.model.dto.BaseResponse;
import o0.b.d0.j;

public final class PromoCodeValidator<T, R> implements j {
    public final PromoCodeDependencies resources;

    @Override
    public Object apply(Object obj) throws PromoCodeDependencies.PromoCodeInvalidException, PromoCodeDependencies.PromoCodeLimitException {
        Object result;
        BaseResponse baseResponse = (BaseResponse) obj;
        r0.s.c.j.e(baseResponse, "it");
        if (baseResponse.isSuccess()) {
            result = Boolean.TRUE;
        } else {
            String error = baseResponse.getError();
            if (error != null) {
                int hashCode = error.hashCode();
                // An exception is thrown only when both the hashCode test and the equals test on
                // the same branch pass. Any other error text falls through to the TRUE below.
                if (hashCode != -1913714933) {
                    if (hashCode == 1872488080 && error.equals("ERRORS.CODE")) {
                        throw new PromoCodeDependencies.PromoCodeInvalidException(this.resources.resourceGateway.getString(com.dordeza.android.R.string.activity_create_eos_account_promocode_incorrect));
                    }
                } else if (error.equals("ERRORS.CODELIMIT")) {
                    throw new PromoCodeDependencies.PromoCodeLimitException(this.resources.resourceGateway.getString(com.dordeza.android.R.string.activity_create_eos_account_promocode_no_more));
                }
            }
            // Unrecognized failures still return TRUE, so the return value alone does not
            // distinguish them from success.
            result = Boolean.TRUE;
        }
        return result;
    }

    public PromoCodeValidator(PromoCodeDependencies promoCodeDependencies) {
        this.resources = promoCodeDependencies;
    }
}

/*
 * Performs the same check as ResponseChecker, but on the sign-in reply in EosPaySignRepository. A
 * response whose isSuccess is false throws with its error text, or with a null message if there is
 * none.
 */
package app.wallet.eos.sign;

import app.model.dto.BaseResponse;
import app.model.dto.TimestampedPromoResponse;

public final class SignResultChecker<T> implements io.reactivex.functions.Consumer {
    public static final SignResultChecker INSTANCE = new SignResultChecker();

    @Override
    public final void accept(Object obj) throws Exception {
        BaseResponse baseResponse = (TimestampedPromoResponse) obj;
        if (!baseResponse.isSuccess()) {
            String error = baseResponse.getError();
            if (error != null) {
                throw new Exception(error);
            }
            throw new Exception((String) null);
        }
    }
}

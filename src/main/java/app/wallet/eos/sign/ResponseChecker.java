/*
 * Success check that EosPaySigner runs via doOnSuccess on the order reply. An unsuccessful
 * response throws, turning the Single into an error with the server's error text, or with a null
 * message when none is given.
 */
package app.wallet.eos.sign;

import app.model.dto.BaseResponse;
import app.model.dto.TimestampedBaseResponse;

public final class ResponseChecker<T> implements io.reactivex.functions.Consumer {
    public static final ResponseChecker INSTANCE = new ResponseChecker();

    @Override
    public final void accept(Object obj) throws Exception {
        BaseResponse baseResponse = (TimestampedBaseResponse) obj;
        if (!baseResponse.isSuccess()) {
            String error = baseResponse.getError();
            if (error != null) {
                throw new Exception(error);
            }
            throw new Exception((String) null);
        }
    }
}

/*
 * Maps a send response to a Single that first runs the send limit check for the presenter's wallet
 * and amount, then emits the same response string.
 */
package app.send;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class LimitCheckMapper<T, R> implements Function<T, R> {
    public final TransferConfirmPresenter presenter;

    public LimitCheckMapper(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public R apply(T value) {
        String response = (String) value;
        // The wallet and amount are read when apply runs, so a changed amount field is the one
        // checked.
        return (R) this.presenter.getUpdateLimitSpentAmountUseCase().checkSendLimit(this.presenter.wallet, this.presenter.amount).andThen(Single.just(response));
    }
}

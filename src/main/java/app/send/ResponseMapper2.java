/*
 * Puts the send-limit check between a push-transaction response and its subscribers: the response
 * is held until the check finishes, then passed on unchanged.
 */
package app.send;

import io.reactivex.Single;
import app.eos.model2.PushTransactionModel;
import sell.limit.SendLimitCheckUseCase;
import io.reactivex.functions.Function;

public final class ResponseMapper2<T, R> implements Function<PushTransactionModel, Single<PushTransactionModel>> {
    public final TransferConfirmPresenter presenter;

    public ResponseMapper2(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public Single<PushTransactionModel> apply(PushTransactionModel response) {
        SendLimitCheckUseCase limitCheck = this.presenter.getUpdateLimitSpentAmountUseCase();
        // Wallet and amount are read from the presenter each time apply runs, and an error from
        // the check ends the chain instead of emitting the response.
        TransferConfirmPresenter transferConfirmPresenter = this.presenter;
        // continue with the pushed transaction once the limit check completes
        return limitCheck.checkSendLimit(transferConfirmPresenter.wallet, transferConfirmPresenter.amount).andThen(Single.just(response));
    }
}

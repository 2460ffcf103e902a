/*
 * Same mapping as ResponseMapper: checkSendLimit runs with the presenter's wallet and amount as
 * read at apply time. The response string is emitted only after that check finishes, and its error
 * replaces the response if it fails.
 */
package app.send;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ResponseMapperB<T, R> implements o0.b.d0.j {

    public final TransferConfirmPresenter presenter;

    @Override
    public Object apply(Object o) {
        String response = (String) o;
        r0.s.c.j.e(response, "response");
        return presenter.getUpdateLimitSpentAmountUseCase()
                .checkSendLimit(presenter.wallet, presenter.amount)
                .andThen(Single.just(response));
    }

    public ResponseMapperB(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}

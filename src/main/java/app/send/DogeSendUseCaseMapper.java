/*
 * Maps each RawTransaction to whatever pushTransaction returns from the presenter's
 * sendDogeUseCase. That field is read on every apply, so it may be set after this mapper is
 * created.
 */
package app.send;

import app.doge.history.DogeBroadcastService;
import app.doge.tx.model.RawTransaction;

public final class DogeSendUseCaseMapper<T, R> implements o0.b.d0.j {
    public final TransferConfirmPresenter presenter;

    @Override
    public Object apply(Object o) {
        RawTransaction it = (RawTransaction) o;
        r0.s.c.j.e(it, "it");
        DogeBroadcastService sendDogeUseCase = presenter.sendDogeUseCase;
        if (sendDogeUseCase == null) {
            r0.s.c.j.k("sendDogeUseCase");
            // If the call above returns, throw null raises NullPointerException, so
            // pushTransaction is never called on a null use case.
            throw null;
        }
        return sendDogeUseCase.pushTransaction(it);
    }

    public DogeSendUseCaseMapper(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}

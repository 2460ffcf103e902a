/*
 * Maps each BtcvTransaction to the result of broadcasting it through the presenter's
 * sendBtcvUseCase. The use case is read when apply runs, not when the mapper is built.
 */
package app.send;

import app.brilenor.tx.build.BtcvTxBroadcaster;
import app.royale.transaction.BtcvTransaction;

public final class BtcSendUseCaseMapper<T, R> implements o0.b.d0.j {

    public final TransferConfirmPresenter presenter;

    @Override
    public Object apply(Object o) {
        BtcvTransaction it = (BtcvTransaction) o;
        r0.s.c.j.e(it, "it");
        BtcvTxBroadcaster sendBtcvUseCase = presenter.sendBtcvUseCase;
        if (sendBtcvUseCase == null) {
            r0.s.c.j.k("sendBtcvUseCase");
            // Should the call above return, throw null still raises NullPointerException, so
            // broadcast is never reached with a null use case.
            throw null;
        }
        return sendBtcvUseCase.broadcast(it);
    }

    public BtcSendUseCaseMapper(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}

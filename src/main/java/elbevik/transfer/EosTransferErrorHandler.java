/*
 * Turns any error into a successful Single of WalletFailure for the token captured at
 * construction, so a subscriber receives a result item rather than a terminal error. It mirrors
 * SyncErrorHandler, except that the token is given directly instead of through an Optional.
 */
package elbevik.transfer;

import app.wallet.model3.ElbeVik;
import app.wallet.result.ActionResult;
import java.util.List;
import r0.n.g;
import r0.s.c.j;

public final class EosTransferErrorHandler<T, R> implements o0.b.d0.j {
    public final ElbeVik token;

    public EosTransferErrorHandler(ElbeVik elbeVik) {
        this.token = elbeVik;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        j.e(th, "it");
        // unwrap a composite error to its first cause
        if (th instanceof io.reactivex.exceptions.CompositeException) {
            List<Throwable> list = ((io.reactivex.exceptions.CompositeException) th).getExceptions();
            j.d(list, "it.exceptions");
            th = g.j(list);
        }
        j.d(th, "error");
        return new io.reactivex.internal.operators.single.SingleJust(new ActionResult.WalletFailure(this.token, th));
    }
}

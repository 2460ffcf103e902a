/*
 * Discards the Long it receives and emits a Single of WalletSuccess for the captured token, with a
 * null second field. The Long's value never affects the result.
 */
package elbevik.transfer;

import app.wallet.model3.ElbeVik;
import app.wallet.result.ActionResult;
import r0.s.c.j;

public final class EosTransferResultMapper<T, R> implements o0.b.d0.j {
    public final ElbeVik token;

    public EosTransferResultMapper(ElbeVik elbeVik) {
        this.token = elbeVik;
    }

    @Override
    public Object apply(Object obj) {
        j.e((Long) obj, "it");
        return new io.reactivex.internal.operators.single.SingleJust(new ActionResult.WalletSuccess(this.token, null));
    }
}

package app.bitcoin.send;

import app.wallet.model3.BtcWallet;
import app.wallet.result.ActionResult;

public final class TickMapper<T, R> implements o0.b.d0.j {
    public final BtcWallet type;

    public TickMapper(BtcWallet type) {
        this.type = type;
    }

    /**
     * Ignores the tick value; every tick yields a new WalletSuccess for this wallet type.
     */
    @Override
    public Object apply(Object value) {
        r0.s.c.j.e((Long) value, "it");
        ActionResult.WalletSuccess success = new ActionResult.WalletSuccess(type, null, 2);
        return new o0.b.e0.e.f.l<>(success);
    }
}

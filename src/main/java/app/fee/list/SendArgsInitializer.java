package app.fee.list;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.send.mode.SendMode;
import app.wallet.model3.BtcvWallet;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class SendArgsInitializer extends l implements r0.s.b.l {
    public final BtcvWallet wallet;

    public SendArgsInitializer(BtcvWallet wallet) {
        super(1);
        this.wallet = wallet;
    }

    /**
     * Fills the receiving bundle with SendMode.SEND under "theme" and the wallet under "wallet",
     * then returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putSerializable("theme", SendMode.SEND);
        AppExtensionsKt.putWalletToBundle(bundle, "wallet", wallet);
        return Unit.INSTANCE;
    }
}

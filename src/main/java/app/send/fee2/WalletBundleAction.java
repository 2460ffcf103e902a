package app.send.fee2;

import android.os.Bundle;

import app.wallet.model3.TonWallet;
import app.send.mode.SendMode;
import app.analytics.AppExtensionsKt;

import r0.m;
import r0.s.c.j;
import r0.s.c.l;

/**
 * Fills a bundle with the SEND theme and the wallet; the mode stays SEND whatever the caller is.
 */
public final class WalletBundleAction extends l implements r0.s.b.l {

    public final TonWallet wallet;

    @Override // r0.s.b.l
    public Object invoke(Object obj) {
        Bundle it = (Bundle) obj;
        j.e(it, "$receiver");
        // SendMode is an enum, so it can be stored as a Serializable.
        it.putSerializable("theme", SendMode.SEND);
        AppExtensionsKt.putWalletToBundle(it, "wallet", this.wallet);
        return m.a;
    }

    public WalletBundleAction(TonWallet wallet) {
        super(1);
        this.wallet = wallet;
    }
}

package app.receive.ui;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import r0.m;
import r0.s.c.j;
import r0.s.c.l;

/**
 * Fills a fragment's argument Bundle with the wallet under "wallet", the key
 * ReceivePresenterFactory reads back.
 */
public final class WalletArgumentsWriter extends l implements r0.s.b.l<Bundle, m> {
    public final Coin wallet;

    public WalletArgumentsWriter(Coin coin) {
        super(1);
        this.wallet = coin;
    }

    @Override
    public m invoke(Bundle bundle) {
        j.e(bundle, "$receiver");
        AppExtensionsKt.putWalletToBundle(bundle, "wallet", this.wallet);
        return m.a;
    }
}

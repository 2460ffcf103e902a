/*
 * Fills a Bundle, passed as the lambda's single argument, with SendMode.SEND under theme and the
 * captured wallet under wallet. It returns Unit because the bundle is changed in place.
 */
package app.send.btc.confirm;

import android.os.Bundle;

import app.wallet.model3.BtcWallet;
import app.send.mode.SendMode;
import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletArgsSetter extends Lambda implements Function1 {
    public final BtcWallet wallet;

    public WalletArgsSetter(BtcWallet btcWallet) {
        super(1);
        this.wallet = btcWallet;
    }

    @Override // Function1
    public Object invoke(Object o) {
        Bundle bundle2 = (Bundle) o;
        j.e(bundle2, "$receiver");
        bundle2.putSerializable("theme", SendMode.SEND);
        AppExtensionsKt.putWalletToBundle(bundle2, "wallet", this.wallet);
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin one-argument lambda that fills a Bundle for a send screen. It stores SendMode.SEND under
 * "theme" and the captured wallet under "wallet" through putWalletToBundle, then returns Unit.
 * Each instance carries the one wallet given to its constructor.
 */
package app.send.fee2;

import android.os.Bundle;

import app.wallet.model3.TonWallet;
import app.send.mode.SendMode;
import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class WalletBundleAction extends Lambda implements Function1 {

    public final TonWallet wallet;

    @Override // Function1
    public Object invoke(Object obj) {
        Bundle it = (Bundle) obj;
        j.e(it, "$receiver");
        it.putSerializable("theme", SendMode.SEND);
        AppExtensionsKt.putWalletToBundle(it, "wallet", this.wallet);
        return Unit.INSTANCE;
    }

    public WalletBundleAction(TonWallet wallet) {
        super(1);
        this.wallet = wallet;
    }
}

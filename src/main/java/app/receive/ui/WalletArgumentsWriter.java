/*
 * A Kotlin one-argument lambda, with arity 1 passed to Lambda, that writes the captured Coin into
 * a Bundle under "wallet", the key ReceivePresenterProvider reads back from the fragment's
 * arguments.
 */
package app.receive.ui;

import kotlin.jvm.functions.Function1;
import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class WalletArgumentsWriter extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final Coin wallet;

    public WalletArgumentsWriter(Coin coin) {
        super(1);
        this.wallet = coin;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        j.e(bundle, "$receiver");
        AppExtensionsKt.putWalletToBundle(bundle, "wallet", this.wallet);
        return Unit.INSTANCE;
    }
}

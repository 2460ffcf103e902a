/*
 * Kotlin function object that, when called on a Bundle, stores the captured Coin under the
 * "wallet" key through putWalletToBundle and returns Unit.
 */
package app.history.ui;

import android.os.Bundle;

import app.wallet.model3.Coin;
import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletArgWriter extends Lambda<Unit> implements Function1<Bundle, Unit> {

  public final Coin wallet;

  @Override public Unit invoke(Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
    AppExtensionsKt.putWalletToBundle(bundle, "wallet", wallet);
    return Unit.INSTANCE;
  }

  public WalletArgWriter(Coin wallet) {
    // Arity 1 tells the Lambda base class that this function takes one argument.
    super(1);
    this.wallet = wallet;
  }
}

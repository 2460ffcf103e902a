/*
 * Kotlin predicate over Coin that returns true when the coin's key equals the captured wallet's
 * key; areEqual counts two null keys as equal, and a non-Coin argument fails the cast.
 */
package app.domain.usecase;

import app.wallet.model3.Coin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletMatchFunction extends Lambda implements Function1 {
    public final Coin $wallet;

    public WalletMatchFunction(Coin coin) {
        super(1);
        this.$wallet = coin;
    }

    @Override
    public Object invoke(Object value) {
        Coin coin = (Coin) value;
        Intrinsics.checkNotNullParameter(coin, "it");
        return Boolean.valueOf(Intrinsics.areEqual(coin.getKey(), this.$wallet.getKey()));
    }
}

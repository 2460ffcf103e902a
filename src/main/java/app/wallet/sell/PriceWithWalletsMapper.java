/*
 * Pairs each incoming optional wallet-and-currency value with the wallet list captured at
 * construction, so the next stage gets both in one kotlin.Pair.
 */
package app.wallet.sell;

import app.wallet.model.WalletCurrencyPair;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;

import java.util.List;

public final class PriceWithWalletsMapper<T, R> implements io.reactivex.functions.Function<Optional<? extends WalletCurrencyPair>, kotlin.Pair<Optional<? extends WalletCurrencyPair>, List<? extends Coin>>> {
    public final List wallets;

    public PriceWithWalletsMapper(List wallets) {
        this.wallets = wallets;
    }

    @Override
    public kotlin.Pair<Optional<? extends WalletCurrencyPair>, List<? extends Coin>> apply(Optional<? extends WalletCurrencyPair> price) {
        r0.s.c.j.e(price, "price");
        // The same list reference is paired with every emitted value.
        return new kotlin.Pair<>(price, wallets);
    }
}

/*
 * Combiner for observeAccount. It converts the credential's wallet rows into wallet items the same
 * way as CombineWallets, then reduces that list to a single Optional.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.Optional;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class CombineWalletsBalance<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final CombineWalletsBalance INSTANCE = new CombineWalletsBalance<>();

    public final R apply(Object t1, Object t2, Object t3) {
        List<app.wallet.eth.storage.EthWallet> wallets = (List) t1;
        List<? extends CoinRate> rate = (List) t2;
        FiatCurrency fiatCurrency = (FiatCurrency) t3;
        j.e(wallets, "wallets");
        j.e(rate, "rate");
        j.e(fiatCurrency, "fiat");

        List destination = new ArrayList(AppExtensionsKt.sizeOrDefault(
                wallets,
                10
        ));
        for (app.wallet.eth.storage.EthWallet ethWallet : wallets) {
            destination.add(WalletMappersKt.toWalletItem(ethWallet, fiatCurrency, (CoinRate) r0.n.g.k(rate)));
        }
        // The Optional wraps the value r0.n.g.k returns for the converted list, so every row is
        // converted before that reduction.
        Object tmp = r0.n.g.k(destination);

        return (R) new Optional(tmp);
    }
}

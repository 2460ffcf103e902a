/*
 * Combiner for getEthWallets. Each time the wallet rows, the ETH rate list or the selected fiat
 * currency emits, apply converts every stored wallet into a wallet item through
 * WalletMappersKt.toWalletItem, keeping the input's size and order.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class CombineWallets<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final CombineWallets INSTANCE = new CombineWallets<>();

    public final R apply(Object t1, Object t2, Object t3) {
        List<app.wallet.eth.storage.EthWallet> t = (List) t1;
        List<? extends CoinRate> t22 = (List) t2;
        FiatCurrency t3l = (FiatCurrency) t3;
        j.e(t, "wallets");
        j.e(t22, "rate");
        j.e(t3l, "fiat");

        List uniqueContent = new ArrayList(AppExtensionsKt.sizeOrDefault(
                t,
                10
        ));
        // Every wallet is converted with the selected fiat and the CoinRate returned by r0.n.g.k
        // for the rate list; an empty wallet list gives an empty result.
        for (Object t2l : (Iterable) t) {
            app.wallet.eth.storage.EthWallet storedWallet = (app.wallet.eth.storage.EthWallet) t2l;
            uniqueContent.add(WalletMappersKt.toWalletItem(
                    storedWallet,
                    t3l,
                    (CoinRate) r0.n.g.k(t22)
            ));
        }
        return (R) uniqueContent;
    }
}

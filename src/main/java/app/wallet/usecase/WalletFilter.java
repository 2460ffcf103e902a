/*
 * RxJava mapping function that filters a wallet list into a new ArrayList, keeping the input order
 * and leaving the input list unmodified. WalletsUseCase.getWallets uses the two shared instances,
 * one per id.
 */
package app.wallet.usecase;

import app.wallet.model3.BchWallet;
import app.wallet.model3.EosWallet;
import app.wallet.model3.InactiveWallet;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletFilter<T, R> implements Function {
    public static final WalletFilter hideInactive = new WalletFilter<>(0);
    public static final WalletFilter hideTokens = new WalletFilter<>(1);
    public final int $id;

    // 0 drops inactive wallets, 1 drops hidden BCH and EOS wallets
    @Override
    public final Object apply(Object value) {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                // Ids other than 0 and 1 throw NullPointerException; the two static instances use
                // 0 and 1.
                throw null;
            }
            List walletList = (List) value;
            // A null list fails this Kotlin check before any filtering.
            Intrinsics.checkNotNullParameter(walletList, "w");
            ArrayList arrayList = new ArrayList();
            for (Object w : walletList) {
                // An element is dropped only if it is a BchWallet whose getHidden is true or an
                // EosWallet whose isHidden is true; every other type passes, e.g. [btc, hidden
                // eos, shown bch] becomes [btc, shown bch].
                if (!(w instanceof BchWallet && ((BchWallet) w).getHidden()
                        || w instanceof EosWallet && ((EosWallet) w).isHidden)) {
                    arrayList.add(w);
                }
            }
            return arrayList;
        }
        List walletList = (List) value;
        Intrinsics.checkNotNullParameter(walletList, "w");
        ArrayList arrayList = new ArrayList();
        for (Object e : walletList) {
            // Only InactiveWallet instances are removed, e.g. [btc, inactive, eth] becomes [btc,
            // eth].
            if (!(e instanceof InactiveWallet)) {
                arrayList.add(e);
            }
        }
        return arrayList;
    }

    public WalletFilter(int id) {
        this.$id = id;
    }
}

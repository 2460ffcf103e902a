/*
 * Combines nine wallet streams into one sorted list of every wallet. Each argument arrives
 * untyped, is cast to its expected shape and is null-checked, and a wallet held in an Optional is
 * added only when present. The list is built in a fixed source order and then sorted with
 * WalletOrder. Because sortedWith is stable, the fixed order only decides ties between equal sort
 * keys.
 */
package app.wallet.usecase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.InactiveWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import io.reactivex.functions.Function9;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WalletListMerger<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> implements Function9 {
    public static final WalletListMerger INSTANCE = new WalletListMerger<>();

    // Combines all wallet sources into one list sorted by WalletOrder
    @Override
    public Object apply(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        WalletsUseCase.WalletsSnapshot btcEth = (WalletsUseCase.WalletsSnapshot) o1;
        List ethTokens = (List) o2;
        Collection eosWallets = (List) o3;
        List eosTokens = (List) o4;
        List inactive = (List) o5;
        Optional bchWallet = (Optional) o6;
        Optional dogeWallet = (Optional) o7;
        List btcvWallets = (List) o8;
        Optional bnbWallets = (Optional) o9;
        Intrinsics.checkNotNullParameter(btcEth, "btcEth");
        Intrinsics.checkNotNullParameter(ethTokens, "ethTokens");
        Intrinsics.checkNotNullParameter(eosWallets, "eosWallets");
        Intrinsics.checkNotNullParameter(eosTokens, "eosTokens");
        Intrinsics.checkNotNullParameter(inactive, "inactive");
        Intrinsics.checkNotNullParameter(bchWallet, "bchWallet");
        Intrinsics.checkNotNullParameter(dogeWallet, "dogeWallet");
        Intrinsics.checkNotNullParameter(btcvWallets, "btcvWallets");
        Intrinsics.checkNotNullParameter(bnbWallets, "bnbWallets");
        // Insertion order: snapshot btc and eth lists, ton, xdc, bch, doge, EOS wallets, inactive
        // wallets, eth tokens, EOS tokens, btcv wallets, and bnb last.
        ArrayList wallets = new ArrayList<>();
        wallets.addAll(btcEth.btcWallets);
        wallets.addAll(btcEth.ethWallets);
        TonWallet tonWallet = btcEth.tonWallet.value;
        if (tonWallet != null) {
            wallets.add(tonWallet);
        }
        XdcWallet xdcWallet = btcEth.xdcWallet.value;
        if (xdcWallet != null) {
            wallets.add(xdcWallet);
        }
        BchWallet bch = (BchWallet) bchWallet.value;
        if (bch != null) {
            wallets.add(bch);
        }
        DogeWallet doge = (DogeWallet) dogeWallet.value;
        if (doge != null) {
            wallets.add(doge);
        }
        wallets.addAll(eosWallets);
        // For example, with one EOS wallet and inactive entries named EOS and BTC, only the BTC
        // inactive entry is added; with no EOS wallets, both are added.
        if (!eosWallets.isEmpty()) {
            // inactive EOS entries are skipped once EOS wallets exist
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = inactive.iterator();
            while (iterator.hasNext()) {
                Object wallet = iterator.next();
                if (!Intrinsics.areEqual(((InactiveWallet) wallet).shortName, "EOS")) {
                    filtered.add(wallet);
                }
            }
            wallets.addAll(filtered);
        } else {
            wallets.addAll(inactive);
        }
        wallets.addAll(ethTokens);
        wallets.addAll(eosTokens);
        wallets.addAll(btcvWallets);
        BnbWallet bnb = (BnbWallet) bnbWallets.value;
        if (bnb != null) {
            wallets.add(bnb);
        }
        // The result is a new list, and the input collections are left unmodified.
        return CollectionsKt.sortedWith(wallets, new WalletOrder<>());
    }
}

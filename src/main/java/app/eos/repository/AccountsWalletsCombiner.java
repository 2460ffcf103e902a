/*
 * Builds the wallet list for the token screen from the latest accounts, EOS rate list, fiat
 * currency and stored wallet rows. Each account becomes one wallet through WalletMapper, which
 * gets the first rate or null.
 */
package app.eos.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.eos.db.model.EosAccount;
import app.wallet.model3.EosWallet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function4;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class AccountsWalletsCombiner<T1, T2, T3, T4, R> implements Function4<List<EosAccount>, List<CoinRate>, FiatCurrency, List<app.eos.db.model.EosWallet>, List<EosWallet>> {
    public static final AccountsWalletsCombiner INSTANCE = new AccountsWalletsCombiner<>();

    @Override
    public List<EosWallet> apply(List<EosAccount> accounts, List<CoinRate> rate, FiatCurrency fiat, List<app.eos.db.model.EosWallet> wallets) {
        List result;
        // Both lists must be non-empty. With no stored wallet row or no account the result is
        // Kotlin's shared empty list, so 3 accounts and 0 wallet rows give an empty list, not 3
        // wallets.
        if (!wallets.isEmpty() && !accounts.isEmpty()) {
            ArrayList<EosWallet> arrayList = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(accounts, 10));
            result = arrayList;
            Iterator<EosAccount> iterator = accounts.iterator();
            while (iterator.hasNext()) {
                arrayList.add(WalletMapper.toWallet(iterator.next(), fiat, CollectionsKt.firstOrNull(rate), wallets));
            }
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }
}

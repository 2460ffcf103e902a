/*
 * Combines the latest account rows, EOS rate list, selected fiat currency and stored wallet rows
 * into one optional wallet. Every account is mapped through WalletMapper with the first rate, or
 * null when the rate list is empty. Only the first mapped wallet is kept.
 */
package app.eos.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.eos.db.model.EosAccount;
import app.wallet.model2.Optional;
import app.wallet.model3.EosWallet;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function4;
import kotlin.collections.CollectionsKt;

public final class AccountsCombiner<T1, T2, T3, T4, R> implements Function4<List<EosAccount>, List<CoinRate>, FiatCurrency, List<app.eos.db.model.EosWallet>, Optional<EosWallet>> {
    public static final AccountsCombiner INSTANCE = new AccountsCombiner<>();

    @Override
    public Optional<EosWallet> apply(List<EosAccount> accounts, List<CoinRate> rate, FiatCurrency fiat, List<app.eos.db.model.EosWallet> wallets) {
        ArrayList<EosWallet> arrayList = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(accounts, 10));
        for (EosAccount account : accounts) {
            arrayList.add(WalletMapper.toWallet(account, fiat, CollectionsKt.firstOrNull(rate), wallets));
        }
        // An empty account list gives an Optional holding null rather than an error.
        EosWallet first = CollectionsKt.firstOrNull(arrayList);
        return new Optional<>(first);
    }
}

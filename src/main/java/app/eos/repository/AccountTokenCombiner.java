/*
 * Combines five emitted lists (tokens, rates, fiat currency, wallets, accounts) into a token item
 * for one named account. Each token is mapped with WalletMapper.toTokenItem together with the
 * account whose name matches accountName by j.a. The result of r0.n.g.k on the mapped list is
 * wrapped in an Optional. ElbeVikRepository.observeAccountToken builds a new instance per call for
 * Flowable.combineLatest, so apply runs again whenever any source emits.
 */
package app.eos.repository;

import app.wallet.keys.FiatCurrency;
import app.eos.db.model.EosAccount;
import app.eos.db.model.ElbeVik;
import app.wallet.model2.Optional;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.s.c.j;

public final class AccountTokenCombiner<T1, T2, T3, T4, T5, R> implements io.reactivex.functions.Function5 {
    /**
     * Fixed at construction; the account lookup compares against it, never against a field of the
     * token.
     */
    public final String accountName;

    public AccountTokenCombiner(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Iterable tokens = (List) obj;
        List rates = (List) obj2;
        FiatCurrency fiatCurrency = (FiatCurrency) obj3;
        List wallets = (List) obj4;
        Iterable accounts = (List) obj5;
        j.e(tokens, "tokens");
        j.e(rates, "rates");
        j.e(fiatCurrency, "fiat");
        j.e(wallets, "wallets");
        j.e(accounts, "accounts");
        // sizeOrDefault only sets the ArrayList's initial capacity, so it affects allocation but
        // not content.
        ArrayList arrayList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(tokens, 10));
        for (ElbeVik elbeVik : (Iterable<ElbeVik>) tokens) {
            // The lookup ignores the token, so every token gets the same account, or null when no
            // account name matches.
            Iterator iterator = accounts.iterator();
            while (true) {
                Object account;
                if (iterator.hasNext()) {
                    account = iterator.next();
                    if (!j.a(((EosAccount) account).getName(), this.accountName)) {
                        continue;
                    }
                } else {
                    account = null;
                }
                arrayList.add(WalletMapper.toTokenItem(elbeVik, fiatCurrency, rates, wallets, (EosAccount) account));
                break;
            }
        }
        Object first = r0.n.g.k(arrayList);
        return new Optional<>(first);
    }
}

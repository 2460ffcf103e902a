/*
 * Combines five emitted lists (tokens, rates, fiat currency, wallet requests, accounts) into one
 * token item per token, each matched to the account that token names.
 * ElbeVikRepository.observeTokenDetails passes the shared INSTANCE to Flowable.combineLatest, so
 * the whole list is rebuilt whenever any source emits.
 */
package app.eos.repository;

import app.wallet.keys.FiatCurrency;
import app.eos.db.model.EosAccount;
import app.eos.db.model.ElbeVik;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.s.c.j;

public final class TokenWalletCombiner<T1, T2, T3, T4, T5, R> implements io.reactivex.functions.Function5 {
    /**
     * Holds no state, so one instance serves every stream.
     */
    public static final TokenWalletCombiner INSTANCE = new TokenWalletCombiner();

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List tokens = (List) obj;
        List rates = (List) obj2;
        FiatCurrency fiatCurrency = (FiatCurrency) obj3;
        List wallets = (List) obj4;
        Iterable accounts = (List) obj5;
        j.e(tokens, "tokens");
        j.e(rates, "rates");
        j.e(fiatCurrency, "fiat");
        j.e(wallets, "wallets");
        j.e(accounts, "accounts");
        ArrayList arrayList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(tokens, 10));
        // With an empty token list the loop never runs, so the account lookup below is never
        // reached and an empty list is returned.
        for (ElbeVik elbeVik : (List<ElbeVik>) tokens) {
            // The account scan restarts for each token, so the work grows with tokens times
            // accounts.
            Iterator iterator = accounts.iterator();
            while (true) {
                Object account;
                if (iterator.hasNext()) {
                    account = iterator.next();
                    // Every token is matched against its own account.
                    if (!j.a(((EosAccount) account).getName(), elbeVik.getEosAccountName())) {
                        continue;
                    }
                } else {
                    // A token whose account is missing is still mapped, with a null account.
                    account = null;
                }
                arrayList.add(WalletMapper.toTokenItem(elbeVik, fiatCurrency, rates, wallets, (EosAccount) account));
                break;
            }
        }
        // The output keeps the token order and has exactly one item per token.
        return arrayList;
    }
}

/*
 * Finds the first known counterparty address that begins with a query. searchTransactions takes
 * the current list from the EOS transaction stream and from the token service stream, once each,
 * and combines them with AppExtensionsKt.zipMaterialized. It collects each transaction's
 * counterparty in a LinkedHashSet. It then returns the first collected name that starts with the
 * query, ignoring case, or an empty string when none does.
 */
package app.eos.wallet.usecase;

import app.analytics.AppExtensionsKt;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.text.StringsKt;

public final class EosTransactionSearchUseCase {
    public final TokenRepository eosGateway;
    public final ElbeVikService elbeVikGateway;

    /**
     * Constructor.
     *
     * @param eosGateway Gateway for EOS operations.
     * @param elbeVikGateway Gateway for EOS token operations.
     */
    public EosTransactionSearchUseCase(TokenRepository eosGateway,
            ElbeVikService elbeVikGateway) {
        r0.s.c.j.e(eosGateway, "eosGateway");
        r0.s.c.j.e(elbeVikGateway, "elbeVikGateway");
        this.eosGateway = eosGateway;
        this.elbeVikGateway = elbeVikGateway;
    }

    public final io.reactivex.Single<String> searchTransactions(String query) {
        r0.s.c.j.e(query, "query");
        io.reactivex.Single firstOrError = this.eosGateway.observeTokenTransactions().firstOrError();
        r0.s.c.j.d(firstOrError, "eosGateway.getEosTransactions().firstOrError()");
        io.reactivex.Single firstOrError2 = this.elbeVikGateway.observeTokenBalances().firstOrError();
        r0.s.c.j.d(firstOrError2, "elbeVikGateway.getToken\u2026sactions().firstOrError()");
        io.reactivex.Single saveZip = AppExtensionsKt.zipMaterialized(firstOrError, firstOrError2, new io.reactivex.functions.BiFunction() {
            @Override 
            public Object apply(Object obj, Object obj2) {
                List<? extends EosTransaction> list = (List<? extends EosTransaction>) obj;
                List<ElbeVikTransaction> list2 = (List<ElbeVikTransaction>) obj2;
                r0.s.c.j.e(list, "eos");
                r0.s.c.j.e(list2, "token");
                // The LinkedHashSet drops duplicates but keeps first-seen order, with EOS
                // transactions before token ones. For example, EOS counterparties [bob, amy, bob]
                // and token counterparties [amy, cat] give [bob, amy, cat].
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
                for (EosTransaction eosTransaction : list) {
                    // The counterparty is addressTo for sent transactions and addressFrom for
                    // received ones. The same rule applies to token transactions below.
                    arrayList.add(eosTransaction.isSend ? eosTransaction.addressTo : eosTransaction.addressFrom);
                }
                linkedHashSet.addAll(arrayList);
                ArrayList arrayList2 = new ArrayList(AppExtensionsKt.sizeOrDefault(list2, 10));
                for (ElbeVikTransaction elbeVikTransaction : list2) {
                    arrayList2.add(elbeVikTransaction.isSend ? elbeVikTransaction.addressTo : elbeVikTransaction.addressFrom);
                }
                linkedHashSet.addAll(arrayList2);
                return r0.n.g.A(linkedHashSet);
            }
        }).map(new o0.b.d0.j() {
            @Override
            public Object apply(Object value) {
                Object t;
                List<String> list = (List<String>)value;
                r0.s.c.j.e(list, "it");
                Iterator iterator = list.iterator();
                // The search follows set order, so when several names match, the earliest one
                // wins: query "Bo" against [bob, bobby] returns bob. The true argument makes the
                // prefix test ignore case, and an empty query matches the first entry.
                while (true) {
                    if (!iterator.hasNext()) {
                        t = null;
                        break;
                    }
                    t = iterator.next();
                    if (StringsKt.startsWith((String) t, query, true)) {
                        break;
                    }
                }
                String t2 = (String) t;
                // No match yields "" rather than null or an error.
                return t2 != null ? t2 : "";
            }
        });
        r0.s.c.j.d(saveZip, "saveZip(\n            eos\u2026th(query, true) } ?: \"\" }");
        return saveZip;
    }
}

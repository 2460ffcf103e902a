/*
 * Stores loaded transactions in two places. Those selected by comparing coinName with "EOS" go to
 * TokenRepository.insertTransactions. Those whose coinName finds a token in the list held by
 * EosSyncMapper are converted to ElbeVikTransaction, taking contract, decimals, shortName and
 * colorIndex from that token, and go to ElbeVikService.saveTransactions. Both writes swallow their
 * own errors and are merged, so the returned Completable finishes after both.
 */
package app.eos.wallet.usecase;

import app.analytics.AppExtensionsKt;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model3.ElbeVik;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import r0.n.g;
import r0.s.c.j;

public final class EosTransactionsMapper<T, R> implements o0.b.d0.j {
    public final EosSyncMapper syncMapper;

    public EosTransactionsMapper(EosSyncMapper syncMapper) {
        this.syncMapper = syncMapper;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        j.e(list, "transactions");
        // Slot 0 takes the EOS insert and slot 1 the token save; both are set before the merge at
        // the end.
        io.reactivex.Completable[] completables = new io.reactivex.Completable[2];
        TokenRepository tokenRepository = this.syncMapper.elbeVikSyncUseCase.eosGateway;
        ArrayList eosTransactions = new ArrayList();
        for (Object next : list) {
            if (j.a(((EosTransaction) next).coinName, "EOS")) {
                eosTransactions.add(next);
            }
        }
        // onErrorComplete turns a failed insert into normal completion, so it cannot fail the
        // merge or stop the token save.
        completables[0] = tokenRepository.insertTransactions(eosTransactions).onErrorComplete();
        ElbeVikService elbeVikService = this.syncMapper.elbeVikSyncUseCase.elbeVikGateway;
        ArrayList tokenTransactions = new ArrayList();
        // A transaction is kept if some token's shortName passes the comparison with its coinName.
        // The search stops at the first hit, so the cost grows with transactions times tokens.
        for (Object next : list) {
            EosTransaction eosTransaction = (EosTransaction) next;
            Iterable eosTokens = this.syncMapper.eosTokens;
            j.d(eosTokens, "eosTokens");
            Iterator tokenIterator = eosTokens.iterator();
            Object matchingToken;
            while (true) {
                if (!tokenIterator.hasNext()) {
                    matchingToken = null;
                    break;
                }
                matchingToken = tokenIterator.next();
                if (j.a(((ElbeVik) matchingToken).shortName, eosTransaction.coinName)) {
                    break;
                }
            }
            if (matchingToken != null) {
                tokenTransactions.add(next);
            }
        }
        // The argument only sets the initial capacity. The list ends with exactly one entry per
        // transaction kept by the filter above.
        ArrayList mappedTransactions = new ArrayList(AppExtensionsKt.sizeOrDefault(tokenTransactions, 10));
        Iterator transactionIterator = tokenTransactions.iterator();
        while (transactionIterator.hasNext()) {
            EosTransaction tokenTransaction = (EosTransaction) transactionIterator.next();
            Iterable eosTokens = this.syncMapper.eosTokens;
            j.d(eosTokens, "eosTokens");
            // This repeats the filter's search over the same list, so the token found is the one
            // that admitted the transaction. The null fallbacks below still guard the case where
            // none is found.
            Iterator tokenIterator = eosTokens.iterator();
            Object matchingToken;
            while (true) {
                if (!tokenIterator.hasNext()) {
                    matchingToken = null;
                    break;
                }
                matchingToken = tokenIterator.next();
                if (j.a(((ElbeVik) matchingToken).shortName, tokenTransaction.coinName)) {
                    break;
                }
            }
            ElbeVik elbeVik = (ElbeVik) matchingToken;
            Objects.requireNonNull(this.syncMapper.elbeVikSyncUseCase);
            String transactionId = tokenTransaction.transactionId;
            String accountName = tokenTransaction.accountName;
            // A missing contract or shortName becomes an empty string and a missing colorIndex
            // becomes -1, so these arguments never reach the constructor as null.
            String contract = elbeVik != null ? elbeVik.contract : null;
            if (contract == null) {
                contract = "";
            }
            BigInteger globalActionSeq = tokenTransaction.globalActionSeq;
            String addressFrom = tokenTransaction.addressFrom;
            String addressTo = tokenTransaction.addressTo;
            int confirmations = tokenTransaction.confirmations;
            long date = tokenTransaction.date;
            BigDecimal value = tokenTransaction.value;
            // tokens without known precision default to 4 decimals
            int decimals = elbeVik != null ? elbeVik.decimals : 4;
            String shortName = elbeVik != null ? elbeVik.shortName : null;
            if (shortName == null) {
                shortName = "";
            }
            BigDecimal zero = BigDecimal.ZERO;
            j.d(zero, "BigDecimal.ZERO");
            // For example, if the match is a token with contract c, decimals 8 and colorIndex 3,
            // the record carries c, 8 and 3. The twelfth and thirteenth arguments are fixed to an
            // empty string and BigDecimal.ZERO, and the rest are copied from the EosTransaction.
            mappedTransactions.add(new ElbeVikTransaction(transactionId, accountName, contract, globalActionSeq, addressFrom, addressTo, confirmations, date, value, decimals, shortName, "", zero, tokenTransaction.memo, tokenTransaction.cpuFee, tokenTransaction.netFee, tokenTransaction.ramFee, tokenTransaction.isSend, tokenTransaction.isIrreversible, elbeVik != null ? elbeVik.colorIndex : -1));
        }
        // onErrorComplete on the save keeps a storage failure from turning the whole sync into a
        // WalletFailure.
        completables[1] = elbeVikService.saveTransactions(mappedTransactions).onErrorComplete();
        List completableList = g.t(completables);
        // The merge subscribes to both writes at once and completes when both have finished; any
        // error would be held until the other source ends.
        return new io.reactivex.internal.operators.completable.CompletableMergeDelayErrorIterable(completableList);
    }
}

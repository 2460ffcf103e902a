/*
 * Loads all of a user's exchange transactions by paging through the OrderApi and joining the pages
 * into one list. The user id comes from UserIdSource, each page asks loadTransactions for its
 * offset, and a non-empty page starts the request for the next one until an empty page ends the
 * chain.
 */
package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;
import app.exchange2.ExchangeTransaction;
import java.util.Collection;
import java.util.List;
import r0.s.c.j;

public final class FetchExchangeTransactionUseCase {
    public final UserIdSource getUserId;
    public final OrderApi exchangeGateway;

    public FetchExchangeTransactionUseCase(UserIdSource userIdSource, OrderApi orderApi) {
        j.e(userIdSource, "getUserId");
        j.e(orderApi, "exchangeGateway");
        this.getUserId = userIdSource;
        this.exchangeGateway = orderApi;
    }

    public final io.reactivex.Observable<List<ExchangeTransaction>> fetchTransactions(String filter, int offset) {
        return fetchTransactions(filter, offset, true);
    }

    private io.reactivex.Observable<List<ExchangeTransaction>> fetchTransactions(String filter, int offset, boolean first) {
        io.reactivex.Observable page = this.getUserId.observeUserId().flatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                String userId = (String) o;
                j.e(userId, "it");
                // The page size is fixed at 100, which matches the offset step of 100 in the
                // recursive call below.
                return FetchExchangeTransactionUseCase.this.exchangeGateway.loadTransactions(userId, offset, 100, filter);
            }
        }).toObservable();
        // Only the first page falls back to EmptyOnError; a failure on a later page reaches the
        // zip and fails the whole result. With 250 transactions, the pages at 0, 100 and 200
        // return 100, 100 and 50, the page at 300 is empty, and the merged list holds 250.
        io.reactivex.Observable result = (first ? page.onErrorReturn(EmptyOnError.INSTANCE) : page).concatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                Collection transactions = (List) o;
                j.e(transactions, "transactions");
                // A non-empty page is joined with the pages that follow it.
                return !transactions.isEmpty() ? io.reactivex.Observable.zip(io.reactivex.Observable.just(transactions), FetchExchangeTransactionUseCase.this.fetchTransactions(filter, offset + 100, false), TransactionMerger.INSTANCE)
                        : io.reactivex.Observable.just(transactions);
            }
        });
        j.d(result, "getUserId()\n            \u2026          }\n            }");
        return result;
    }
}

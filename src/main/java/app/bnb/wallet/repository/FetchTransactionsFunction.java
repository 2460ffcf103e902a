/*
 * Turns one page of a BNB transactions response into an Observable. A failed response becomes an
 * error and an empty page passes through alone. A non-empty page is zipped with a further fetch
 * from the same repository, and MergeTransactionsFunction merges the two.
 */
package app.bnb.wallet.repository;

import app.bnb.api.response.BnbTransactionsResponse;
import app.error.AppException;

import java.util.List;
import java.util.Objects;

import o0.b.d0.j;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

public final class FetchTransactionsFunction<T, R> implements j {

    public final BnbWalletRepository api;
    public final String address;
    public final long fromTimestamp;

    @Override
    public final Object apply(Object obj) {
        
        BnbTransactionsResponse response = (BnbTransactionsResponse) obj;

        r0.s.c.j.e(response, "response");

        Observable result;

        // A failure short-circuits before getData() is read, emitting an AppException instead of
        // any data.
        if (!response.isSuccess()) {
            AppException appException = new AppException(null, 1);
            java.util.concurrent.Callable errorSupplier = Functions.justCallable(appException);
            result = Observable.error(errorSupplier);
        } else {
            List<BnbTransactionsResponse.Transaction> transactions = response.getData().getTransactions();
            // A null list counts as size 0, so it passes through without a second fetch.
            int size = transactions != null ? transactions.size() : 0;

            if (size > 0) {
                Observable uResult = Observable.just(response);

                // 60 * 60 * 24 * 90 is 7,776,000, computed in int without overflow, and it spans
                // 90 days only if fromTimestamp is in seconds.
                BnbWalletRepository repository = api;
                String address = this.address;
                Objects.requireNonNull(repository);
                // Also loads the 90 days before fromTimestamp and merges them into this response
                result = Observable.zip(uResult, BnbWalletRepository.fetchTransactionsPageDefaults$default(repository, address, fromTimestamp - 60 * 60 * 24 * 90, 0, 0, 8),
                        MergeTransactionsFunction.INSTANCE);
            } else {
                result = Observable.just(response);
            }
        }

        return result;
    }

    public FetchTransactionsFunction(BnbWalletRepository repository, String address, long fromTimestamp) {
        this.api = repository;
        this.address = address;
        this.fromTimestamp = fromTimestamp;
    }
}

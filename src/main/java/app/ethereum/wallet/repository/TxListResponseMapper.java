package app.ethereum.wallet.repository;

import app.wallet.api.response2.TransactionsResponse;

import kotlin.collections.EmptyList;

import o0.b.d0.j;
import io.reactivex.Single;
import io.reactivex.Single;

/**
 * A NOTOK message replaces the result with EmptyList.INSTANCE. Any other message, null included, passes the
 * result through.
 */
public final class TxListResponseMapper<T, R> implements j {
    public static final TxListResponseMapper INSTANCE = new TxListResponseMapper<>();

    public final R apply(Object value) {
        TransactionsResponse response = (TransactionsResponse) value;
        r0.s.c.j.e(response, "response");
        String s = "NOTOK";
        Single single;
        if (!r0.s.c.j.a(response.getMessage(), s)) {
            single = Single.just(response.getResult());
        } else {
            single = Single.just(EmptyList.INSTANCE);
        }

        return (R) single;
    }
}

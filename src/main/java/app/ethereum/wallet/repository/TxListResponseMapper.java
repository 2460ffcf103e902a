package app.ethereum.wallet.repository;

import app.wallet.api.response2.TransactionsResponse;

import o0.b.d0.j;
import o0.b.e0.e.f.l;
import o0.b.w;

/**
 * A NOTOK message replaces the result with r0.n.i.y. Any other message, null included, passes the
 * result through.
 */
public final class TxListResponseMapper<T, R> implements j {
    public static final TxListResponseMapper INSTANCE = new TxListResponseMapper<>();

    public final R apply(Object value) {
        TransactionsResponse response = (TransactionsResponse) value;
        r0.s.c.j.e(response, "response");
        String s = "NOTOK";
        w single;
        if (!r0.s.c.j.a(response.getMessage(), s)) {
            single = w.i(response.getResult());
        } else {
            single = new l<>(r0.n.i.y);
        }

        return (R) single;
    }
}

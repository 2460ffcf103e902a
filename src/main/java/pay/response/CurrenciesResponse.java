package pay.response;

import b.i.d.u.c;

/**
 * Every field starts null, so getData and getStatus can return null.
 */
public final class CurrenciesResponse {

    @c("status") private final String status = null;
    @c("error") private final String error = null;
    @c("data") private final CurrencyLists data = null;
    @c("timestamp") private final Long timestamp = null;

    public final CurrencyLists getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

}

package pay.response;

import b.i.d.u.c;

/**
 * All fields start null. getData returns null when no quote was set.
 */
public final class QuoteResponse {

    @c("status") private final String status = null;
    @c("data") private final Quote data = null;
    @c("timestamp") private final Long timestamp = null;

    public final Quote getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

}

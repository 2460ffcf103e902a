package app.wallet.api.response;

import b.i.d.u.c;

/**
 * No constructor sets these fields, so status and error start as null.
 */
public final class FavoritesUpdateResponse {

    @c("status")
    private final String status = null;

    @c("timestamp")
    private final Long timestamp = null;

    @c("error")
    private final String error = null;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}

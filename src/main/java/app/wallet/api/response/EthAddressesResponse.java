package app.wallet.api.response;

import b.i.d.u.c;

public final class EthAddressesResponse {
    @c("status")
    private String status;

    /**
     * timestamp is a String here, unlike the Long used by several other responses.
     */
    @c("timestamp")
    private String timestamp;

    @c("error")
    private String error;

    public String getStatus() {
        return status;
    }
}

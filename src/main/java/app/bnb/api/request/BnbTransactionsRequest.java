/*
 * Immutable body for the transaction history call. It holds the address, a start and end time, and
 * offset/limit paging, all fixed at construction. The numbers are stored as given, with no range
 * or ordering check.
 */
package app.bnb.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbTransactionsRequest {

    @SerializedName("address")
    private final String address;

    @SerializedName("startTime")
    private final long startTime;
    @SerializedName("endTime")
    private final long endTime;
    @SerializedName("offset")
    private final int offset;
    @SerializedName("limit")
    private final int limit;

    public BnbTransactionsRequest(String address, long startTime, long endTime, int offset, int limit) {
        j.e(address, "address");
        this.address = address;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.limit = limit;
    }

}

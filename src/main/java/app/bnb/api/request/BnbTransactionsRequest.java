package app.bnb.api.request;

import b.i.d.u.c;

import r0.s.c.j;

public final class BnbTransactionsRequest {

    @c("address")
    private final String address;

    @c("startTime")
    private final long startTime;
    @c("endTime")
    private final long endTime;
    @c("offset")
    private final int offset;
    @c("limit")
    private final int limit;

    /**
     * Nothing ties startTime to endTime or bounds offset and limit; the values pass through
     * unchanged.
     */
    public BnbTransactionsRequest(String address, long startTime, long endTime, int offset, int limit) {
        j.e(address, "address");
        this.address = address;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.limit = limit;
    }

}

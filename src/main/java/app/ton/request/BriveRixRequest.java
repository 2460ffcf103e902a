package app.ton.request;

import b.i.d.u.c;

import r0.s.c.j;

/**
 * Carries both addresses. Without an equals override, equality is by identity only.
 */
public final class BriveRixRequest {

    @c("address")
    private final String address;

    @c("briveRixAddress")
    private final String briveRixAddress;

    public BriveRixRequest(String address, String briveRixAddress) {
        j.e(address, "address");
        j.e(briveRixAddress, "briveRixAddress");
        this.address = address;
        this.briveRixAddress = briveRixAddress;
    }
}

package app.model.dto;

import b.i.d.u.c;

/**
 * Same shape as TimestampedBaseResponse: timestamp is stored but has no getter.
 */
public final class TimestampedPromoResponse extends BaseResponse {
    @c("timestamp")
    private long timestamp;
}

package app.model.dto;

import b.i.d.u.c;

/**
 * Adds a timestamp with no accessor. Only status and error from BaseResponse are readable.
 */
public final class TimestampedBaseResponse extends BaseResponse {
    @c("timestamp")
    private long timestamp;
}

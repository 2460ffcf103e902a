package app.model.dto;

import b.i.d.u.c;

public final class PromoResponse extends BaseResponse {
    @c("data")
    private PromoResponseData data;
    @c("timestamp")
    private long timestamp;

    /**
     * data has no initializer, so this returns null until it is assigned.
     */
    public final PromoResponseData getData() {
        return this.data;
    }
}

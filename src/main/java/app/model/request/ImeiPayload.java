package app.model.request;

import b.i.d.u.a;
import b.i.d.u.c;
import r0.s.c.j;

public final class ImeiPayload {
    @c("imei")
    @a
    private final String imei;
    @c("payload")
    @a
    private final String payload;

    /**
     * There is no equals or hashCode override, so two payloads compare by identity only.
     */
    public ImeiPayload(String imei, String payload) {
        j.e(imei, "imei");
        j.e(payload, "payload");
        this.imei = imei;
        this.payload = payload;
    }
}

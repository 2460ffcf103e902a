package app.bnb.api.request;

import b.i.d.u.c;

import r0.s.c.j;

public final class BnbBroadcastRequest {
    @c("data")
    private final String data;

    public BnbBroadcastRequest(String data) {
        // The payload string is stored unchanged; its encoding is up to the caller.
        j.e(data, "data");
        this.data = data;
    }
}

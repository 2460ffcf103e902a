package app.eos.api.model;

import b.i.d.u.a;
import b.i.d.u.c;

/**
 * No equals or hashCode; params may hold any body object.
 */
public final class ProxyRequest {
    @a
    @c("method")
    private final String method;
    @a
    @c("params")
    private final Object params;

    public ProxyRequest(String method, Object params) {
        this.method = method;
        this.params = params;
    }
}

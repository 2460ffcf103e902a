package app.network.doge.request;

import b.i.d.u.c;

public class RpcRequest {
    /**
     * Starts empty and no subclass constructor sets it, so set it before sending.
     */
    @c("method")
    private String method = "";

    public final void setMethod(String method) {
        this.method = method;
    }
}

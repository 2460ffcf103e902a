/*
 * Builds the body for sendRawTransaction. The constructor fixes the method name, and the raw
 * transaction hex strings travel as params.hexes, so one request can carry several. Unlike the
 * address params, this params class defines no equals, hashCode or toString, so instances compare
 * by identity.
 */
package app.bch.proxy.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import r0.s.c.j;

public final class SendRawTransactionRequest extends BchRpcRequest {
    @SerializedName(value = "params")
    private final SendRawTransactionParams params;

    public SendRawTransactionRequest(SendRawTransactionParams sendRawTransactionParams) {
        super("sendRawTransaction");
        j.e(sendRawTransactionParams, "params");
        this.params = sendRawTransactionParams;
    }

    public static final class SendRawTransactionParams {
        @SerializedName(value = "hexes")
        private final List<String> hexes;

        public SendRawTransactionParams(List<String> list) {
            j.e(list, "hexes");
            this.hexes = list;
        }
    }
}

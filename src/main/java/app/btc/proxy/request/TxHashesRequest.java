/*
 * Builds the body for transaction lookup: the given hash list is stored as is and sent under the
 * JSON key txs, beside the inherited method.
 */
package app.btc.proxy.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import r0.s.c.j;

public final class TxHashesRequest extends BtcRpcRequest {
    @SerializedName(value = "txs")
    private final List<String> txs;

    public TxHashesRequest(List<String> list) {
        j.e(list, "hashes");
        this.txs = list;
    }
}

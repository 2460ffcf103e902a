package app.chain.action;

import app.analytics.AppExtensionsKt;
import app.serial.action.BinaryWriter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed transaction as push_transaction takes it: its signatures and the transaction packed to
 * bytes, in hex. The callers give the compression (null: "none") and a flag word that is not read.
 */
public final class TokenBalanceResponse {
    @Expose
    @SerializedName("signatures")
    private final List<String> signatures;
    @Expose
    @SerializedName("compression")
    private final String compression;
    @Expose
    @SerializedName("packed_context_free_data")
    private final String packedContextFreeData = "";
    @Expose
    @SerializedName("packed_trx")
    private final String packedTrx;

    public TokenBalanceResponse(SignedTransaction transaction, String compression, int flags) {
        this.signatures = new ArrayList<>(transaction.getSignatures());
        this.compression = compression == null ? "none" : compression;
        BinaryWriter writer = new BinaryWriter(255);
        transaction.write(writer);
        this.packedTrx = AppExtensionsKt.bytesToHex(writer.toByteArray());
    }

    public final List<String> getSignatures() {
        return signatures;
    }

    public final String getPackedTrx() {
        return packedTrx;
    }
}

/*
 * Gson body holding one public key string under public_key, with no accessors or equals of its
 * own.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PublicKeyBody {
    @Expose
    @SerializedName("public_key")
    private final String publicKey;

    public PublicKeyBody(String publicKey) {
        this.publicKey = publicKey;
    }
}

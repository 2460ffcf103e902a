/*
 * Gson request body carrying a single transaction id under id. Equality and the hash depend only
 * on that id, and a null id hashes to 0.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GetTransactionRequest {
    @Expose
    @SerializedName("id")
    private final String id;

    public GetTransactionRequest(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Any other object must be a GetTransactionRequest whose id is equal, or also null.
            if ((o instanceof GetTransactionRequest) && Objects.equals(this.id, ((GetTransactionRequest) o).id)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetTransactionRequest(id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }
}

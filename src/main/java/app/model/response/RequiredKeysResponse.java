/*
 * JSON response listing key strings under required_keys. No getter reads the list, but equality,
 * hashing and text follow it.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import r0.s.c.j;

public final class RequiredKeysResponse {
    @SerializedName("required_keys")
    @Expose
    private ArrayList<String> requiredKeys;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RequiredKeysResponse) && j.a(this.requiredKeys, ((RequiredKeysResponse) obj).requiredKeys);
        }
        return true;
    }

    public int hashCode() {
        ArrayList<String> arrayList = this.requiredKeys;
        // Delegates to the list's hash, which depends on element order; a missing list hashes to
        // 0.
        return arrayList != null ? arrayList.hashCode() : 0;
    }

    /**
     * The text labels the list with its JSON key, e.g. RequiredKeysResponse(required_keys=[k1,
     * k2]).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("RequiredKeysResponse(required_keys=");
        builder.append(this.requiredKeys);
        builder.append(")");
        return builder.toString();
    }
}

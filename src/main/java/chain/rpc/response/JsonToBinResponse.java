/*
 * Holds the single "binargs" string of a JSON reply as filled in by Gson through the annotated
 * field. Equality, hashing and the debug string are all built from that one field.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class JsonToBinResponse {

    /**
     * Stays null when the reply has no "binargs" key. Equals, hashCode and toString all accept
     * that: null hashes to 0 and prints as "null".
     */
    @SerializedName(value = "binargs")   @Expose private String binargs;

    public final String getBinargs() {
        return this.binargs;
    }


    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof JsonToBinResponse)) {
            return false;
        }
        JsonToBinResponse other = (JsonToBinResponse) o1;
        if (!Objects.equals(this.binargs, other.binargs)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        String binargs = this.binargs;
        return binargs != null ? binargs.hashCode() : 0;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("JsonToBinResponse(binargs=");
        builder.append(this.binargs);
        builder.append(")");
        return builder.toString();
    }
}

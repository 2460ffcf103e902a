/*
 * Gson request body pairing an action name and a code string with an args payload of any type.
 * Equality, the hash and toString cover all three fields, and getAction is the only accessor.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class JsonToBinRequest {
    @Expose
    @SerializedName("action")
    private final String action;
    /**
     * Declared as Object, so Gson writes it using its runtime type, and equality and hashing defer
     * to that object's own equals and hashCode. A type that does not override them makes two
     * requests with equal-looking args unequal.
     */
    @Expose
    @SerializedName("args")
    private final Object args;
    @Expose
    @SerializedName("code")
    private final String code;

    public JsonToBinRequest(String action, Object args, String code) {
        this.action = action;
        this.args = args;
        this.code = code;
    }

    public final String getAction() {
        return this.action;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JsonToBinRequest) {
                JsonToBinRequest jsonToBinRequest = (JsonToBinRequest) o;
                if (Objects.equals(this.action, jsonToBinRequest.action) && Objects.equals(this.args, jsonToBinRequest.args) && Objects.equals(this.code, jsonToBinRequest.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String action = this.action;
        int i = 0;
        // Folds action, args and code with null counted as 0, so all three null gives 0.
        int hashCode = (action != null ? action.hashCode() : 0) * 31;
        Object args = this.args;
        int hashCode2 = (hashCode + (args != null ? args.hashCode() : 0)) * 31;
        String code = this.code;
        if (code != null) {
            i = code.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("JsonToBinRequest(action=");
        sb.append(this.action);
        sb.append(", args=");
        sb.append(this.args);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}

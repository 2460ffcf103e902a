/*
 * JSON body carrying one promo code; it is compared, hashed and printed by that code alone.
 */
package app.model.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class CheckPromocodeBody {
    @SerializedName("code")
    private final String code;

    public CheckPromocodeBody(String code) {
        j.e(code, "code");
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckPromocodeBody) && j.a(this.code, ((CheckPromocodeBody) obj).code);
        }
        return true;
    }

    public int hashCode() {
        String str = this.code;
        // The hash equals the code's own hash, so "A" gives 65; a null code gives 0.
        return str != null ? str.hashCode() : 0;
    }

    /**
     * The output looks like CheckPromocodeBody(code=ABC).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("CheckPromocodeBody(code=");
        builder.append(this.code);
        builder.append(")");
        return builder.toString();
    }
}

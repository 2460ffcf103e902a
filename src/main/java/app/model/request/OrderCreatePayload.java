/*
 * JSON body for creating an order from an account, a public key, a ptoken and a code. Equality,
 * hashing and text cover all four fields, and all four are marked @Expose.
 */
package app.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class OrderCreatePayload {
    @SerializedName("account")
    @Expose
    private final String account;
    @SerializedName("code")
    @Expose
    private final String code;
    @SerializedName("publickey")
    @Expose
    private final String publickey;
    @SerializedName("ptoken")
    @Expose
    private final String ptoken;

    public OrderCreatePayload(String account, String publickey, String ptoken, String code) {
        j.e(account, "account");
        j.e(publickey, "publickey");
        j.e(ptoken, "ptoken");
        this.account = account;
        this.publickey = publickey;
        this.ptoken = ptoken;
        this.code = code;
    }

    /**
     * Equal only to another OrderCreatePayload whose four fields all match; comparing an instance
     * with itself returns true at once.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OrderCreatePayload) && j.a(this.account, ((OrderCreatePayload) obj).account) && j.a(this.publickey, ((OrderCreatePayload) obj).publickey) && j.a(this.ptoken, ((OrderCreatePayload) obj).ptoken) && j.a(this.code, ((OrderCreatePayload) obj).code);
        }
        return true;
    }

    /**
     * The fields fold in order, each step multiplying by 31: ((account*31 + publickey)*31 +
     * ptoken)*31 + code. With all four equal to "a" (hash 97), the result is 97*(29791+961+31+1) =
     * 2986048. Longer strings wrap around in int arithmetic.
     */
    public int hashCode() {
        String str = this.account;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.publickey;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.ptoken;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        // A null code, like any null field here, adds 0 to the hash.
        String str4 = this.code;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OrderCreatePayload(account=");
        builder.append(this.account);
        builder.append(", publickey=");
        builder.append(this.publickey);
        builder.append(", ptoken=");
        builder.append(this.ptoken);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(")");
        return builder.toString();
    }
}

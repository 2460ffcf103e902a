/*
 * JSON sign-in body made of an imei and a ptoken, both marked @Expose, with equality, hashing and
 * text based on the two fields.
 */
package app.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class SigninRequest {
    @SerializedName("imei")
    @Expose
    private final String imei;
    @SerializedName("ptoken")
    @Expose
    private final String ptoken;

    public SigninRequest(String imei, String ptoken) {
        j.e(imei, "imei");
        j.e(ptoken, "ptoken");
        this.imei = imei;
        this.ptoken = ptoken;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SigninRequest) && j.a(this.imei, ((SigninRequest) obj).imei) && j.a(this.ptoken, ((SigninRequest) obj).ptoken);
        }
        return true;
    }

    /**
     * The hash is the imei's hash times 31 plus the ptoken's hash. For example, "1" and "2"
     * (hashes 49 and 50) give 49*31+50 = 1569. Null fields count as 0.
     */
    public int hashCode() {
        String str = this.imei;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.ptoken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Both values appear in the text, e.g. SigninRequest(imei=1, ptoken=2).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("SigninRequest(imei=");
        builder.append(this.imei);
        builder.append(", ptoken=");
        builder.append(this.ptoken);
        builder.append(")");
        return builder.toString();
    }
}

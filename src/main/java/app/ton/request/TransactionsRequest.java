/*
 * Request body serializing address, lt and limit. The constructor passes the two strings to j.e,
 * and the class defines value equality, hashing and a readable string over all three fields.
 */
package app.ton.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class TransactionsRequest {

    @SerializedName("address")
    private final String address;

    @SerializedName("lt")
    private final String lt;

    /**
     * Primitive int, so Gson always writes it to the JSON, 0 included.
     */
    @SerializedName("limit")
    private final int limit;

    public TransactionsRequest(String address, String lt, int limit) {
        j.e(address, "address");
        j.e(lt, "lt");
        this.address = address;
        this.lt = lt;
        this.limit = limit;
    }

    /**
     * limit is compared with ==, while the two strings go through j.a.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransactionsRequest) {
                TransactionsRequest request = (TransactionsRequest) obj;
                if (j.a(this.address, request.address) && j.a(this.lt, request.lt) && this.limit == request.limit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds address and lt with 31, then adds limit without a final multiply. With address null,
     * lt "a" (hash 97) and limit 20, the result is 97 * 31 + 20 = 3027.
     */
    @Override
    public int hashCode() {
        String str = this.address;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lt;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        return Integer.hashCode(this.limit) + hashCode2;
    }

    /**
     * The label reads TonTransactionsRequest, e.g. TonTransactionsRequest(address=..., lt=...,
     * limit=20), and null strings print as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TonTransactionsRequest(address=");
        sb.append(this.address);
        sb.append(", lt=");
        sb.append(this.lt);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(")");
        return sb.toString();
    }
}

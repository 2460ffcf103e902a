/*
 * Holds one balance row from a Gson-read reply as a single string. Equals, hashCode and toString
 * are based only on that string.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TokenBalanceRow {

    /**
     * Kept as raw text exactly as received. It is null when the key is missing, which hashes to 0
     * and prints as "null".
     */
    @SerializedName(value = "balance") @Expose private String     balance;

    public final String getBalance() {
        return this.balance;
    }

    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof TokenBalanceRow)) {
            return false;
        }
        TokenBalanceRow other = (TokenBalanceRow) o1;
        if (!Objects.equals(this.balance, other.balance)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        String balance = this.balance;
        return balance != null ? balance.hashCode() : 0;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("TokenBalaceRow(balance=");
        builder.append(this.balance);
        builder.append(")");
        return builder.toString();
    }
}

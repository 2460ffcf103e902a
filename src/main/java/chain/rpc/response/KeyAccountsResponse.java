/*
 * Holds the "account_names" list of a JSON reply as read by Gson. Instances are compared, hashed
 * and printed by that list alone.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class KeyAccountsResponse {

    @SerializedName(value = "account_names") @Expose private List<String> accountNames;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes what
     * equals and hashCode see on this object.
     */
    public final List<String> getAccountNames() {
        return this.accountNames;
    }

    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof KeyAccountsResponse)) {
            return false;
        }
        KeyAccountsResponse other = (KeyAccountsResponse) o1;
        if (!Objects.equals(this.accountNames, other.accountNames)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        List<String> accountNames = this.accountNames;
        // Uses List.hashCode, which depends on element order, so the same names in another order
        // give a different hash, and equals also returns false for them.
        return accountNames != null ? accountNames.hashCode() : 0;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("KeyAccountsResponse(account_names=");
        builder.append(this.accountNames);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Immutable request body that Gson writes as one account_name field. equals and hashCode rest only
 * on that name and are null-safe, so two bodies with null names are equal and hash to 0.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AccountBody {
    @Expose
    @SerializedName("account_name")
    private final String accountName;

    public AccountBody(String accountName) {
        this.accountName = accountName;
    }

    /**
     * The same instance returns true at once; otherwise only an AccountBody whose name is equal,
     * or where both names are null, matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AccountBody) {
                AccountBody accountBody = (AccountBody) o;
                if (Objects.equals(this.accountName, accountBody.accountName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String accountName = this.accountName;
        return accountName != null ? accountName.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AccountBody(account_name=");
        sb.append(this.accountName);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Holds a Gson-read table reply of token balances: a "more" flag and a list of TokenBalanceRow
 * entries. Both fields are used to compare, hash and print, though only the rows have a getter.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class TokenBalanceResponse {

    @SerializedName(value = "more")   @Expose private boolean more;
    @SerializedName(value = "rows") @Expose private  ArrayList<TokenBalanceRow> rows;

    /**
     * Returns the stored list itself, which is null when the reply lacks "rows", so callers must
     * check before iterating.
     */
    public final ArrayList<TokenBalanceRow> getRows() {
        return this.rows;
    }

    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof TokenBalanceResponse)) {
            return false;
        }
        TokenBalanceResponse other = (TokenBalanceResponse) o1;
        if (this.more != other.more || !
            Objects.equals(this.rows, other.rows)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the flag (1 or 0) times 31 plus the list hash. An empty list with the flag false
     * gives 1, because an empty ArrayList hashes to 1.
     */
    @Override public int hashCode() {
        int i = this.more ? 1 : 0;
        int moreHash = i * 31;
        ArrayList<TokenBalanceRow> rows = this.rows;
        return moreHash + (rows != null ? rows.hashCode() : 0);
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("TokenBalanceResponse(more=");
        builder.append(this.more);
        builder.append(", rows=");
        builder.append(this.rows);
        builder.append(")");
        return builder.toString();
    }
}

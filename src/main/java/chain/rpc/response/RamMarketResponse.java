/*
 * Wraps a Gson-read table reply made of a "more" flag and a list of RamMarketRow entries. Only the
 * rows have a getter, but both fields are used for equality, hashing and printing.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class RamMarketResponse {

    /**
     * Has no getter, yet it still makes two replies with equal rows unequal when their flags
     * differ.
     */
    @SerializedName(value = "more")   @Expose private boolean more;
    @SerializedName(value = "rows") @Expose private             ArrayList<RamMarketRow> rows;

    public final ArrayList<RamMarketRow> getRows() {
        return this.rows;
    }

    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof RamMarketResponse)) {
            return false;
        }
        RamMarketResponse other = (RamMarketResponse) o1;
        if (this.more != other.more || !
            Objects.equals(this.rows, other.rows)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the flag as 1 or 0 times 31, then adds the list hash. True with null rows gives
     * 31; false with null rows gives 0.
     */
    @Override public int hashCode() {
        int i = this.more ? 1 : 0;
        int moreHash = i * 31;
        ArrayList<RamMarketRow> rows = this.rows;
        return moreHash + (rows != null ? rows.hashCode() : 0);
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("RamMarketResponse(more=");
        builder.append(this.more);
        builder.append(", rows=");
        builder.append(this.rows);
        builder.append(")");
        return builder.toString();
    }
}

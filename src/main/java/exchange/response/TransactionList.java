/*
 * Holds one page of orders: the Transaction list under orders and a total count. getOrders returns
 * null when orders is missing.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class TransactionList {

    @SerializedName("orders") private final List<Transaction> orders = null;
    @SerializedName("total")  private final Integer           total  = null;

    public final List<Transaction> getOrders() {
        return this.orders;
    }
}

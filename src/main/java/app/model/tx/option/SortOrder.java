package app.model.tx.option;

import java.util.HashMap;

public enum SortOrder {
    /**
     * DESC is declared first, so its ordinal is 0 and ASC's is 1.
     */
    DESC("desc"), ASC("asc");

    public String apiName;

    SortOrder(String apiName) {
        this.apiName = apiName;
    }

    static {
        // builds a lookup by API name; the map is not kept
        HashMap<String, SortOrder> byApiName = new HashMap<>();
        // Runs after both constants are built, so values() holds both.
        SortOrder[] orders = SortOrder.values();
        int count = orders.length;

        for (int index = 0; index < count; ++index) {
            SortOrder order = orders[index];
            byApiName.put(order.apiName, order);
        }

    }
}

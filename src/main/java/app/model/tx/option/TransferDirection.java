/*
 * Transfer directions, incoming or outgoing, each holding its lowercase string in apiName.
 */
package app.model.tx.option;

import java.util.HashMap;

public enum TransferDirection {
    INCOMING("incoming"), OUTGOING("outgoing");

    public String apiName;

    TransferDirection(String apiName) {
        this.apiName = apiName;
    }

    static {
        // builds a lookup by API name; the map is not kept
        HashMap<String, TransferDirection> byApiName = new HashMap<>();
        // Enum constants are created before this static block runs, so values() returns both
        // directions here, in declaration order.
        TransferDirection[] directions = TransferDirection.values();
        int count = directions.length;

        for (int index = 0; index < count; ++index) {
            TransferDirection direction = directions[index];
            byApiName.put(direction.apiName, direction);
        }

    }
}

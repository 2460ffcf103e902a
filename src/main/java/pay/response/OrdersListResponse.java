package pay.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class OrdersListResponse {

    @SerializedName("status") private final String status;
    @SerializedName("data") private final List<OrderDetails> data;
    @SerializedName("timestamp") private Long timestamp;

    /**
     * data starts as EmptyList.INSTANCE, while status and timestamp start null. timestamp is the only field that
     * is not final.
     */
    public OrdersListResponse() {
        List events = EmptyList.INSTANCE;
        j.e(events, "events");
        this.status = null;
        this.data = events;
        this.timestamp = null;
    }

    public final List<OrderDetails> getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}

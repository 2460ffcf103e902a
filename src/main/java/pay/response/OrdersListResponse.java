package pay.response;

import java.util.List;

import b.i.d.u.c;
import r0.n.i;
import r0.s.c.j;

public final class OrdersListResponse {

    @c("status") private final String status;
    @c("data") private final List<OrderDetails> data;
    @c("timestamp") private Long timestamp;

    /**
     * data starts as i.y, while status and timestamp start null. timestamp is the only field that
     * is not final.
     */
    public OrdersListResponse() {
        List events = i.y;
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

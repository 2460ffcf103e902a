package pay.response;

import java.util.List;

import b.i.d.u.c;
import r0.n.i;
import r0.s.c.j;

public final class BuyLimits {

    @c("buy") private final List<LimitRange> buy;

    /**
     * buy starts as i.y rather than being left unset.
     */
    public BuyLimits() {
        List<LimitRange> limits = i.y;
        j.e(limits, "limits");
        this.buy = limits;
    }

    public final List<LimitRange> getBuy() { return this.buy; }
}

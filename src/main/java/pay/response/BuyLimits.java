/*
 * Wraps the "buy" array of limit ranges from the limits reply. The constructor sets buy to
 * EmptyList.INSTANCE, so getBuy returns an empty list, not null, unless Gson assigns a parsed
 * array.
 */
package pay.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class BuyLimits {

    @SerializedName("buy") private final List<LimitRange> buy;

    /**
     * buy starts as EmptyList.INSTANCE rather than being left unset.
     */
    public BuyLimits() {
        List<LimitRange> limits = EmptyList.INSTANCE;
        j.e(limits, "limits");
        this.buy = limits;
    }

    public final List<LimitRange> getBuy() { return this.buy; }
}

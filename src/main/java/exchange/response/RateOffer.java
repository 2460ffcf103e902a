/*
 * Holds a single offer from a rates reply: the expected amount, the offer id, and its rates type
 * and processor, each null when absent.
 */
package exchange.response;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public final class RateOffer {

    @SerializedName("expected_amount") private final BigDecimal expectedAmount = null;
    /**
     * The offerId and ratesType keys match the ones CreateExchangeRequest writes.
     */
    @SerializedName("offerId")         private final String     offerId        = null;
    @SerializedName("ratesType")       private final String     ratesType      = null;
    @SerializedName("processor")       private       String     processor      = null;

    public final BigDecimal getExpectedAmount() {
        return this.expectedAmount;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final String getProcessor() {
        return this.processor;
    }

    public final String getRatesType() {
        return this.ratesType;
    }
}

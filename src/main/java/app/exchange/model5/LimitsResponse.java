/*
 * Gson-mapped reply whose data holds two named min/max bounds, one for the digital currency and
 * one for the fiat currency, beside the usual status, error and timestamp fields. A caller goes
 * from getData to either Limit and reads its min and max. Every level can be null when the JSON
 * leaves it out.
 */
package app.exchange.model5;

import java.math.BigDecimal;
import com.google.gson.annotations.SerializedName;

public final class LimitsResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("error")
    private final String error = null;

    @SerializedName("data")
    private final Limits data = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    public final String getError() {
        return this.error;
    }

    public final Limits getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Holds the two bounds side by side, and neither refers to the other. Either one is null if
     * its key is missing.
     */
    public static final class Limits {

        @SerializedName("digital_currency")
        private final Limit digitalCurrency = null;

        @SerializedName("fiat_currency")
        private final Limit fiatCurrency = null;

        public final Limit getDigitalCurrency() {
            return this.digitalCurrency;
        }

        public final Limit getFiatCurrency() {
            return this.fiatCurrency;
        }

        /**
         * Bounds are BigDecimal, so compare an amount with compareTo. BigDecimal.equals also
         * checks scale and treats 10 and 10.0 as different.
         */
        public static final class Limit {

            @SerializedName("name")
            private final String name = null;

            @SerializedName("min")
            private final BigDecimal min = null;

            @SerializedName("max")
            private final BigDecimal max = null;

            public final BigDecimal getMax() {
                return this.max;
            }

            public final BigDecimal getMin() {
                return this.min;
            }

            public final String getName() {
                return this.name;
            }
        }
    }
}

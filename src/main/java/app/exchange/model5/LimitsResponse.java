package app.exchange.model5;

import java.math.BigDecimal;

public final class LimitsResponse {

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("error")
    private final String error = null;

    @b.i.d.u.c("data")
    private final Limits data = null;

    @b.i.d.u.c("timestamp")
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
     * Holds one limit for the digital side and one for the fiat side, and either may be null.
     */
    public static final class Limits {

        @b.i.d.u.c("digital_currency")
        private final Limit digitalCurrency = null;

        @b.i.d.u.c("fiat_currency")
        private final Limit fiatCurrency = null;

        public final Limit getDigitalCurrency() {
            return this.digitalCurrency;
        }

        public final Limit getFiatCurrency() {
            return this.fiatCurrency;
        }

        /**
         * Compare min and max with compareTo, not equals. BigDecimal equals also checks scale, so
         * 1.0 and 1.00 differ under equals while compareTo gives 0.
         */
        public static final class Limit {

            @b.i.d.u.c("name")
            private final String name = null;

            @b.i.d.u.c("min")
            private final BigDecimal min = null;

            @b.i.d.u.c("max")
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

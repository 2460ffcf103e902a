package app.exchange.model5;

import java.util.List;

public final class CurrenciesResponse {

    @b.i.d.u.c("status")
    private final String status = null;

    @b.i.d.u.c("error")
    private final String error = null;

    @b.i.d.u.c("data")
    private final Currencies data = null;

    @b.i.d.u.c("timestamp")
    private final Long timestamp = null;

    public final Currencies getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Unlike the other fields here, neither list starts as null, so callers can iterate them
     * without a null check.
     */
    public static final class Currencies {

        // Both lists start out as the shared empty list
        @b.i.d.u.c("fiat_currencies")
        private final List<String> fiatCurrencies = r0.n.i.y;

        /**
         * Because this is initialised from fiatCurrencies, both fields start out holding the very
         * same list object.
         */
        @b.i.d.u.c("digital_currencies")
        private final List<String> digitalCurrencies = fiatCurrencies;

        public final List<String> getDigitalCurrencies() {
            return this.digitalCurrencies;
        }

        public final List<String> getFiatCurrencies() {
            return this.fiatCurrencies;
        }
    }
}

/*
 * Gson-mapped reply carrying status, error and timestamp beside a data object that splits currency
 * codes into a fiat list and a digital list. Callers read data first, then either list.
 */
package app.exchange.model5;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;

public final class CurrenciesResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("error")
    private final String error = null;

    @SerializedName("data")
    private final Currencies data = null;

    @SerializedName("timestamp")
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

    public static final class Currencies {

        // Both lists start out as the shared empty list
        @SerializedName("fiat_currencies")
        private final List<String> fiatCurrencies = EmptyList.INSTANCE;

        /**
         * This initializer reads fiatCurrencies, so that field must stay declared above this one,
         * because Java runs field initializers in declaration order.
         */
        @SerializedName("digital_currencies")
        private final List<String> digitalCurrencies = fiatCurrencies;

        public final List<String> getDigitalCurrencies() {
            return this.digitalCurrencies;
        }

        public final List<String> getFiatCurrencies() {
            return this.fiatCurrencies;
        }
    }
}

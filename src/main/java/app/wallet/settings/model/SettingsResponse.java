/*
 * Settings reply: a status and timestamp beside data, which holds a browser URL string and a list
 * of market component names. Gson fills all of them from the JSON.
 */
package app.wallet.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SettingsResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("timestamp")
    private int timestamp;

    @SerializedName("data")
    private SettingsData data;

    public SettingsData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static final class SettingsData {
        @SerializedName("browserUrl")
        private String browserUrl;

        /**
         * Has no initializer, so getMarketComponents returns null, not an empty list, when the key
         * is absent.
         */
        @SerializedName("market_components")
        private List<String> marketComponents;

        public String getBrowserUrl() {
            return browserUrl;
        }

        public List<String> getMarketComponents() {
            return marketComponents;
        }
    }
}

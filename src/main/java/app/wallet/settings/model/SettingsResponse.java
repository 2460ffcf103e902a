package app.wallet.settings.model;

import b.i.d.u.c;

import java.util.List;

public final class SettingsResponse {

    @c("status")
    private String status;
    /**
     * Held as int, so values above 2147483647 cannot be stored here; WalletResponse keeps its
     * timestamp as long.
     */
    @c("timestamp")
    private int timestamp;

    @c("data")
    private SettingsData data;

    public SettingsData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static final class SettingsData {
        @c("browserUrl")
        private String browserUrl;

        @c("market_components")
        private List<String> marketComponents;

        public String getBrowserUrl() {
            return browserUrl;
        }

        public List<String> getMarketComponents() {
            return marketComponents;
        }
    }
}

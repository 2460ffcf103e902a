/*
 * Body for postWallet and updateConfig: a wallet id, a configuration of coin entries plus a fiat
 * currency, and a push token, each under its annotated key. The top-level class and Config both
 * define equals, a matching hashCode and a toString over all their fields, so two requests built
 * from equal parts compare equal. Coin entries hold an optional id, a name and two sort numbers.
 */
package app.wallet.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import r0.s.c.j;

public final class UpdateConfigRequest {
    @SerializedName("wallet_id")
    private final String walletId;

    @SerializedName("configuration")
    private final UpdateConfigRequest.Config config;

    @SerializedName("ptoken")
    private final String ptoken;

    public UpdateConfigRequest(String walletId, UpdateConfigRequest.Config config, String ptoken) {
        j.e(walletId, "walletId");
        j.e(config, "config");
        j.e(ptoken, "ptoken");
        this.walletId = walletId;
        this.config = config;
        this.ptoken = ptoken;
    }

    @Override
    public boolean equals(Object o) {
        // Returns true at once for the same reference. Otherwise the other object must be an
        // UpdateConfigRequest, which null never is. Then walletId, config and ptoken must each
        // pass j.a in turn; the check stops at the first one that fails.
        if (this != o) {
            if (o instanceof UpdateConfigRequest) {
                UpdateConfigRequest other = (UpdateConfigRequest) o;
                if (j.a(walletId, other.walletId) && j.a(config, other.config) && j.a(ptoken, other.ptoken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes as (walletId*31 + config)*31 + ptoken, with null counting
        // as 0. For example, hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026. Int overflow simply
        // wraps.
        int result = (walletId != null ? walletId.hashCode() : 0) * 31;
        result = (result + (config != null ? config.hashCode() : 0)) * 31;
        return result + (ptoken != null ? ptoken.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, with config through Config.toString, so the push token appears in
        // any logged output.
        return new StringBuilder("UpdateConfigRequest(walletId=").append(walletId).append(", config=").append(config)
                .append(", ptoken=").append(ptoken).append(")").toString();
    }

    /**
     * Holds the coin list and fiat currency. Both are required at construction, and the list
     * reference is kept as passed.
     */
    public static final class Config {
        @SerializedName("coins")
        private final List<Coin> coins;

        @SerializedName("fiat_currency")
        private final String fiatCurrency;

        public Config(List<Coin> coins, String fiatCurrency) {
            j.e(coins, "coins");
            j.e(fiatCurrency, "fiatCurrency");
            this.coins = coins;
            this.fiatCurrency = fiatCurrency;
        }

        @Override
        public boolean equals(Object o) {
            // Applies the same pattern as the outer equals, over coins and fiatCurrency.
            if (this != o) {
                if (o instanceof Config) {
                    Config other = (Config) o;
                    if (j.a(coins, other.coins) && j.a(fiatCurrency, other.fiatCurrency)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same fold with two fields: coins*31 + fiatCurrency. The list hash comes
            // from its elements, and Coin keeps Object's identity hash, so coin lists built
            // separately with equal contents usually hash differently.
            int result = (coins != null ? coins.hashCode() : 0) * 31;
            return result + (fiatCurrency != null ? fiatCurrency.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Config(coins=").append(coins).append(", fiatCurrency=").append(fiatCurrency)
                    .append(")").toString();
        }

        /**
         * Every field is a nullable boxed value. Coin overrides neither equals nor hashCode, so
         * two Coin objects are equal only when they are the same object, and any comparison of
         * coin lists inherits this.
         */
        public static final class Coin {
            @SerializedName("_id")
            private final String coinId;

            @SerializedName("sort")
            private final Integer sort;

            @SerializedName("group_sort")
            private final Integer groupSort;

            @SerializedName("name")
            private final String name;

            /**
             * Leaves all four fields null; under Gson's default settings, such a coin serializes
             * with none of its keys.
             */
            public Coin() {
                this.coinId = null;
                this.sort = null;
                this.groupSort = null;
                this.name = null;
            }

            public Coin(String coinId, Integer sort, Integer groupSort, String name) {
                this.coinId = coinId;
                this.sort = sort;
                this.groupSort = groupSort;
                this.name = name;
            }
        }
    }
}

/*
 * Reply to getWallet and getConfig: status, timestamp and error around data. The data nests a
 * configuration holding the fiat currency, language, last update time and the stored coin list.
 * Gson builds the nested objects and fills their final fields by reflection, so each getter
 * returns what the server sent, or null where a key was missing. Configuration and Coin also
 * expose second getter names that return the same values.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class WalletResponse {
    @SerializedName("data")
    private WalletData data;

    @SerializedName("status")
    private String status;

    /**
     * This is a primitive long, so an absent or null timestamp reads as 0, unlike the boxed
     * timestamps in the other replies.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("error")
    private String error;

    public static final class WalletData {
        /**
         * Null when the data object has no configuration key, so callers of getConfiguration must
         * check for null.
         */
        @SerializedName("configuration")
        private final Configuration configuration = null;

        public Configuration getConfiguration() {
            return configuration;
        }

        public static final class Configuration {

            @SerializedName("fiat_currency")
            private final String fiatCurrency;

            @SerializedName("lang")
            private final String lang;

            @SerializedName("coins")
            private final List<Coin> coins;

            @SerializedName("updatedAt")
            private final Long updatedAt;

            /**
             * Gson runs this constructor before filling fields, so a configuration without a coins
             * key gives an empty immutable list. The other three fields stay null unless present.
             */
            public Configuration() {
                this.fiatCurrency = null;
                this.lang = null;
                this.updatedAt = null;
                this.coins = Collections.emptyList();
            }

            public List<Coin> getCoins() {
                return coins;
            }

            public String getFiatCurrency() {
                return fiatCurrency;
            }

            /**
             * Boxed, so a missing updatedAt returns null rather than 0.
             */
            public Long getUpdatedAt() {
                return updatedAt;
            }

            // the names ConfigResponseMapper reads
            public String getCurrency() {
                return getFiatCurrency();
            }

            public Long getTimestamp() {
                return getUpdatedAt();
            }

            public static final class Coin {
                /**
                 * Uses the same four keys as the coin entry in UpdateConfigRequest, so a coin read
                 * here can be rebuilt as a request coin field by field.
                 */
                @SerializedName("_id")
                private final String coinId = null;

                @SerializedName("sort")
                private final Integer sort = null;

                @SerializedName("group_sort")
                private final Integer groupSort = null;

                @SerializedName("name")
                private final String name = null;

                public Integer getGroupSort() {
                    return groupSort;
                }

                public String getCoinId() {
                    return coinId;
                }

                public String getName() {
                    return name;
                }

                public Integer getSort() {
                    return sort;
                }

                // the names ConfigResponseMapper reads: the request sends primaryOrder as sort and
                // secondaryOrder as group_sort
                public String getId() {
                    return getCoinId();
                }

                public Integer getPrimaryOrder() {
                    return getSort();
                }

                public Integer getSecondaryOrder() {
                    return getGroupSort();
                }
            }
        }
    }

    /**
     * Null when the reply has no data key; a chain such as getData().getConfiguration() needs a
     * null check at each step.
     */
    public WalletData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}

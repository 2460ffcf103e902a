/*
 * Parses the reply to a wallet address lookup: a status, a timestamp and a data block with the
 * currency, its address entries and an update time. Top-level fields stay null unless present in
 * the JSON, so callers must null-check getData before reading the addresses.
 */
package app.wallet.api.response2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

/**
 * Response containing wallet addresses for a currency.
 */
public final class WalletAddressesResponse {
    @SerializedName("status")

    private final String status = null;
    @SerializedName("data")

    private final WalletAddressesData data = null;
    @SerializedName("timestamp")

    private final Long timestamp = null;

    /**
     * Returns null when the reply has no data key.
     */
    public final WalletAddressesData getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Wrapper holding address listings.
     */
    public static final class WalletAddressesData {
        @SerializedName("currency")
        private final String currency;
        @SerializedName("addresses")
        private final List<WalletAddressInfo> addresses;
        @SerializedName("updatedAt")
        private final Long updatedAt;

        /**
         * Individual address entry.
         */
        public static final class WalletAddressInfo {
            /**
             * These entries have the same shape as the upload entries. Only index and name have
             * getters, and either may be null.
             */
            @SerializedName("_id")
            private final String id = null;
            @SerializedName("index")
            private final Integer index = null;
            @SerializedName("name")
            private final String name = null;
            @SerializedName("disabled")
            private final Boolean disabled = null;

            public final Integer getIndex() {
                return this.index;
            }

            public final String getName() {
                return this.name;
            }
        }

        /**
         * Gson can call this no-argument constructor, so a data block without an addresses key
         * yields an empty list rather than null.
         */
        public WalletAddressesData() {
            List<WalletAddressInfo> list = EmptyList.INSTANCE;
            this.currency = null;
            this.addresses = list;
            this.updatedAt = null;
        }

        public final List<WalletAddressInfo> getAddresses() {
            return this.addresses;
        }

    }
}

/*
 * Builds the body that uploads a wallet's address entries for one currency, with Gson names
 * matching the JSON keys. The outer constructor follows the Kotlin default-argument pattern, where
 * bit 4 of the mask replaces the given currency with "eth".
 */
package app.wallet.api.request2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Push wallet address updates.
 */
public final class AddressesUpdateRequest {
    @SerializedName("wallet_id")
    private final String walletId;
    @SerializedName("addresses")
    private final List<WalletAddressEntry> addresses;
    @SerializedName("currency")
    private final String currency;

    /**
     * A single address entry to upload.
     */
    public static final class WalletAddressEntry {
        @SerializedName("_id")
        private final String id;
        @SerializedName("index")
        private final Integer index;
        @SerializedName("name")
        private final String name;
        @SerializedName("disabled")
        private final Boolean disabled;

        /**
         * Leaves all four fields null, so by default Gson omits them when serializing.
         */
        public WalletAddressEntry() {
            this.id = null;
            this.index = null;
            this.name = null;
            this.disabled = null;
        }

        public WalletAddressEntry(String str, Integer num, String str2, Boolean bool) {
            this.id = str;
            this.index = num;
            this.name = str2;
            this.disabled = bool;
        }
    }

    public AddressesUpdateRequest(String str, List list, String str2, int i) {
        // For example, mask 4 gives "eth" whatever str2 holds, while mask 0 keeps str2. The checks
        // below then throw NullPointerException for a null id, a null list or a null resolved
        // currency.
        String currency = (i & 4) != 0 ? "eth" : str2;
        Intrinsics.checkNotNullParameter(str, "walletId");
        Intrinsics.checkNotNullParameter(list, "addresses");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.walletId = str;
        this.addresses = list;
        this.currency = currency;
    }
}

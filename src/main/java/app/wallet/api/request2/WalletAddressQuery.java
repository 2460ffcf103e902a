/*
 * Builds the body for looking up a wallet's addresses in one currency.
 */
package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wallet addresses lookup parameters.
 */
public final class WalletAddressQuery {
    @SerializedName("wallet_id")

    private final String walletId;
    @SerializedName("currency")

    private final String currency;

    public WalletAddressQuery(String walletId, String str, int i) {
        String str2 = "eth";
        // Follows the Kotlin default-argument mask: when bit 2 is set, as with mask 2, str is
        // ignored and "eth" is used. Mask 0 keeps str, which must then be non-null.
        String currency = (i & 2) != 0 ? str2 : str;
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.walletId = walletId;
        this.currency = currency;
    }
}

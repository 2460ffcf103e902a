/*
 * Immutable pair of Coin values for the source and target wallets, with equals, hashCode and
 * toString built over both fields and null-tolerant. It is not Parcelable, so it cannot be put
 * into a Bundle or Intent as it stands.
 */
package app.exchange.model;

import app.wallet.model3.Coin;

import java.util.Objects;

public final class DefaultWallets {
    public final Coin walletFrom;
    public final Coin walletTo;

    public DefaultWallets(Coin walletFrom, Coin walletTo) {
        this.walletFrom = walletFrom;
        this.walletTo = walletTo;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DefaultWallets(walletFrom=");
        builder.append(this.walletFrom);
        builder.append(", walletTo=");
        builder.append(this.walletTo);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is 31 times walletFrom's hash plus walletTo's hash, so swapping the two coins
        // generally gives a different hash. A null field counts as 0.
        int result = (this.walletFrom != null ? this.walletFrom.hashCode() : 0) * 31;
        return result + (this.walletTo != null ? this.walletTo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultWallets)) {
            return false;
        }
        DefaultWallets defaultWallets = (DefaultWallets) obj;
        if (!Objects.equals(this.walletFrom, defaultWallets.walletFrom)) {
            return false;
        }
        return Objects.equals(this.walletTo, defaultWallets.walletTo);
    }
}

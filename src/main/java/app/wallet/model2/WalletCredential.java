/*
 * Bundles a wallet's seed bytes and mnemonic with its name and a user id in final fields,
 * comparing and hashing the seed by content and masking both secrets in toString.
 */
package app.wallet.model2;

import java.util.Arrays;

import r0.s.c.j;

public final class WalletCredential{
    public final String walletName;
    public final byte [] seed;
    public final String mnemonic;
    public final String userId;

    public WalletCredential(String profileEmail, byte[] seed, String mnemonic, String userId) {
        j.e(profileEmail, "profileEmail");
        j.e(seed, "seed");
        j.e(mnemonic, "mnemonic");
        j.e(userId, "userId");
        // The constructor's profileEmail argument is stored as walletName, and toString labels
        // that same value profileEmail.
        this.walletName = profileEmail;
        // The array is kept as passed, not copied; the final field still lets the caller change
        // the bytes, which changes the equals and hashCode results.
        this.seed = seed;
        this.mnemonic = mnemonic;
        this.userId = userId;

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WalletCredential) {
            WalletCredential other = (WalletCredential) o;
            return j.a(walletName, other.walletName) && Arrays.equals(seed, other.seed) && j.a(mnemonic, other.mnemonic) && j.a(userId, other.userId);
        }
        return false;

    }

    @Override
    public int hashCode() {
        int result = walletName != null ? walletName.hashCode() : 0;
        // Hashes the contents of the bytes to match Arrays.equals in equals, so equal seeds held
        // in distinct arrays hash alike.
        result = 31 * result + (seed != null ? Arrays.hashCode(seed) : 0);
        result = 31 * result + (mnemonic != null ? mnemonic.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletCredential(profileEmail=").append(this.walletName);
        sb.append(", seed=").append("***");
        sb.append(", mnemonic=").append("***");
        sb.append(", userId=").append(this.userId);
        sb.append(')');
        return sb.toString();
    }
}

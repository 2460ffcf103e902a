/*
 * Holds an account index paired with a non-null alias as a value object whose fields cannot be
 * reassigned. Two instances are equal only when both the index and the alias match.
 */
package app.wallet.model3;

import kotlin.jvm.internal.Intrinsics;

public final class EthAccount {

    public final int accountIndex;

    public final String alias;

    public EthAccount(int accountIndex, String alias) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        this.accountIndex = accountIndex;
        this.alias = alias;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EthAccount) {
                EthAccount ethAccount = (EthAccount) obj;
                if (this.accountIndex == ethAccount.accountIndex && Intrinsics.areEqual(this.alias, ethAccount.alias)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.valueOf(n).hashCode() is n itself, so index 2 with alias "a" hashes to 2 * 31 +
        // 97 = 159.
        int hashCode = Integer.valueOf(this.accountIndex).hashCode() * 31;
        String alias = this.alias;
        return hashCode + (alias != null ? alias.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EthAccount(accountIndex=");
        sb.append(this.accountIndex);
        sb.append(", alias=");
        return sb.append(this.alias).append(")").toString();
    }
}

/*
 * Pairs an email with a password, both public and mutable, with equality and hashing over the two
 * fields.
 */
package app.wallet.model2;

import r0.s.c.j;

public final class WalletProfile {
    public String email;
    public String password;


    /**
     * Both fields start as empty strings rather than null, so the null branches in hashCode are
     * reached only if a caller later assigns null to these public fields.
     */
    public WalletProfile() {
        j.e("", "email");
        j.e("", "password");
        this.email = "";
        this.password = "";
    }

    public WalletProfile(String email, String password) {
        j.e(email, "email");
        j.e(password, "password");
        this.email = email;
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WalletProfile) {
            WalletProfile other = (WalletProfile) o;
            return j.a(this.email, other.email) && j.a(this.password, other.password);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.email != null ? this.email.hashCode() : 0;
        return (result * 31) + (this.password != null ? this.password.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletProfile(email=").append(this.email);
        sb.append(", password=").append(this.password);
        sb.append(')');
        return sb.toString();
    }
}

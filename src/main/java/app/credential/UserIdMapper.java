/*
 * Maps a list of wallet credentials to one user id string, taking the credential chosen by g.k
 * from the list.
 */
package app.credential;

import app.wallet.model2.WalletCredential;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

public final class UserIdMapper<T, R> implements j {
    public static final UserIdMapper instance = new UserIdMapper<>();

    @Override
    public final Object apply(Object obj) {
        String str;
        List<WalletCredential> list = (List) obj;
        r0.s.c.j.e(list, "credentials");
        WalletCredential walletCredential = (WalletCredential) g.k(list);
        // If that credential is null, or its userId is null, the result is the empty string
        // instead of null.
        return (walletCredential == null || (str = walletCredential.userId) == null) ? "" : str;
    }
}

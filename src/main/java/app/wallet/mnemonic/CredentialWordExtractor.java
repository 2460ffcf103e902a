/*
 * Maps a list of credentials to mnemonic words. The credential that g.k picks from the list has
 * its mnemonic split on single spaces. A missing credential, a missing mnemonic, or a mnemonic
 * with no non-empty word each give an empty list.
 */
package app.wallet.mnemonic;

import app.wallet.model2.WalletCredential;

import java.util.List;
import java.util.ListIterator;

import o0.b.d0.j;

import r0.n.g;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class CredentialWordExtractor<T, R> implements j {
    public static final CredentialWordExtractor INSTANCE = new CredentialWordExtractor();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        r0.s.c.j.e(list, "credentials");
        WalletCredential walletCredential = (WalletCredential) g.k(list);
        if (walletCredential != null) {
            String mnemonicString = walletCredential.mnemonic;
            if (mnemonicString != null) {
                // Splitting on one space keeps the empty words left between consecutive spaces.
                // Limit 0 puts no cap on the number of parts.
                List parts = StringsKt.split(mnemonicString, new char[]{' '}, false, 0);
                if (!parts.isEmpty()) {
                    // Drop trailing empty words
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            // After previous() returns index i, nextIndex() is i, so i + 1 words
                            // are kept: "a b " splits to [a, b, ""] and keeps 2.
                            return g.C(parts, iterator.nextIndex() + 1);
                        }
                    }
                    return EmptyList.INSTANCE;
                }
                return EmptyList.INSTANCE;
            }
        }
        return EmptyList.INSTANCE;
    }
}

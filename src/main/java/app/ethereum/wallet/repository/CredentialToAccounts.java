/*
 * Built for each insertWalletItems call with that call's account list, then used as the chain's
 * map step. Given the resolved credential, it produces one storage EthAccount row per model
 * account, in order.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CredentialEntity;
import app.wallet.model3.EthAccount;

import java.util.ArrayList;
import java.util.List;

import o0.b.d0.j;

public final class CredentialToAccounts<T, R> implements j {
    /**
     * Held as given and iterated on every apply, so later changes to this list show up in later
     * runs.
     */
    public final List accounts;

    public CredentialToAccounts(List accounts) {
        this.accounts = accounts;
    }

    public final R apply(Object value) {
        CredentialEntity credential = (CredentialEntity) value;
        r0.s.c.j.e(credential, "credential");

        List uniqueContent = new ArrayList(AppExtensionsKt.sizeOrDefault(
                accounts,
                10
        ));
        for (EthAccount from : (Iterable<EthAccount>) accounts) {
            // Every row gets the same credential id, this account's index and alias, and the flag
            // false.
            int credentialId = credential.getId();
            r0.s.c.j.e(from, "from");

            app.wallet.eth.storage.EthAccount ethAccount = new app.wallet.eth.storage.EthAccount(
                    credentialId, from.accountIndex, from.alias, false);
            uniqueContent.add(ethAccount);
        }
        return (R) uniqueContent;
    }
}

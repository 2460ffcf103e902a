/*
 * Reads the current session from stored credential records. Exactly one record is turned into a
 * WalletCredential with its email, seed, mnemonic and user id. No records give null, and more than
 * one also gives null, after every profile is deleted.
 */
package app.wallet.session;

import app.data.dao.ProfileDao;
import app.data.dao.RecordDao;
import app.wallet.keys.CredentialEntity;
import app.wallet.model2.WalletCredential;

import java.util.List;

import r0.n.g;
import r0.s.c.j;

public final class SessionRepository implements SessionProvider {

    public final RecordDao credentialDao;
    public final ProfileDao profileDao;

    public SessionRepository(RecordDao credentialDao, ProfileDao profileDao) {
        j.e(credentialDao, "credentialDao");
        j.e(profileDao, "profileDao");

        this.credentialDao = credentialDao;
        this.profileDao = profileDao;
    }

    @Override
    public WalletCredential getSession() {
        // Credentials are reloaded on each call, and nothing is cached between calls.
        List<CredentialEntity> credentials = credentialDao.getAll();
        if (credentials.size() > 1) {
            // with more than one stored credential, clear all profiles and report no session
            profileDao.deleteAll();
            return null;
        } else if (credentials.isEmpty()) {
            return null;
        }

        // Reached only when the list holds exactly one credential.
        CredentialEntity credential = g.j(credentials);
        return toWalletCredential(credential);
    }

    /**
     * Unwraps the seed and mnemonic holders into their plain values.
     */
    private static WalletCredential toWalletCredential(CredentialEntity from) {
        j.e(from, "from");
        return new WalletCredential(
                from.getProfileEmail(),
                from.getSeed().getSeed(),
                from.getMnemonic().getMnemonic(),
                from.getUserId());
    }
}

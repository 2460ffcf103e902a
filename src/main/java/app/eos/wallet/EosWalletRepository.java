/*
 * Builds the logged-in user's EOS account from the local database: wallet-account records are
 * loaded for the email kept in preferences, one wallet and one of its accounts are picked, and the
 * account's name and balance are joined with the wallet's private and public keys.
 */
package app.eos.wallet;

import app.eos.account.dao.TransferRequestDao;
import app.eos.db.model.EosWalletAccounts;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.eos.model.EosAccount;

import java.util.List;

import r0.n.g;
import r0.s.c.j;

public final class EosWalletRepository implements EosWalletProvider {

    public final TransferRequestDao eosWalletDao;
    public final AppPreferences preferenceHelper;

    public EosWalletRepository(
            TransferRequestDao eosWalletDao, AppPreferences preferenceHelper) {

        j.e(eosWalletDao, "eosWalletDao");
        j.e(preferenceHelper, "preferenceHelper");

        this.eosWalletDao = eosWalletDao;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public EosAccount getEosWallet() {
        List<EosWalletAccounts> eosWallets = eosWalletDao.loadActionsFor(preferenceHelper.getLoggedInEmail());
        // No stored wallet for this email yields null instead of an exception.
        if (eosWallets.isEmpty()) {
            return null;
        }

        EosWalletAccounts wallet = g.j(eosWallets);
        List<app.eos.db.model.EosAccount> accounts = wallet.getAccounts();
        j.c(accounts);
        app.eos.db.model.EosAccount acc = g.j(accounts);
        // The database EosAccount supplies the name and balance, while the returned EosAccount is
        // the domain model.
        return new EosAccount(
                acc.getName(),
                wallet.getEosWallet().getPrivateKey().getPrivateKey(),
                wallet.getEosWallet().getPublicKey(),
                acc.getBalance());
    }
}

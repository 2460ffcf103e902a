/*
 * Bundles an EOS wallet provider, a coin rate lookup and a session provider, all three supplied at
 * construction, and offers shortcuts to the current session and the EOS account. The getters call
 * through to the providers on every use, so they return whatever those providers hold at that
 * moment.
 */
package app.wallet.account;

import app.eos.model.EosAccount;
import app.eos.wallet.EosWalletProvider;
import app.coin.rate.CoinRateLookup;
import app.wallet.model2.WalletCredential;
import app.wallet.session.SessionProvider;

import r0.s.c.j;

public final class AccountDependencies {

    public final EosWalletProvider eosRepository;

    public final CoinRateLookup rateRepository;

    public final SessionProvider credentialRepository;

    /**
     * Stores the three collaborators in final fields, so they cannot be replaced after
     * construction.
     */
    public AccountDependencies(EosWalletProvider tempEosRepository, CoinRateLookup tempRateRepository, SessionProvider tempCredentialRepository) {
        j.e(tempEosRepository, "tempEosRepository");
        j.e(tempRateRepository, "tempRateRepository");
        j.e(tempCredentialRepository, "tempCredentialRepository");
        this.eosRepository = tempEosRepository;
        this.rateRepository = tempRateRepository;
        this.credentialRepository = tempCredentialRepository;
    }

    public final WalletCredential getAuthToken() {
        return credentialRepository.getSession();
    }

    public final EosAccount getAccount() {
        return eosRepository.getEosWallet();
    }

}

/*
 * Holds the preferences, the transfer DAO and the TokenRepository for the mappers that take it.
 * BroadcastMapper and DelegateBandwidthMapper call the TokenRepository through eosGateway.
 */
package app.eos.torvafen;

import app.wallet.core.data.source.preferences.AppPreferences;
import app.eos.account.dao.TransferRequestDao;
import app.eos.repository.TokenRepository;

public final class WalletState {
    public final AppPreferences preferenceHelper;
    public final TransferRequestDao eosWalletDao;
    public final TokenRepository eosGateway;

    public WalletState(AppPreferences preferenceHelper, TransferRequestDao eosWalletDao, TokenRepository eosGateway) {
        this.preferenceHelper = preferenceHelper;
        this.eosWalletDao = eosWalletDao;
        this.eosGateway = eosGateway;
    }
}

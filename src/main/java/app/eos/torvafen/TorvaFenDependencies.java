/*
 * Holds the API service and account store that all three chain steps reach through
 * AbiToBinFunction.deps.
 */
package app.eos.torvafen;

import app.eos.api.EosApiService;
import app.wallet.account.AccountDependencies;

public final class TorvaFenDependencies {
    public final EosApiService eosApiService;
    public final AccountDependencies dbHelper;

    public TorvaFenDependencies(EosApiService eosApiService, AccountDependencies dbHelper) {
        this.eosApiService = eosApiService;
        this.dbHelper = dbHelper;
    }
}

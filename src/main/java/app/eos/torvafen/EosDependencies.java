/*
 * Groups the EOS API service and an AccountDependencies helper in one immutable object with no
 * behaviour of its own.
 */
package app.eos.torvafen;

import app.eos.api.EosApiService;
import app.wallet.account.AccountDependencies;

public final class EosDependencies {
    public final EosApiService eosApiService;
    public final AccountDependencies dbHelper;

    public EosDependencies(EosApiService eosApiService, AccountDependencies dbHelper) {
        this.eosApiService = eosApiService;
        this.dbHelper = dbHelper;
    }
}

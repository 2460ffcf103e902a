/*
 * Mutable pairing of an EosWallet with a list of EosAccount. The wallet is supplied at
 * construction and can be replaced later, while accounts starts null until setAccounts is called.
 * Both setters store the reference as given.
 */
package app.eos.db.model;

import java.util.List;

import r0.s.c.j;

public final class EosWalletAccounts {
    private EosWallet eosWallet;
    private List<EosAccount> accounts;

    public EosWalletAccounts(EosWallet eosWallet) {
        j.e(eosWallet, "eosWallet");
        this.eosWallet = eosWallet;
    }

    public final List<EosAccount> getAccounts() {
        return accounts;
    }

    public final EosWallet getEosWallet() {
        return this.eosWallet;
    }

    public final void setAccounts(List<EosAccount> list) {
        this.accounts = list;
    }

    public final void setEosWallet(EosWallet eosWallet) {
        j.e(eosWallet, "<set-?>");
        this.eosWallet = eosWallet;
    }
}

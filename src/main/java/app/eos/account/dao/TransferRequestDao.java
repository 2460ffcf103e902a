package app.eos.account.dao;

import java.util.List;

import app.eos.db.model.EosWallet;
import app.eos.db.model.EosWalletAccounts;

/**
 * Wallet and account access for the EOS wallet screens.
 */
public interface TransferRequestDao {
    io.reactivex.Flowable<List<EosWallet>> getRequests();

    io.reactivex.Completable insert(EosWallet eosWallet);

    io.reactivex.Completable deleteAll();

    io.reactivex.Flowable<List<EosWalletAccounts>> getActionsFor(String wallet);

    /**
     * Same wallet parameter as b, but returns a plain List.
     */
    List<EosWalletAccounts> loadActionsFor(String wallet);

    /** The wallet list under the name the repositories call it. */
    default io.reactivex.Flowable<List<EosWallet>> getEosWallets() {
        return getRequests();
    }

    /** Removes every stored wallet, under the name the repositories call it. */
    default io.reactivex.Completable deleteEosWallets() {
        return deleteAll();
    }
}

package app.eos.account.dao;

import java.util.List;

import app.eos.db.model.EosWallet;
import app.eos.db.model.EosWalletAccounts;

/**
 * Wallet and account access for the EOS wallet screens.
 */
public interface TransferRequestDao {
    io.reactivex.Flowable<List<EosWallet>> c();

    io.reactivex.Completable a(EosWallet eosWallet);

    io.reactivex.Completable e();

    io.reactivex.Flowable<List<EosWalletAccounts>> b(String wallet);

    /**
     * Same wallet parameter as b, but returns a plain List.
     */
    List<EosWalletAccounts> d(String wallet);
}

package app.eos.account.dao;

import java.util.List;

import app.eos.db.model.EosWallet;
import app.eos.db.model.EosWalletAccounts;

/**
 * Wallet and account access for the EOS wallet screens.
 */
public interface TransferRequestDao {
    o0.b.g<List<EosWallet>> c();

    o0.b.b_2 a(EosWallet eosWallet);

    o0.b.b_2 e();

    o0.b.g<List<EosWalletAccounts>> b(String wallet);

    /**
     * Same wallet parameter as b, but returns a plain List.
     */
    List<EosWalletAccounts> d(String wallet);
}

package app.wallet.db.dao;

import java.util.List;

import app.wallet.eth.storage.EthWallet;

/**
 * Account operations on EthWallet rows. Some select by account index alone, others by credential
 * id plus account index; isActive is passed as an int.
 */
public interface AccountDao2 {
   o0.b.b_2 deleteAccount(int accountIndex);

   o0.b.b_2 deleteByCredential(int credentialId);

   o0.b.g<Integer> countAccounts();

   o0.b.b_2 updateName(int accountIndex, String name);

   o0.b.b_2 updateAccountName(int idCredential, int accountIndex, String name);

   o0.b.b_2 updateTimestamp(int id, int accountIndex, long timestamp);

   o0.b.g<Integer> countByCredential(int credentialId);

   o0.b.b_2 insertAccount(EthWallet ethWallet);

   o0.b.b_2 updateAccount(EthWallet ethWallet);

   o0.b.g<List<EthWallet>> getAccountsByCredential(int credentialId);

   o0.b.g<List<EthWallet>> getAllAccounts();

   o0.b.b_2 updateAccountColor(int idCredential, int accountIndex, String colorName);

   o0.b.b_2 updateAccountStatus(int accountIndex, int isActive);
}

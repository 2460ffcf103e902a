package app.wallet.db.dao;

import java.util.List;

import app.wallet.eth.storage.EthTransaction;

/**
 * Reads and writes EthTransaction rows; the implementation stores amounts as text.
 */
public interface EthTransactionDao {
   o0.b.g<List<EthTransaction>> getAll();

   o0.b.b_2 insertAll(List<EthTransaction> txs);

   o0.b.g<List<EthTransaction>> getByHashAndAccount(String transactionHash, int accountIndex);
}

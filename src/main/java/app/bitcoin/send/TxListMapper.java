/*
 * Saves a list of transactions through repository.bitcoinGateway; onErrorComplete turns a save
 * failure into normal completion so the surrounding stream goes on.
 */
package app.bitcoin.send;

import java.util.List;

public final class TxListMapper<T, R> implements o0.b.d0.j {
    public final TransactionHistoryRepository repository;

    public TxListMapper(TransactionHistoryRepository transactionHistoryRepository) {
        this.repository = transactionHistoryRepository;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        return this.repository.bitcoinGateway.saveTransactions(list).onErrorComplete();
    }
}

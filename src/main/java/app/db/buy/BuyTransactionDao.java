package app.db.buy;

import java.util.List;

import app.buy.transactions.BuyTransaction;

import o0.b.g;

/**
 * Storage for buy transactions: getAll reads the rows back, and insertAll writes a whole list.
 */
public interface BuyTransactionDao {
    g<List<BuyTransaction>> getAll();

    o0.b.b_2 insertAll(List<BuyTransaction> transactions);
}

package app.wallet.usecase;

import java.util.ArrayList;
import java.util.List;

import app.wallet.model2.Transaction;
import io.reactivex.functions.Function;

/**
 * Merges the coins' transaction lists (one list per store, in the order the history repository
 * passes them) into one list; the history's mapper sorts it.
 */
public final class TransactionListMerger implements Function<Object[], List<Transaction>> {
    public static final TransactionListMerger INSTANCE = new TransactionListMerger();

    @Override
    @SuppressWarnings("unchecked")
    public List<Transaction> apply(Object[] lists) {
        List<Transaction> merged = new ArrayList<>();
        for (Object list : lists) {
            merged.addAll((List<? extends Transaction>) list);
        }
        return merged;
    }
}

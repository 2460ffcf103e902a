/*
 * Receives a list of history entries and publishes copies of them on the repository's history
 * processor.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.analytics.AppExtensionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HistoryConsumer<T> implements io.reactivex.functions.Consumer {
    public final TransactionHistoryRepository repository;

    public HistoryConsumer(TransactionHistoryRepository transactionHistoryRepository) {
        this.repository = transactionHistoryRepository;
    }

    /**
     * Pushes copies of the received entries into repository.historySubject. Every element must be a
     * HistoryEntry, or the loop throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        // The raw object is cast to List; any other type throws ClassCastException here.
        Iterable<HistoryEntry> history = (List) obj;
        TransactionHistoryRepository transactionHistoryRepository = this.repository;
        r0.s.c.j.d(history, "history");
        // The new list has its initial capacity taken from AppExtensionsKt.sizeOrDefault; it holds
        // the copy() results rather than the received entries.
        ArrayList copies = new ArrayList(AppExtensionsKt.sizeOrDefault(history, 10));
        for (HistoryEntry historyEntry : history) {
            copies.add(historyEntry.copy());
        }
        // A null repository fails here with NullPointerException before anything is published.
        Objects.requireNonNull(transactionHistoryRepository);
        ((io.reactivex.processors.BehaviorProcessor) this.repository.historySubject).onNext(copies);
    }
}

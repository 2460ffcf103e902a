/*
 * Merges two history responses by appending the second response's entries to the first response's
 * entry list. It returns that first response, which is changed in place rather than copied.
 */
package app.ton.briverix.repository;

import app.network.model.history.HistoryResponse;
import app.network.model.history.HistoryResponse.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class StakeListMerger<T1, T2, R>
        implements io.reactivex.functions.BiFunction<HistoryResponse, HistoryResponse, HistoryResponse> {
    public static final StakeListMerger INSTANCE = new StakeListMerger();

    @Override
    public HistoryResponse apply(HistoryResponse response1, HistoryResponse response2) {
        j.e(response1, "response1");
        j.e(response2, "response2");

        List<HistoryEntry> entries = response2.getEntries();

        // If either entry list is null, nothing is appended and the first response comes back
        // unchanged.
        if (entries != null) {
            List<HistoryEntry> entries1 = response1.getEntries();
            if (entries1 != null)
                ((ArrayList) r0.n.g.L(entries1)).addAll(entries);
        }

        return response1;
    }
}

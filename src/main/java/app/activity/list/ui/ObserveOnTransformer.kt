package app.activity.list.ui

import app.analytics.observeOnMainSingle
import app.history.entry.HistoryEntry
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Sends the filtered list through observeOnMainSingle before showItems updates the view.
 */
object ObserveOnTransformer : SingleTransformer<List<HistoryEntry>, List<HistoryEntry>> {
    override fun apply(single: Single<List<HistoryEntry>>): SingleSource<List<HistoryEntry>> {
        return observeOnMainSingle(single)
    }
}

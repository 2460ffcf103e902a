package app.activity.list.ui

import app.analytics.observeOnMainSingle
import app.history.entry.HistoryEntry
import o0.b.w
import o0.b.y
import o0.b.z

/**
 * Sends the filtered list through observeOnMainSingle before showItems updates the view.
 */
object ObserveOnTransformer : z<List<HistoryEntry>, List<HistoryEntry>> {
    override fun a(single: w<List<HistoryEntry>>): y<List<HistoryEntry>> {
        return observeOnMainSingle(single)
    }
}

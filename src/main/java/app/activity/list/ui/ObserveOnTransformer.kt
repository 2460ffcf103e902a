/*
 * Reusable compose step that hands a Single of history entries to observeOnMainSingle and returns
 * its result. filterItems applies it before showItems.
 */
package app.activity.list.ui

import app.analytics.observeOnMainSingle
import app.history.entry.HistoryEntry
import io.reactivex.Single as w
import io.reactivex.SingleSource as y
import io.reactivex.SingleTransformer as z

object ObserveOnTransformer : z<List<HistoryEntry>, List<HistoryEntry>> {
    override fun apply(single: w<List<HistoryEntry>>): y<List<HistoryEntry>> {
        return single.observeOnMainSingle()
    }
}

package app.activity.list.ui

import app.history.entry.HistoryEntry
import o0.b.d0.b_2

/**
 * Appends to the shared accumulator, so collected entries keep the order they were emitted.
 */
object ListCollector : b_2<MutableList<HistoryEntry>, HistoryEntry> {
    override fun a(t1: MutableList<HistoryEntry>, t2: HistoryEntry) {
        t1.add(t2)
    }
}

/*
 * Appends each history entry to the list it is given, serving as the accumulator for collect.
 */
package app.activity.list.ui

import app.history.entry.HistoryEntry
import io.reactivex.functions.BiConsumer

object ListCollector : BiConsumer<MutableList<HistoryEntry>, HistoryEntry> {
    override fun accept(t1: MutableList<HistoryEntry>, t2: HistoryEntry) {
        t1.add(t2)
    }
}

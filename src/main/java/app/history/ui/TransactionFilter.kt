/*
 * Drops history transaction entries whose TonTransaction type equals 3 and keeps every other entry
 * in its original order, returning the filtered list as an RxJava mapping result.
 */
package app.history.ui

import app.history.entry.HistoryEntry
import app.history.entry.HistoryTransactionEntry
import app.wallet.model2.TonTransaction
import io.reactivex.functions.Function

object TransactionFilter : Function<List<HistoryEntry>, Any> {

    override fun apply(items: List<HistoryEntry>): Any {
        return items.filter { entry ->
            when {
                // Every transaction entry is cast to TonTransaction, so an entry holding any other
                // transaction type throws here.
                entry is HistoryTransactionEntry -> (entry.transaction as TonTransaction).type != 3
                else -> true
            }
        }
    }
}

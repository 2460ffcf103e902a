/*
 * Keeps only transaction entries whose sender or receiver exactly equals one fixed address string
 * and drops every non-transaction entry. When anything remains, it appends a footer dated by the
 * last kept entry.
 */
package app.history2

import app.history.entry.HistoryEntry
import app.history.entry.HistoryFooter
import app.history.entry.HistoryTransactionEntry
import app.wallet.model2.TonTransaction
import io.reactivex.functions.Function

object TonAddressFilter : Function<List<HistoryEntry>, Any> {

    /**
     * Compared by plain string equality, so an address written in any other form does not match.
     */
    private const val TON_ADDRESS = "0:d27fb3d77cd121b9cdbcc904aac685ba7b65df1952873b6b353bb11579dcf6e8"

    override fun apply(items: List<HistoryEntry>): Any {
        val filtered = items.filter { entry ->
            when {
                // The cast throws if an entry holds a transaction that is not a TonTransaction.
                entry is HistoryTransactionEntry -> (entry.transaction as TonTransaction).let { tx ->
                    tx.addressFrom == TON_ADDRESS ||
                            tx.addressTo == TON_ADDRESS
                }
                else -> false
            }
        }
        return ArrayList<HistoryEntry>().apply {
            addAll(filtered)

            // An empty result stays empty, with no footer added.
            if (isNotEmpty()) {
                add(HistoryFooter(last().getSortDate()))
            }
        }
    }
}

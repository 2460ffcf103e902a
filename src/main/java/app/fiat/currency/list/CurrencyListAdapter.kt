/*
 * Shows fiat currencies in a RecyclerView, inflating one fiat_currency_list_item row for each
 * entry of the public currencies list, which callers fill. Binding a row attaches a click listener
 * built from the holder and item, and sets the label, the selection check mark and a divider that
 * is hidden only on the last row.
 */
package app.fiat.currency.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallet.model2.FiatCurrency
import com.dordeza.android.R
import java.util.Locale

class CurrencyListAdapter(@JvmField var listener: OnCurrencySelectedListener)
    : RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder>() {

    /**
     * The adapter only reads this list, and itemCount is simply its size. Callers that change it
     * must use the usual RecyclerView notify calls.
     */
    @JvmField val currencies: MutableList<FiatCurrency> = mutableListOf()

    override fun getItemCount(): Int {
        return currencies.size
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = currencies[position]
        // A new listener is set on every bind, so a recycled row never keeps the previous item.
        holder.itemView.setOnClickListener(AddressClickListener(holder, item))

        with(holder.itemView) {
            // For example, name "Euro" and shortName "eur" give "Euro EUR".
            findViewById<android.widget.TextView>(R.id.text_currency_name).text = "${item.name} ${item.shortName.toUpperCase(Locale.ENGLISH)}"
            // INVISIBLE keeps the check mark's space, so labels stay aligned. Both states are set
            // because rows are recycled.
            findViewById<View>(R.id.image_currency_check).visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            // With 5 items, only position 4 hides the divider. Every other row resets it to
            // visible, because a recycled former last row would otherwise keep it hidden.
            if (holder.adapterPosition == itemCount - 1) {
                findViewById<View>(R.id.view_line).visibility = View.INVISIBLE
            } else {
                findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fiat_currency_list_item, parent, false)
        return CurrencyViewHolder(view)
    }

    inner class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The adapter of this row, whose listener the row's click calls. */
        @JvmField val adapter = this@CurrencyListAdapter
    }


    /**
     * Receives the chosen FiatCurrency. The adapter keeps it in the mutable listener field, so it
     * can be replaced.
     */
    interface OnCurrencySelectedListener {
        fun onCurrencySelected(currency: FiatCurrency)
    }
}

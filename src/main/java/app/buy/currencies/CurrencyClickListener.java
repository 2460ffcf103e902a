/*
 * Forwards a tap on one currency row to the select listener of the holder's adapter. It passes
 * along the Currency2 that was captured when this row's listener was created.
 */
package app.buy.currencies;

import android.view.View;

import app.buy.model.Currency2;

public final class CurrencyClickListener implements View.OnClickListener {
    public final CurrencyListAdapter.CurrencyViewHolder holder;
    public final Currency2 currency;

    @Override
    public final void onClick(View view) {
        holder.adapter.listener.onCurrencySelected(currency);
    }

    public CurrencyClickListener(CurrencyListAdapter.CurrencyViewHolder holder, Currency2 currency) {
        this.holder = holder;
        this.currency = currency;
    }
}

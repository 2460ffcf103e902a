/*
 * Click listener for one adapter row: it keeps that row's holder and currency, and on click passes
 * the currency to the listener of the adapter that created the holder.
 */
package app.currency.search;

import android.view.View;

import app.wallet.model.Currency2;

public final class CurrencyClickHandler implements View.OnClickListener {

    public final CurrencyAdapter.CurrencyViewHolder holder;
    public final Currency2 currency;

    @Override
    public final void onClick(View it) {
        this.holder.getAdapter().listener.onCurrencyClick(this.currency);
    }

    public CurrencyClickHandler(CurrencyAdapter.CurrencyViewHolder holder, Currency2 currency) {
        this.holder = holder;
        this.currency = currency;
    }
}

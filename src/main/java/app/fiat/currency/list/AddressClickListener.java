/*
 * Click handler for one currency row. A click passes that row's FiatCurrency to the adapter's
 * listener.
 */
package app.fiat.currency.list;

import android.view.View;

import app.wallet.model2.FiatCurrency;

public final class AddressClickListener implements View.OnClickListener {
    public final CurrencyListAdapter.CurrencyViewHolder owner;
    public final FiatCurrency address;

    public AddressClickListener (CurrencyListAdapter.CurrencyViewHolder owner, FiatCurrency address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        // If no listener is set, the click is ignored instead of causing a NullPointerException.
        if (owner.adapter.listener != null)
            owner.adapter.listener.onCurrencySelected(address);
    }
}

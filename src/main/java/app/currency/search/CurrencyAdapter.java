/*
 * Feeds a RecyclerView with one row per entry in currencies and sets each row's text_group_name
 * label. The host assigns currencies and walletName and then notifies the adapter, and binding
 * reads both. Each row's click goes through a CurrencyClickHandler to the listener given at
 * construction. A row shows only the short name unless both a price and a wallet name are present;
 * then the label also carries the wallet name and the formatted price.
 */
package app.currency.search;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import java.util.Collections;
import java.util.List;

import common.util.text.helpers.LayoutInflaterHelper;
import app.analytics.AppExtensionsKt;
import app.wallet.model.Currency2;

public final class CurrencyAdapter extends RecyclerView.Adapter {

    /**
     * Null until the host sets it, and while it is null every row shows just the short name.
     */
    public String walletName;
    public final CurrencyAdapter.CurrencyClickListener listener;

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public CurrencyViewHolder(View view) {
            super(view);
        }

        // The adapter that created this holder
        public CurrencyAdapter getAdapter() {
            return CurrencyAdapter.this;
        }
    }

    public CurrencyAdapter(CurrencyAdapter.CurrencyClickListener listener) {
        super();
        this.listener = listener;
        // Starts empty so getItemCount returns zero before the first showCurrencies.
        this.currencies = Collections.emptyList();
    }

    public List<Currency2> currencies;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterHelper.inflate(parent, R.layout.item_exchange_group, parent, false,
                "LayoutInflater.from(pare\u2026nge_group, parent, false)");
        return new CurrencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder viewHolder = (CurrencyViewHolder) holder;
        Currency2 currency = this.currencies.get(position);
        String text;
        // Both must be non-null for the long label; the resource string is then filled with
        // walletName, the price formatted by formatAmount(price, 0, false, 3), and shortName, in
        // that order.
        if (currency.price != null && viewHolder.getAdapter().walletName != null) {
            View itemView = viewHolder.itemView;
            text = itemView.getContext().getString(R.string.activity_simplex_digital_currency,
                    viewHolder.getAdapter().walletName,
                    AppExtensionsKt.formatAmount(currency.price, 0, false, 3),
                    currency.shortName);
        } else {
            text = currency.shortName;
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.text_group_name)).setText(text);

        // A new handler is set on every bind, so a recycled row reports the currency it shows now
        // and not the one it showed before.
        viewHolder.itemView.setOnClickListener(new CurrencyClickHandler(viewHolder, currency));
    }

    @Override
    public int getItemCount() {
        return this.currencies.size();
    }

    static {
        Resources system = Resources.getSystem();
        int widthPixels = system.getDisplayMetrics().widthPixels;
    }

    public interface CurrencyClickListener {
        void onCurrencyClick(Currency2 currency);
    }
}

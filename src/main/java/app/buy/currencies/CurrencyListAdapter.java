/*
 * Shows a list of Currency2 items in a RecyclerView, one row per item, and passes clicks on to a
 * CurrencySelectListener. Callers assign currencies and currencySymbol. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills in the balance and name texts, limits the name's
 * width using the static screen width, hides the last separator and marks selected rows.
 */
package app.buy.currencies;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.List;

import app.buy.model.Currency2;
import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyListAdapter extends RecyclerView.Adapter {
    /**
     * Display width in pixels, taken from the system Resources once in the static block when the
     * class loads. As a static final, it keeps that value for the life of the process.
     */
    public static final int screenWidth;

    public final CurrencySelectListener listener;

    /**
     * Starts as Kotlin's EmptyList, so getItemCount returns 0 until a caller assigns a list. The
     * field has no setter, so assigning it does not redraw any rows by itself.
     */
    public List<Currency2> currencies;

    /**
     * Used as the first format argument of the price label, before the formatted price.
     */
    public String currencySymbol = "";

    public interface CurrencySelectListener {
        void onCurrencySelected(Currency2 currency2);
    }

    public CurrencyListAdapter(CurrencySelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.currencies = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.currencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String balance;
        CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) holder;
        Intrinsics.checkNotNullParameter(currencyViewHolder, "holder");
        Currency2 currency2 = this.currencies.get(position);
        Intrinsics.checkNotNullParameter(currency2, "currency");
        BigDecimal bigDecimal = currency2.price;
        // With a price, the balance is the activity_simplex_digital_currency string filled with
        // the symbol, the price from formatFiat and the limit's currency code. Without a price, it
        // is the code alone.
        if (bigDecimal != null) {
            View view = currencyViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            String string = view.getContext().getString(R.string.activity_simplex_digital_currency, this.currencySymbol, AppExtensionsKt.formatFiat(currency2.price, 0, false, 3), currency2.limit.currency);
            balance = string;
        } else {
            balance = currency2.limit.currency;
        }
        Intrinsics.checkNotNullExpressionValue(balance, "if (currency.price != nu…it.currency\n            }");
        View view2 = currencyViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TextView textView = (TextView) view2.findViewById(R.id.currency_balance);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.currency_balance");
        textView.setText(balance);
        View view3 = currencyViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        TextView textView2 = (TextView) view3.findViewById(R.id.currency_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.currency_name");
        // Example: with screenWidth 1080, a balance measured at 300 px and dpToPx(48) giving 144,
        // the name's maximum width is 1080 - 300 - 144 = 636 px. measureText is cast to int, so
        // any fraction is dropped before subtracting.
        int length = screenWidth;
        View view4 = currencyViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        TextView textView3 = (TextView) view4.findViewById(R.id.currency_balance);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.currency_balance");
        // The name gets the row width left over by the balance text and the fixed margins.
        textView2.setMaxWidth((length - ((int) textView3.getPaint().measureText(balance))) - (int) AppExtensionsKt.dpToPx(48));
        View view5 = currencyViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        TextView textView4 = (TextView) view5.findViewById(R.id.currency_name);
        Intrinsics.checkNotNullExpressionValue(textView4, "itemView.currency_name");
        // Falls back to the limit's currency code when fullName is null, which is the same code
        // the balance shows when there is no price.
        textView4.setText(currency2.fullName != null ? currency2.fullName : currency2.limit.currency);
        View separator = LayoutInflaterHelper.findChildView(currencyViewHolder.itemView, "itemView", R.id.separator, "itemView.separator");
        // The last row hides its separator but keeps
        // the space it takes.
        int visibility = View.VISIBLE;
        // The holder's adapter position is compared with the current item count, so the row that
        // is last at bind time is the one whose separator is hidden.
        if (currencyViewHolder.getAdapterPosition() == getItemCount() - 1) {
            visibility = View.INVISIBLE;
        }
        separator.setVisibility(visibility);
        // Both branches set the name's background because holders are reused for other rows.
        // Without the else branch, a reused row could keep the grey circle from a selected
        // currency.
        if (currency2.selected) {
            View view6 = currencyViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            TextView textView5 = (TextView) view6.findViewById(R.id.currency_name);
            Intrinsics.checkNotNullExpressionValue(textView5, "itemView.currency_name");
            View view7 = currencyViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            Context context = view7.getContext();
            textView5.setBackground(context.getDrawable(R.drawable.circle_grey_background));
        } else {
            View view8 = currencyViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            TextView textView6 = (TextView) view8.findViewById(R.id.currency_name);
            View view9 = currencyViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            Context context2 = view9.getContext();
            textView6.setBackgroundColor(context2.getColor(R.color.white));
        }
        // A new click listener is set on every bind, so a reused row reports the currency it now
        // shows.
        currencyViewHolder.itemView.setOnClickListener(new CurrencyClickListener(currencyViewHolder, currency2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CurrencyViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.view_item_buy_wallet, parent, false, "LayoutInflater.from(pare…uy_wallet, parent, false)"));
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        /** The adapter whose row this is: a click reaches its listener. */
        public final CurrencyListAdapter adapter = CurrencyListAdapter.this;

        public CurrencyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    static {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        screenWidth = system.getDisplayMetrics().widthPixels;
    }
}

/*
 * Draws the market rates block inside a list row and is the MarketView that MarketRatesPresenter
 * drives. bind attaches the rates list to its adapter and the three header controls to click
 * actions. The presenter then pushes items, the tab highlight, the empty state and load errors
 * through the MarketView methods, and onUnbind asks it to sync both lists. The list, the empty
 * message and the error layout share one container, so each show method sets their visibilities
 * together, and presenter must be assigned before onUnbind runs.
 */
package app.market.rates;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.util.List;

import app.analytics.AppExtensionsKt;
import app.market.holder.DelegateViewHolder;
import app.market.model.RateFilter;
import app.market.model.RatesListItem;
import app.market.rates2.RatesListAdapter;
import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import unnamed.MarketFilterSelectAction;

public final class MarketRatesViewHolder extends DelegateViewHolder implements MarketView {
    public final Function0<Unit> onSeeAllClick;
    /**
     * Assigned from outside through the presenter binding; it is null until then, and onUnbind
     * dereferences it.
     */
    public MarketRatesPresenter presenter;
    public final RatesListAdapter ratesAdapter;
    /**
     * Kotlin simple name of this class, returned by getTag.
     */
    public final String tag = Reflection.getOrCreateKotlinClass(MarketRatesViewHolder.class).getSimpleName();

    public MarketRatesViewHolder(View view, com.arellomobile.mvp.MvpDelegate<?> parentDelegate, Function1<? super RatesListItem.Rate, Unit> onRatesItemClick, Function0<Unit> onSeeAllClick) {
        super(view, parentDelegate);
        this.onSeeAllClick = onSeeAllClick;
        // Adapter row clicks go to onRatesItemClick; the wrapper returns Unit so it fits a
        // Function1.
        this.ratesAdapter = new RatesListAdapter(rate -> { onRatesItemClick.invoke(rate); return Unit.INSTANCE; });
    }

    /**
     * Returns to the normal list state: the list is visible, the error layout is gone, and the
     * reconnect button loses its listener, so the retry callback from the last error is dropped.
     */
    public final void showRates() {
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.list_rates);
        recyclerView.setVisibility(View.VISIBLE);
        LayoutInflaterHelper.setViewVisibility(this.itemView, "itemView", R.id.layout_error, "itemView.layout_error", View.GONE);
        ((MaterialButton) this.itemView.findViewById(R.id.button_reconnect)).setOnClickListener(null);
    }

    @Override
    public void showEmptyListMessage(boolean z) {
        if (z) {
            RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.list_rates);
            // INVISIBLE, not GONE, so the list keeps its size in the layout while the message
            // shows.
            recyclerView.setVisibility(View.INVISIBLE);
            TextView textView = (TextView) this.itemView.findViewById(R.id.text_empty_list_message);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView2 = (RecyclerView) this.itemView.findViewById(R.id.list_rates);
        recyclerView2.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) this.itemView.findViewById(R.id.text_empty_list_message);
        textView2.setVisibility(View.GONE);
    }

    @Override
    public void selectTab(RateFilter rateFilter) {
        // ordinal 1 highlights the watchlist tab, ordinal 2 the top five tab
        int i = rateFilter.ordinal();
        // The active tab gets white text (-1 is opaque white as an ARGB int) and the tab
        // background; the other tab gets black text (MEASURED_STATE_MASK is opaque black) and no
        // background. Any other ordinal leaves both tabs unchanged.
        if (i == 1) {
            ((TextView) this.itemView.findViewById(R.id.text_watchlist)).setTextColor(-1);
            ((TextView) this.itemView.findViewById(R.id.text_watchlist)).setBackgroundResource(R.drawable.background_market_tab);
            ((TextView) this.itemView.findViewById(R.id.text_top_five)).setTextColor(ViewCompat.MEASURED_STATE_MASK);
            TextView textView2 = (TextView) this.itemView.findViewById(R.id.text_top_five);
            textView2.setBackground(null);
        } else if (i == 2) {
            ((TextView) this.itemView.findViewById(R.id.text_watchlist)).setTextColor(ViewCompat.MEASURED_STATE_MASK);
            TextView textView3 = (TextView) this.itemView.findViewById(R.id.text_watchlist);
            textView3.setBackground(null);
            ((TextView) this.itemView.findViewById(R.id.text_top_five)).setTextColor(-1);
            TextView textView4 = (TextView) this.itemView.findViewById(R.id.text_top_five);
            textView4.setBackgroundResource(R.drawable.background_market_tab);
        }
    }

    @Override
    public void showLoadingError(Function0<Unit> function0) {
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.list_rates);
        recyclerView.setVisibility(View.INVISIBLE);
        LayoutInflaterHelper.setViewVisibility(this.itemView, "itemView", R.id.layout_error, "itemView.layout_error", View.VISIBLE);
        MaterialButton materialButton = (MaterialButton) this.itemView.findViewById(R.id.button_reconnect);
        // Each error replaces the button's listener with one that first restores the list via
        // showRates and then runs function0, so the retry starts from the normal state.
        AppExtensionsKt.setSafeOnClickListener(materialButton, new RetryClickAction(this, function0));
    }

    @Override
    public void bind(Object obj) {
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.list_rates);
        View view = this.itemView;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerView recyclerView2 = (RecyclerView) this.itemView.findViewById(R.id.list_rates);
        recyclerView2.setAdapter(this.ratesAdapter);
        TextView textView = (TextView) this.itemView.findViewById(R.id.text_watchlist);
        // The three controls share one action type, told apart by the index 0, 1 or 2 and each
        // given this holder.
        MarketFilterSelectAction watchlistClick = new MarketFilterSelectAction(0, this);
        AppExtensionsKt.setSafeOnClickListener(textView, watchlistClick);
        TextView textView2 = (TextView) this.itemView.findViewById(R.id.text_top_five);
        MarketFilterSelectAction topFiveClick = new MarketFilterSelectAction(1, this);
        AppExtensionsKt.setSafeOnClickListener(textView2, topFiveClick);
        TextView textView3 = (TextView) this.itemView.findViewById(R.id.button_see_all);
        MarketFilterSelectAction seeAllClick = new MarketFilterSelectAction(2, this);
        AppExtensionsKt.setSafeOnClickListener(textView3, seeAllClick);
        // The base class bind runs only after the list and the listeners are set up.
        super.bind(obj);
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public void showItemsList(List<? extends RatesListItem> list) {
        // The wildcard list is cast to the adapter's element type; null means no commit callback.
        this.ratesAdapter.submitList((List<RatesListItem>) list, null);
    }

    @Override
    public void onUnbind() {
        // Syncs top five and then the watchlist, whichever tab is selected; throws
        // NullPointerException if presenter was never assigned.
        MarketRatesPresenter marketRatesPresenter = this.presenter;
        marketRatesPresenter.syncTopFive();
        marketRatesPresenter.syncWatchlist();
    }

    @Override
    public void hideLoadingError() {
        // Same as showRates, so hiding the error also clears the reconnect listener.
        showRates();
    }
}

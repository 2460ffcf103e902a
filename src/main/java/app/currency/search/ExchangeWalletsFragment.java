/*
 * Lists the currencies for one wallet, filters them as the user types, and reports the chosen one
 * to the host activity, which must implement ExchangeWalletsListener. A CurrencySearchPresenter
 * holds the full list, the filter text and the wallet title. The text watcher and row clicks both
 * work through it and push results back through presenter.view. This fragment implements that view
 * interface to update the adapter, the no-results text and the clear button. A pick first redraws
 * the list with the chosen row marked, then reports the currency and closes after a 100 ms timer.
 */
package app.currency.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;
import app.wallet.model.Currency2;
import app.wallet.sell2.SellCurrencies.FiatCurrency;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;

public final class ExchangeWalletsFragment extends BaseLayoutFragment implements ExchangeWalletsView, CurrencyAdapter.CurrencyClickListener {
    public ExchangeWalletsFragment() {
    }

    /**
     * Set in onAttach and cleared in onDetach; selectCurrency and closeView do nothing while it is
     * null.
     */
    public ExchangeWalletsListener listener;
    /**
     * Maps view ids to the views found for them; it is created lazily by findCachedView and
     * emptied when the view is destroyed.
     */
    public HashMap viewCache;
    public final CurrencyAdapter adapter = new CurrencyAdapter(this);
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            CurrencySearchPresenter presenter = ExchangeWalletsFragment.this.presenter;
            // A null Editable is treated as an empty query.
            String query = s != null ? s.toString() : null;
            if (query == null) {
                query = "";
            }

            // Stored so that a later row click can apply the same filter to the rebuilt list.
            presenter.filterText = query;
            List<Currency2> filteredCurrencies = presenter.filterCurrencies(presenter.currencies, query);
            ExchangeWalletsView view = presenter.view;
            // Example: the query "eu" shows the clear button, and if filterCurrencies returns an
            // empty list the no-results text is shown as well.
            boolean visible = query.length() > 0;
            view.showClearSearchButton(visible);
            view = presenter.view;
            visible = filteredCurrencies.isEmpty();
            view.showNoSearchResultMessage(visible);
            presenter.view.showCurrencies(filteredCurrencies, presenter.title);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    /**
     * Assigned through SearchPresenterBinder; the watcher, row clicks and the close button all
     * read it without a null check.
     */
    public CurrencySearchPresenter presenter;

    @Override
    public void onDestroyViewHook() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up a view of the fragment's layout by id and caches it
    public View findCachedView(int viewResId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap<Integer, View> cache = this.viewCache;

        View view = cache.get(viewResId);
        if (view == null) {
            View root = this.getView();
            // Returns null and caches nothing when the fragment has no view yet or no longer has
            // one.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewResId);
            // A null lookup result is stored too, but get returns null for it, so the next call
            // searches again.
            cache.put(viewResId, view);
        }

        return view;
    }

    @Override
    public void showCurrencies(List<Currency2> currencies, String walletTitle) {
        CurrencyAdapter currencyAdapter = this.adapter;
        // The list is replaced rather than merged, and notifyDataSetChanged redraws every row.
        currencyAdapter.currencies = currencies;
        currencyAdapter.walletName = walletTitle;
        currencyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCurrencyClick(Currency2 currency) {
        CurrencySearchPresenter presenter = this.presenter;
        ExchangeWalletsView view = presenter.view;

        List<Currency2> currencies = presenter.currencies;
        Iterable currencies1 = currencies;
        // Builds a fresh copy of the presenter's whole unfiltered list in which only rows whose
        // short name equals the clicked one are marked selected. For example, with USD and EUR and
        // a click on EUR, EUR gets true and USD gets false.
        Collection list = new ArrayList(AppExtensionsKt.sizeOrDefault(currencies, 10));
        Iterator currenciesIterator = currencies1.iterator();

        while (currenciesIterator.hasNext()) {
            Currency2 currency2 = (Currency2) currenciesIterator.next();
            boolean selected = Objects.equals(currency.shortName, currency2.shortName);
            String shortName = currency2.shortName;
            String name = currency2.name;
            BigDecimal price = currency2.price;
            Currency2 updated = new Currency2(shortName, name, selected, price);
            list.add(updated);
        }

        // The copy is filtered with the stored filterText so the same rows stay visible while the
        // mark changes; presenter.currencies itself is not replaced.
        view.showCurrencies(presenter.filterCurrencies((List) list, presenter.filterText), presenter.title);
        // The currency is reported and the view closed only 100 ms after the marked list is shown.
        // The timer passes through ScheduleTransformer, and its disposable is handed to the
        // presenter.
        Single<Long> timer = Single.timer(100L, TimeUnit.MILLISECONDS);
        timer = timer.compose(ScheduleTransformer.INSTANCE);
        io.reactivex.disposables.Disposable disposable = timer.ignoreElement().subscribe(new CurrencySelectAction(presenter, currency));
        presenter.addDisposable(disposable);
    }

    /**
     * Emptying the field fires searchWatcher while it is registered (between onStart and onStop),
     * which resets filterText, the list and both indicators.
     */
    @Override
    public void clearSearch() {
        ((EditText) this.findCachedView(R.id.edit_search_wallets)).setText("");
    }

    @Override
    public void closeView() {
        ExchangeWalletsListener listener = this.listener;
        if (listener != null) {
            listener.onSearchClosed();
        }

    }

    @Override
    public void selectCurrency(FiatCurrency currency) {
        ExchangeWalletsListener listener = this.listener;
        if (listener != null) {
            listener.onCurrencySelected(currency);
        }

    }

    @Override
    public void showNoSearchResultMessage(boolean visible) {
        TextView textView = (TextView) this.findCachedView(R.id.text_no_search_result);
        // INVISIBLE keeps the text's layout space, unlike GONE.
        textView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showClearSearchButton(boolean visible) {
        ImageButton button = (ImageButton) this.findCachedView(R.id.button_search_close);
        AppExtensionsKt.setVisible(button, visible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ExchangeWalletsListener; any other context makes
        // attaching fail with a RuntimeException.
        if (context instanceof ExchangeWalletsListener) {
            this.listener = (ExchangeWalletsListener) context;
        } else {
            throw new RuntimeException();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onStart() {
        // The watcher is attached only while the fragment is started and is removed in onStop, so
        // it is never added twice across restarts.
        super.onStart();
        ((EditText) this.findCachedView(R.id.edit_search_wallets)).addTextChangedListener(this.searchWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((EditText) this.findCachedView(R.id.edit_search_wallets)).removeTextChangedListener(this.searchWatcher);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = (TextView) this.findCachedView(R.id.text_title);
        titleView.setText(this.getString(R.string.activity_simplex_exchange_you_get));
        RecyclerView walletsList = (RecyclerView) this.findCachedView(R.id.list_wallets);
        walletsList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        walletsList.setAdapter(this.adapter);
        ImageButton button = (ImageButton) this.findCachedView(R.id.button_search_close);
        // The close button clears the search through the presenter's view and does not touch the
        // field directly.
        AppExtensionsKt.setSafeOnClickListener(button, new CloseSearchAction());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so that views from the destroyed layout are not returned after
        // the view is recreated.
        this.onDestroyViewHook();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_exchange_wallets;
    }

    final class CloseSearchAction extends Lambda<Unit> implements Function0<Unit> {

        @Override
        public Unit invoke() {
            ExchangeWalletsFragment.this.presenter.view.clearSearch();
            return Unit.INSTANCE;
        }

        CloseSearchAction() {
            super(0);
        }
    }

    public interface ExchangeWalletsListener {
        void onCurrencySelected(FiatCurrency currency);

        void onSearchClosed();
    }
}

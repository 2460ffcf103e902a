/*
 * Lets the user pick one fiat currency from a searchable list. Typing stores the query in the
 * presenter and pushes the filtered list back through showCurrencies, which replaces the adapter's
 * contents. The close button clears the text via the presenter's view, and this fires the watcher
 * again. Tapping a currency marks items with a matching name as selected in the presenter's full
 * list, redraws the filtered list, saves the whole list, and once the save completes runs
 * NavigateToSettingsAction on the main thread. The text watcher and scroll listener are attached
 * only between onStart and onStop.
 */
package com.dordeza.android.presentation.screens.settings.currencies;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fiat.currency.FiatCurrenciesView;
import app.fiat.currency.FiatCurrencyPresenter;
import app.fiat.currency.NavigateToSettingsAction;
import app.fiat.currency.list.CurrencyListAdapter;
import app.base.BaseActivity;
import app.portfolio.fiat.PriceSendConfig;
import app.portfolio.fiat.SendConfigRunner;
import app.wallet.model2.FiatCurrency;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public final class FiatCurrenciesActivity extends BaseActivity implements FiatCurrenciesView, CurrencyListAdapter.OnCurrencySelectedListener {

    public FiatCurrencyPresenter presenter;

    public HashMap<Integer, View> viewCache;

    /**
     * Built in the constructor with this activity as its listener, so taps on rows arrive at
     * onCurrencySelected.
     */
    public final CurrencyListAdapter currenciesAdapter;

    public final TextWatcher searchTextWatcher;

    public final RecyclerView.OnScrollListener listScrollListener;

    /**
     * Fixed in the constructor and returned by getLayoutResource.
     */
    public final int layoutRes;

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    public FiatCurrenciesActivity() {
        super();

        layoutRes = R.layout.activity_fiat_currencies;
        currenciesAdapter = new CurrencyListAdapter(this);

        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                FiatCurrencyPresenter presenter = FiatCurrenciesActivity.this.presenter;

                // A null Editable counts as an empty query, so filterCurrencies always gets a
                // non-null string.
                String query = "";
                if (s != null) {
                    query = s.toString();
                }

                presenter.searchQuery = query;
                // The filter runs on the presenter's full currency list, not on what is shown now,
                // so deleting characters widens the result again.
                presenter.view.showCurrencies(presenter.filterCurrencies(presenter.currencies, query));

                ImageButton buttonSearchClose = (ImageButton) FiatCurrenciesActivity.this.findCachedViewById(R.id.button_search_currencies_close);
                // An empty or null query hides the close button but keeps its space; for example,
                // "eu" shows it and "" hides it.
                buttonSearchClose.setVisibility((s == null || s.length() == 0 ? 1 : 0) != 0 ? View.INVISIBLE : View.VISIBLE);
            }
        };

        listScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hide the keyboard once the user starts dragging the list
                if (((EditText) findCachedViewById(R.id.edit_search_currencies)).hasFocus() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Focus is cleared after the keyboard is hidden, so later drags fail the
                    // hasFocus check and do nothing until the field is focused again.
                    FiatCurrenciesActivity activity = FiatCurrenciesActivity.this;

                    EditText editSearchCurrencies = (EditText) activity.findCachedViewById(R.id.edit_search_currencies);
                    AppExtensionsKt.hideViewKeyboard(editSearchCurrencies);

                    ((EditText) FiatCurrenciesActivity.this.findCachedViewById(R.id.edit_search_currencies)).clearFocus();
                }
            }
        };
    }

    @Override
    public void onCurrencySelected(FiatCurrency currency) {
        FiatCurrencyPresenter presenter = this.presenter;

        Iterator<FiatCurrency> currencyIterator = presenter.currencies.iterator();
        while (currencyIterator.hasNext()) {
            FiatCurrency item = currencyIterator.next();
            // Every item is reset: an item is selected only when its name equals the tapped one,
            // and two null names also count as equal.
            item.isSelected = Objects.equals(item.name, currency.name);
        }

        // The stored searchQuery is used so the list stays filtered by the active search after the
        // selection changes.
        presenter.view.showCurrencies(presenter.filterCurrencies(presenter.currencies, presenter.searchQuery));

        // Store the updated list, then go back to the settings screen
        PriceSendConfig clearInsertFiatCurrenciesUseCase = presenter.currencySearchHelper;

        List<FiatCurrency> list = presenter.currencies;
        // The full list, not the filtered one, is saved, so every item's new flag is stored;
        // SendConfigRunner runs only if the save completes.
        io.reactivex.Completable it = clearInsertFiatCurrenciesUseCase.priceGateway.saveBalances(list).doOnComplete(new SendConfigRunner(clearInsertFiatCurrenciesUseCase));

        // Completion is moved to the main thread before NavigateToSettingsAction runs.
        io.reactivex.disposables.Disposable disposable = it.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NavigateToSettingsAction(presenter));

        presenter.addDisposable(disposable);
    }


    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        ConstraintLayout rootView = (ConstraintLayout) findCachedViewById(R.id.rootView);
        AppExtensionsKt.setImmersiveSystemUi(rootView);

        GlobalToolbar toolbar = (GlobalToolbar) findCachedViewById(R.id.toolbar);
        toolbar.attach(getLifecycle(), getMvpDelegate());

        GlobalToolbar toolbar2 = (GlobalToolbar) findCachedViewById(R.id.toolbar);
        String string = getString(R.string.activity_settings_balance_currency);
        toolbar2.setTitle(string);

        RecyclerView listFiatCurrencies = (RecyclerView) findCachedViewById(R.id.list_fiat_currencies);
        // A vertical, non-reversed layout, set before the adapter is attached.
        listFiatCurrencies.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        listFiatCurrencies = (RecyclerView) findCachedViewById(R.id.list_fiat_currencies);
        listFiatCurrencies.setAdapter(currenciesAdapter);

        ((RecyclerView) findCachedViewById(R.id.list_fiat_currencies)).setHasFixedSize(true);

        ImageButton buttonSearchClose = (ImageButton) findCachedViewById(R.id.button_search_currencies_close);
        AppExtensionsKt.setSafeOnClickListener(buttonSearchClose, () -> {
            FiatCurrencyPresenter presenter = FiatCurrenciesActivity.this.presenter;

            // Clearing goes through the presenter's view; setText("") then triggers the watcher,
            // which resets the query and hides the close button.
            presenter.view.clearSearch();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showCurrencies(List<FiatCurrency> currencies) {
        CurrencyListAdapter currencyListAdapter = this.currenciesAdapter;
        currencyListAdapter.currencies.clear();
        currencyListAdapter.currencies.addAll(currencies);
        // The whole list is replaced, so every row is rebound; an empty list leaves the list
        // blank.
        currencyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((EditText) findCachedViewById(R.id.edit_search_currencies)).addTextChangedListener(searchTextWatcher);
        ((RecyclerView) findCachedViewById(R.id.list_fiat_currencies)).addOnScrollListener(listScrollListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((EditText) findCachedViewById(R.id.edit_search_currencies)).removeTextChangedListener(searchTextWatcher);
        ((RecyclerView) findCachedViewById(R.id.list_fiat_currencies)).removeOnScrollListener(listScrollListener);
    }

    @Override
    public void clearSearch() {
        ((EditText) findCachedViewById(R.id.edit_search_currencies)).setText("");
    }

    @Override
    public void navigateToSettings() {
        // Closing the activity returns to the screen beneath it.
        finish();
    }

    // Looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // Allocated on first use. A null lookup result is stored, but since get returns null for
        // it, findViewById runs again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

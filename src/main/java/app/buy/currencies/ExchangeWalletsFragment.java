/*
 * Shows the searchable list of currencies for the buy flow and reports which one is chosen. The
 * fragment is the WalletsView of ExchangeWalletsPresenter: typed search text goes to the
 * presenter, which filters the list and calls back showCurrencies, setNoSearchResultVisible and
 * setCloseSearchButtonVisible. A row tap travels through CurrencyListAdapter to
 * onCurrencySelected, which marks the choice, passes its limits to currencySelectedCallback and
 * asks the hosting CloseListener to close. The scroll and text listeners live from onStart to
 * onStop, and cached view lookups are dropped in onDestroyView.
 */
package app.buy.currencies;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.base.BaseLayoutFragment;
import app.buy.model.Currency2;
import app.buy.model2.BuyLimits;
import app.analytics.AppExtensionsKt;
import kotlin.Unit;
import r0.s.c.j;

public final class ExchangeWalletsFragment extends BaseLayoutFragment implements WalletsView, CurrencyListAdapter.CurrencySelectListener {
    /**
     * Maps view ids to views already found in the current view. It is filled lazily by
     * _$_findCachedViewById and emptied when the view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Created once per fragment with this fragment as its select listener, so row taps come back
     * to onCurrencySelected.
     */
    public final CurrencyListAdapter adapter;
    /**
     * Set by whoever opens this screen. When it is null, a selection still redraws the list and
     * closes the screen, but no limits are passed on.
     */
    public kotlin.jvm.functions.Function1<? super BuyLimits, Unit> currencySelectedCallback;
    /**
     * The hosting context, held from onAttach to onDetach. Outside that span, closeView has no
     * effect.
     */
    public CloseListener listener;
    /**
     * Filled by PresenterBinder rather than by the constructor, and read through requirePresenter.
     */
    public ExchangeWalletsPresenter presenter;
    /**
     * Built once and reused, so the same instance that onStart adds can be removed again in
     * onStop.
     */
    public final TextWatcher searchWatcher;
    public final RecyclerView.OnScrollListener scrollListener;

    public interface CloseListener {
        void onClose();
    }

    public ExchangeWalletsFragment() {
        adapter = new CurrencyListAdapter(this);
        searchWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable is sent as an empty query, and an empty query makes the
                // presenter show every currency and hide the close button.
                requirePresenter().updateSearchQuery(editable != null ? editable.toString() : "");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                j.e(recyclerView, "recyclerView");
                // Hide the keyboard once the user starts dragging the list
                if (i == 1) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            AppExtensionsKt.hideViewKeyboard(currentFocus);
                        }
                    }
                    // Focus is cleared as well as the keyboard hidden, so no field stays focused
                    // while the list is dragged. Each step checks again for an activity and a
                    // focused view.
                    Activity activity2 = getActivity();
                    if (activity2 != null) {
                        View currentFocus2 = activity2.getCurrentFocus();
                        if (currentFocus2 != null) {
                            currentFocus2.clearFocus();
                        }
                    }
                }
            }

        };
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_exchange_wallets;
    }

    /**
     * Looks the id up in the fragment's current view only on a cache miss. If the fragment has no
     * view, it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Called from onDestroyView, so a new view never receives views cached from the destroyed one.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the presenter bound by PresenterBinder. If none has been bound yet, the method does
     * not return normally.
     */
    public final ExchangeWalletsPresenter requirePresenter() {
        ExchangeWalletsPresenter exchangeWalletsPresenter = presenter;
        if (exchangeWalletsPresenter != null) {
            return exchangeWalletsPresenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override // app.buy.currencies.WalletsView
    public void showCurrencies(List<Currency2> currencies, String walletName) {
        j.e(currencies, "currencies");
        j.e(walletName, "walletName");
        CurrencyListAdapter currencyListAdapter = adapter;
        Objects.requireNonNull(currencyListAdapter);
        j.e(currencies, "items");
        j.e(walletName, "walletName");
        // The adapter keeps the given list itself, not a copy. notifyDataSetChanged then rebinds
        // every row, because no finer change is reported.
        currencyListAdapter.currencies = currencies;
        currencyListAdapter.currencySymbol = walletName;
        currencyListAdapter.notifyDataSetChanged();
    }

    @Override // app.buy.currencies.WalletsView
    public void setNoSearchResultVisible(boolean visible) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_no_search_result);
        j.d(textView, "text_no_search_result");
        // The presenter passes true exactly when the current query matches no currency.
        AppExtensionsKt.setVisibleOrInvisible(textView, visible);
    }

    @Override // app.buy.currencies.WalletsView
    public void showSearch() {
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_wallets);
        j.d(imageButton, "button_search_wallets");
        // Tints the search button with the selection colour while the panel is open; hideSearch
        // restores black_a20.
        imageButton.setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.selection_color)));
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layout_search_tokens);
        j.d(frameLayout, "layout_search_tokens");
        // Focus and the keyboard are requested only once the expand animation ends, so the field
        // is laid out before it takes input.
        AppExtensionsKt.expandView(frameLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).requestFocus();
                EditText editText = (EditText) _$_findCachedViewById(R.id.edit_search_wallets);
                AppExtensionsKt.showKeyboard(editText);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }, 0L, 200L);
    }

    @Override // app.buy.currencies.WalletsView
    public void closeView() {
        // Does nothing while no host is attached.
        CloseListener closeListener = listener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void setCloseSearchButtonVisible(boolean visible) {
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_close);
        j.d(imageButton, "button_search_close");
        // The presenter shows this button only while the query is non-empty.
        AppExtensionsKt.setVisibleOrInvisible(imageButton, visible);
    }

    /**
     * Emptying the field fires searchWatcher while it is registered (between onStart and onStop).
     * The presenter then receives an empty query and shows the full list.
     */
    @Override // app.buy.currencies.WalletsView
    public void clearSearch() {
        ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).setText("");
    }

    @Override // app.buy.currencies.WalletsView
    public void selectCurrency(Currency2 currency) {
        j.e(currency, "currency");
        // Only the chosen currency's limits are passed on, and only if a callback was set.
        kotlin.jvm.functions.Function1<? super BuyLimits, Unit> lVar = currencySelectedCallback;
        if (lVar != null) {
            lVar.invoke(currency.limit);
        }
    }

    @Override // app.buy.currencies.CurrencyListAdapter.CurrencySelectListener
    public void onCurrencySelected(Currency2 currency) {
        j.e(currency, "currency");
        // Works on the presenter's full list rather than the filtered one shown on screen. The
        // selection mark is therefore rebuilt for every currency, and the current query is applied
        // afterwards.
        ExchangeWalletsPresenter exchangeWalletsPresenter = requirePresenter();
        Iterable<Currency2> iterable = exchangeWalletsPresenter.currencies;
        ArrayList<Currency2> list = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(iterable, 10));
        // Copies every currency, marking only the chosen fiat as selected
        for (Currency2 item : iterable) {
            // The flag comes from comparing the two limit currency codes; the limits, name and
            // price are carried over unchanged.
            boolean selected = j.a(currency.limit.currency, item.limit.currency);
            BuyLimits limit = item.limit;
            String name = item.fullName;
            BigDecimal amount = item.price;
            list.add(new Currency2(limit, selected, name, amount));
        }
        ((WalletsView) exchangeWalletsPresenter.view).showCurrencies(exchangeWalletsPresenter.filterCurrencies(list, exchangeWalletsPresenter.searchQuery), exchangeWalletsPresenter.selectedWalletName);
        // The order is: redraw with the new mark, hand the limits to the callback, then ask the
        // host to close, and finally log the fiat code. For example, picking EUR while USD was
        // marked rebuilds the list with EUR marked and USD unmarked before closing.
        exchangeWalletsPresenter.view.selectCurrency(currency);
        exchangeWalletsPresenter.view.closeView();
        Bundle bundle = new Bundle();
        bundle.putString("fiat", currency.limit.currency);
        exchangeWalletsPresenter.getAnalytics().track("buy_fiat_changed", bundle);
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        // The host context must implement CloseListener. With any other context, onAttach throws a
        // RuntimeException, so the fragment cannot be attached there.
        if (!(context instanceof CloseListener)) {
            throw new RuntimeException();
        }
        listener = (CloseListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so closeView becomes a no-op after detaching.
        listener = null;
    }

    @Override
    public void onStart() {
        // Listeners are attached only while the fragment is started. The cached lookups need the
        // view that onViewCreated has set up.
        super.onStart();
        ((RecyclerView) _$_findCachedViewById(R.id.list_wallets)).addOnScrollListener(scrollListener);
        ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).addTextChangedListener(searchWatcher);
    }

    @Override
    public void onStop() {
        // Removes the same instances added in onStart, so a stopped fragment ignores scrolling and
        // typing.
        super.onStop();
        ((RecyclerView) _$_findCachedViewById(R.id.list_wallets)).removeOnScrollListener(scrollListener);
        ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).removeTextChangedListener(searchWatcher);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_title);
        j.d(textView, "text_title");
        textView.setText(getString(R.string.activity_simplex_exchange_you_pay));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_wallets);
        // A LinearLayoutManager built with only a context stacks rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_wallets);
        j.d(imageButton, "button_search_wallets");
        AppExtensionsKt.setSafeOnClickListener(imageButton, new SearchButtonAction(0, this));
        ImageButton imageButton2 = (ImageButton) _$_findCachedViewById(R.id.button_search_close);
        j.d(imageButton2, "button_search_close");
        // The close button only empties the text. The empty query then reaches the presenter
        // through searchWatcher.
        AppExtensionsKt.setSafeOnClickListener(imageButton2, new SearchButtonAction(1, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override // app.buy.currencies.WalletsView
    public void hideSearch(kotlin.jvm.functions.Function0<Unit> endAction) {
        // Resets the button tint and collapses the panel. Only after the collapse ends does it run
        // endAction, then hide the keyboard and clear focus. SearchButtonAction passes a
        // ClearSearchAction here, so the query is reset once the panel is closed.
        j.e(endAction, "endAction");
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_wallets);
        j.d(imageButton, "button_search_wallets");
        imageButton.setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.black_a20)));
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layout_search_tokens);
        j.d(frameLayout, "layout_search_tokens");
        AppExtensionsKt.collapseView(frameLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                endAction.invoke();
                EditText editText = (EditText) _$_findCachedViewById(R.id.edit_search_wallets);
                AppExtensionsKt.hideViewKeyboard(editText);
                ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).clearFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }, 0L, 200L);
    }
}

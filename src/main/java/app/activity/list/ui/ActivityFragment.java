/*
 * Shows the transaction history list for the activity screen, with a search box, an empty state
 * with a buy-crypto button, and a detail screen for each kind of transaction. The HistoryPresenter
 * in the presenter field (never assigned in this class) drives the display through the HistoryView
 * methods. Item taps come back through HistoryAdapter.HistoryActionListener and are routed to the
 * presenter's view, each followed by a "transaction_details" analytics event. Views are found
 * through findCachedView, whose map must be cleared when the view is destroyed. The search and
 * scroll listeners are active only between onStart and onStop, and the host context must implement
 * ActivityFragmentListener or onAttach throws.
 */
package app.activity.list.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLayoutFragment;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.ui.SimpleTextWatcher;
import app.ui.stickyheader.StickyHeaderDecoration;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity;
import com.dordeza.android.presentation.screens.main.transaction.TransactionDetailsActivity;
import com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.EmptyList;

import r0.s.c.j;

public final class ActivityFragment extends BaseLayoutFragment implements HistoryView, HistoryAdapter.HistoryActionListener {
    /**
     * Map from view id to the View found for it, filled lazily by findCachedView and emptied in
     * onDestroyViewHook so that views from a destroyed layout are not handed out again.
     */
    public HashMap _$_findViewCache;
    /**
     * Created once in the constructor and kept across view recreation: onDestroyView detaches it
     * from the list and onViewCreated attaches it to the new list.
     */
    public HistoryAdapter adapter;
    /**
     * Assigned in onAttach from the host context and reset to null in onDetach, so code that reads
     * it outside that window, such as ButtonClickAction, must check for null.
     */
    public ActivityFragmentListener listener;
    public HistoryPresenter presenter;
    public final int layoutResId = R.layout.fragment_activity;
    /**
     * Shows the clear button only while the query is non-empty and passes every text change to the
     * presenter; for example, clearSearch sets the text to "", which hides the button and sends an
     * empty query.
     */
    public final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            j.e(editable, "s");
            ImageButton imageButton = (ImageButton) findCachedView(R.id.button_search_clear);
            j.d(imageButton, "button_search_clear");
            imageButton.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            getPresenter().setSearchQuery(editable.toString());
        }
    };
    /**
     * Added in onStart and removed in onStop; clearing focus after hiding the keyboard keeps the
     * check from firing again until the field is focused anew.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            j.e(recyclerView, "recyclerView");
            // Hide the keyboard once the user starts dragging the list while searching.
            if (((EditText) findCachedView(R.id.edit_search)).hasFocus() && newState == 1) {
                EditText editText = (EditText) findCachedView(R.id.edit_search);
                j.d(editText, "edit_search");
                AppExtensionsKt.hideViewKeyboard(editText);
                ((EditText) findCachedView(R.id.edit_search)).clearFocus();
            }
        }
    };

    /**
     * Callback that the hosting context has to implement; onAttach enforces this.
     */
    public interface ActivityFragmentListener {
        void onBuyCryptoClicked();
    }

    /**
     * The adapter gets this fragment as its action listener, so taps on list items arrive at
     * onExchangeClicked, onBuyClicked and onTransactionClicked.
     */
    public ActivityFragment() {
        this.adapter = new HistoryAdapter(this);
    }

    @Override
    public int getLayoutResource() {
        return this.layoutResId;
    }

    /**
     * Never returns null: when the field is unset it calls j.k and then throws instead of
     * returning.
     */
    public final HistoryPresenter getPresenter() {
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            return historyPresenter;
        }
        j.k("presenter");
        throw null;
    }

    /**
     * Finds each id under the root view once and reuses the result, e.g. a first call for
     * edit_search runs findViewById and stores the view, and later calls read the map. It returns
     * null while the fragment has no root view, and then nothing is stored.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Setting empty text triggers searchWatcher while the fragment is started, which hides the
     * clear button and resets the presenter's query.
     */
    @Override
    public void clearSearch() {
        ((EditText) findCachedView(R.id.edit_search)).setText("");
    }

    /**
     * Brings back the search bar and hides the buy button and empty-state text; INVISIBLE keeps
     * their space in the layout.
     */
    @Override
    public void hideEmptyHistoryMessage() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layout_search);
        j.d(linearLayout, "layout_search");
        linearLayout.setVisibility(View.VISIBLE);
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_buy_crypto);
        if (materialButton != null) {
            materialButton.setVisibility(View.INVISIBLE);
        }
        TextView textView = (TextView) findCachedView(R.id.text_empty_state);
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideNoSearchResultMessage() {
        TextView textView = (TextView) findCachedView(R.id.fragmentTokensListNoResult);
        j.d(textView, "fragmentTokensListNoResult");
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Fails at once with a RuntimeException naming the context when the host does not implement
     * the listener, so a missing listener shows up at attach time and not at the first button tap.
     */
    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        if (context instanceof ActivityFragmentListener) {
            this.listener = (ActivityFragmentListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement ActivityFragmentListener");
    }

    /**
     * Empties the view cache so that findCachedView searches the new root after the view is
     * recreated.
     */
    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The adapter outlives the view and is attached again in onViewCreated, so it is detached from
     * the old list first; the cache is cleared only after this last lookup.
     */
    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
        onDestroyViewHook();
    }

    /**
     * Once the listener is null, the buy action in ButtonClickAction does nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Goes through the presenter's view instead of calling showExchangeDetail directly, then logs
     * the event with source "activity" and type "exchange".
     */
    @Override
    public void onExchangeClicked(ExchangeTransaction exchangeTransaction) {
        j.e(exchangeTransaction, "exchange");
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            ((HistoryView) historyPresenter.view).showExchangeDetail(exchangeTransaction);
            Bundle bundle = new Bundle();
            bundle.putString("source", "activity");
            bundle.putString("type", "exchange");
            historyPresenter.getAnalytics().logEvent("transaction_details", bundle);
        } else {
            j.k("presenter");
            throw null;
        }
    }

    /**
     * Listeners are attached here and detached in onStop, so text and scroll events are handled
     * only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((EditText) findCachedView(R.id.edit_search)).addTextChangedListener(this.searchWatcher);
        ((RecyclerView) findCachedView(R.id.list_activity)).addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((EditText) findCachedView(R.id.edit_search)).removeTextChangedListener(this.searchWatcher);
        ((RecyclerView) findCachedView(R.id.list_activity)).removeOnScrollListener(this.scrollListener);
    }

    /**
     * Sets up the list with a vertical LinearLayoutManager and a sticky header decoration backed
     * by the same adapter, then attaches the adapter and wires the buttons and the search field.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
        j.d(recyclerView, "list_activity");
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.list_activity);
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.list_activity);
        j.d(recyclerView3, "list_activity");
        recyclerView2.addItemDecoration(new StickyHeaderDecoration(recyclerView3, this.adapter));
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.list_activity);
        j.d(recyclerView4, "list_activity");
        recyclerView4.setAdapter(this.adapter);
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_buy_crypto);
        j.d(materialButton, "button_buy_crypto");
        // Kind 0 makes ButtonClickAction call the host's onBuyCryptoClicked; kind 1 below clears
        // the search through the presenter's view.
        AppExtensionsKt.setSafeOnClickListener(materialButton, () -> { new ButtonClickAction(0, this).invoke(); return kotlin.Unit.INSTANCE; });
        ImageButton imageButton = (ImageButton) findCachedView(R.id.button_search_clear);
        j.d(imageButton, "button_search_clear");
        AppExtensionsKt.setSafeOnClickListener(imageButton, () -> { new ButtonClickAction(1, this).invoke(); return kotlin.Unit.INSTANCE; });
        ((EditText) findCachedView(R.id.edit_search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH: the keyboard is hidden, the current
                // text is sent as the query, and returning true consumes the action; any other
                // action returns false and gets the default handling.
                if (actionId == 3) {
                    j.d(textView, "v");
                    AppExtensionsKt.hideViewKeyboard(textView);
                    getPresenter().setSearchQuery(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        ((EditText) findCachedView(R.id.edit_search)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View focusedView, boolean hasFocus) {
                // Logs "activity_screen_search" each time the field gains focus, and nothing when
                // it loses focus.
                if (hasFocus) {
                    AppExtensionsKt.logEvent(getAnalytics(), "activity_screen_search", null);
                }
            }
        });
    }

    /**
     * Raises the buy button by i pixels through a negative translationY, e.g. i = 48 sets
     * translationY to -48; nothing happens when the button is not found.
     */
    public final void setBuyButtonOffset(int i) {
        float f = (float) i;
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_buy_crypto);
        if (materialButton != null) {
            materialButton.setTranslationY(-f);
        }
        MaterialButton materialButton2 = (MaterialButton) findCachedView(R.id.button_buy_crypto);
        if (materialButton2 != null) {
            materialButton2.requestLayout();
        }
    }

    /**
     * When the fragment stops being visible to the user, the list is reset to its first item, so
     * it reopens at the top.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * requireContext throws when the fragment is not attached, so this must be called while
     * attached.
     */
    @Override
    public void showBuyTransaction(BuyTransaction buyTransaction) {
        j.e(buyTransaction, "transaction");
        Context context = requireContext();
        j.d(context, "requireContext()");
        startActivity(BuyTransactionActivity.createIntent(context, buyTransaction));
    }

    /**
     * Submits an empty list; the Runnable passed to submitItems then refreshes item decorations so
     * sticky headers redraw, hides the search bar, and shows the buy button and empty-state text.
     */
    @Override
    public void showEmptyHistoryMessage() {
        this.adapter.submitItems(EmptyList.INSTANCE, new Runnable() {
            @Override
            public final void run() {
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
                if (recyclerView != null) {
                    recyclerView.invalidateItemDecorations();
                }
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layout_search);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_buy_crypto);
                if (materialButton != null) {
                    materialButton.setVisibility(View.VISIBLE);
                }
                TextView textView = (TextView) findCachedView(R.id.text_empty_state);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showExchangeDetail(ExchangeTransaction exchangeTransaction) {
        j.e(exchangeTransaction, "exchange");
        Context context = requireContext();
        j.d(context, "requireContext()");
        startActivity(ExchangeTransactionActivity.Companion.createIntent(context, exchangeTransaction));
    }

    /**
     * The callback is passed only when history has more entries than adapter.getItemCount() reports.
     * Otherwise items are submitted with no callback.
     */
    @Override
    public void showHistory(List<? extends HistoryEntry> history) {
        // Example: with 5 items shown and 7 in history, the list scrolls to position 0 after
        // submission; with 7 or fewer in history no callback is given and the scroll position
        // stays.
        j.e(history, "history");
        if (this.adapter.getItemCount() < history.size()) {
            this.adapter.submitItems(history, new Runnable() {
                @Override
                public final void run() {
                    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            });
        } else {
            this.adapter.submitItems(history, null);
        }
    }

    /**
     * Puts the list into its skeleton-loading state: the search bar is gone, the buy button and
     * no-result text are invisible, and the list is visible for the placeholders loaded by
     * loadSkeleton.
     */
    @Override
    public void showHistoryLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layout_search);
        j.d(linearLayout, "layout_search");
        linearLayout.setVisibility(View.GONE);
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_buy_crypto);
        if (materialButton != null) {
            materialButton.setVisibility(View.INVISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
        j.d(recyclerView, "list_activity");
        recyclerView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) findCachedView(R.id.fragmentTokensListNoResult);
        j.d(textView, "fragmentTokensListNoResult");
        textView.setVisibility(View.INVISIBLE);
        this.adapter.loadSkeleton();
    }

    /**
     * Unlike showEmptyHistoryMessage, this leaves the search bar and buy button as they are, so
     * the user can still edit the query.
     */
    @Override
    public void showNoSearchResultMessage() {
        this.adapter.submitItems(EmptyList.INSTANCE, new Runnable() {
            @Override
            public final void run() {
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
                if (recyclerView != null) {
                    recyclerView.invalidateItemDecorations();
                }
                TextView textView = (TextView) findCachedView(R.id.fragmentTokensListNoResult);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the staking details screen, reached from onTransactionClicked for TonTransactions of
     * type 2.
     */
    @Override
    public void showStakeTransactionDetail(TonTransaction tonTransaction) {
        j.e(tonTransaction, "transaction");
        Context context = requireContext();
        j.d(context, "requireContext()");
        startActivity(StakeTransactionDetailsActivity.Companion.createIntent(context, tonTransaction));
    }

    /**
     * Opens the general details screen for any transaction that is not sent to the staking screen.
     */
    @Override
    public void showTransactionDetail(Transaction transaction) {
        j.e(transaction, "transaction");
        Context context = requireContext();
        j.d(context, "requireContext()");
        startActivity(TransactionDetailsActivity.createIntent(context, transaction));
    }

    /**
     * Same pattern as onExchangeClicked, with analytics type "buy".
     */
    @Override
    public void onBuyClicked(BuyTransaction buyTransaction) {
        j.e(buyTransaction, "transaction");
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            ((HistoryView) historyPresenter.view).showBuyTransaction(buyTransaction);
            Bundle bundle = new Bundle();
            bundle.putString("source", "activity");
            bundle.putString("type", "buy");
            historyPresenter.getAnalytics().logEvent("transaction_details", bundle);
        } else {
            j.k("presenter");
            throw null;
        }
    }

    @Override
    public void onTransactionClicked(Transaction transaction) {
        j.e(transaction, "transaction");
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            TonTransaction tonTransaction = transaction instanceof TonTransaction ? (TonTransaction) transaction : null;
            // Staking operations open their own details screen.
            if (tonTransaction != null && tonTransaction.type == 2) {
                ((HistoryView) historyPresenter.view).showStakeTransactionDetail((TonTransaction) transaction);
            } else {
                ((HistoryView) historyPresenter.view).showTransactionDetail(transaction);
            }
            // The analytics type depends only on isSend, not on which details screen was opened,
            // so a staking TonTransaction is also logged as "send" or "receive".
            Bundle bundle = new Bundle();
            bundle.putString("source", "activity");
            if (transaction.isSend()) {
                bundle.putString("type", "send");
            } else {
                bundle.putString("type", "receive");
            }
            historyPresenter.getAnalytics().logEvent("transaction_details", bundle);
        } else {
            j.k("presenter");
            throw null;
        }
    }
}

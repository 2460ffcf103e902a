/*
 * Shows a searchable wallet list and reports the chosen coin through walletCallback. A
 * WalletSelectPresenter, which must be assigned before any search, click or toggle, receives typed
 * text and row clicks. It calls back through the SearchView methods to fill the list, open or
 * close the search panel, show the account sheet and finish a selection. Listeners follow onStart
 * and onStop, the view cache follows onDestroyView, and the Host follows attach and detach, so
 * closing the screen reaches the activity only while attached.
 */
package app.buycrypto.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.buy.model.ListItem;
import app.wallet.model3.Coin;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import r0.s.c.j;

public final class ExchangeWalletsFragment extends BaseLayoutFragment implements SearchView, WalletListAdapter.OnWalletClickListener {
    /**
     * Lazily built map from view id to looked-up view; emptied in onDestroyView so a new layout
     * never gets views of the old one.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in onAttach and cleared in onDetach; closeView does nothing while it is null.
     */
    public Host host;
    /**
     * Must be assigned from outside before getPresenter is used; nothing in this class sets it.
     */
    public WalletSelectPresenter presenter;
    /**
     * Receives the chosen coin in selectWallet; when left null, a selection only closes the view.
     */
    public kotlin.jvm.functions.Function1<? super Coin, Unit> walletCallback;
    /**
     * Built with this fragment as its click listener, so taps on list rows reach onWalletClicked.
     */
    public final WalletListAdapter adapter = new WalletListAdapter(this);
    /**
     * Registered only between onStart and onStop, and forwards every edit to presenter.search,
     * including the empty text set by clearSearch.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            WalletSelectPresenter presenter = getPresenter();
            String obj;
            // A null Editable or string becomes the empty string, so search never receives null.
            if (editable == null || (obj = editable.toString()) == null) {
                obj = "";
            }
            presenter.search(obj);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            j.e((Object) recyclerView, "recyclerView");
            // Hide the keyboard and drop focus once the user starts dragging the list
            if (newState == 1) {
                // Each step is skipped when the fragment has no activity or no view holds focus.
                Activity activity = ExchangeWalletsFragment.this.getActivity();
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        AppExtensionsKt.hideViewKeyboard(currentFocus);
                    }
                }
                Activity activity2 = ExchangeWalletsFragment.this.getActivity();
                if (activity2 != null) {
                    View currentFocus = activity2.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }
        }
    };

    /**
     * Returns the assigned presenter; when it is unset, the throw null after the check ends the
     * call with an exception if j.k returns, so callers never get null.
     */
    public final WalletSelectPresenter getPresenter() {
        WalletSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void closeView() {
        // After onDetach the host is null and the dismiss request is dropped.
        Host host = this.host;
        if (host != null) {
            host.dismissSearch();
        }
    }

    /**
     * Empties the query; while the watcher is registered this also triggers presenter.search with
     * an empty string.
     */
    @Override
    public void clearSearch() {
        ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).setText("");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_exchange_wallets;
    }

    /**
     * Dims the search button and collapses the search panel. Only when the collapse animation ends
     * does it run endAction, hide the keyboard and clear focus from the search field, so the
     * caller's action follows the visual close.
     */
    @Override
    public void hideSearch(final kotlin.jvm.functions.Function0<Unit> endAction) {
        j.e((Object) endAction, "endAction");
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_wallets);
        j.d((Object) imageButton, "button_search_wallets");
        Context context = requireContext();
        imageButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.black_a20)));
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layout_search_tokens);
        j.d((Object) frameLayout, "layout_search_tokens");
        ((AppExtensionsKt) null).collapseView(frameLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                endAction.invoke();
                EditText editText = (EditText) ExchangeWalletsFragment.this._$_findCachedViewById(R.id.edit_search_wallets);
                j.d((Object) editText, "edit_search_wallets");
                ((AppExtensionsKt) null).hideViewKeyboard(editText);
                ((EditText) ExchangeWalletsFragment.this._$_findCachedViewById(R.id.edit_search_wallets)).clearFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }, 0L, 200L);
    }

    /**
     * Shows or hides the clear button without removing it from the layout.
     */
    @Override
    public void showClearSearchButton(boolean visible) {
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_close);
        j.d((Object) imageButton, "button_search_close");
        AppExtensionsKt.setVisibleOrInvisible(imageButton, visible);
    }

    /**
     * A pick made in the account sheet goes back to presenter.onWalletSelected through
     * WalletSelectAction; list items of any other type are ignored.
     */
    @Override
    public void onWalletClicked(ListItem listItem) {
        j.e((Object) listItem, "item");
        WalletSelectPresenter presenter = getPresenter();
        // A group of accounts opens the account picker, a single wallet is selected directly
        if (listItem instanceof ListItem.WalletGroup) {
            ListItem.WalletGroup groupItem = (ListItem.WalletGroup) listItem;
            ((SearchView) presenter.view).showWalletSelectionView(groupItem.getGroupItems(), new WalletSelectAction(presenter));
        } else if (listItem instanceof ListItem.WalletItem) {
            presenter.onWalletSelected((ListItem.WalletItem) listItem);
        }
    }

    /**
     * Hands the coin to walletCallback when one is set, then closes the view through the host in
     * either case.
     */
    @Override
    public void selectWallet(Coin coin) {
        j.e((Object) coin, "wallet");
        kotlin.jvm.functions.Function1<? super Coin, Unit> callback = this.walletCallback;
        if (callback != null) {
            callback.invoke(coin);
        }
        closeView();
    }

    @Override
    public void showNoSearchResultMessage(boolean visible) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_no_search_result);
        j.d((Object) textView, "text_no_search_result");
        AppExtensionsKt.setVisibleOrInvisible(textView, visible);
    }

    /**
     * Counterpart of hideSearch: tints the button with the selection color and expands the panel.
     * After the expansion ends it focuses the search field and only then opens the keyboard for
     * it, so the keyboard targets a field that already holds focus.
     */
    @Override
    public void showSearch() {
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_wallets);
        j.d((Object) imageButton, "button_search_wallets");
        Context context = requireContext();
        imageButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.selection_color)));
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layout_search_tokens);
        j.d((Object) frameLayout, "layout_search_tokens");
        AppExtensionsKt.expandView(frameLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ((EditText) ExchangeWalletsFragment.this._$_findCachedViewById(R.id.edit_search_wallets)).requestFocus();
                EditText editText = (EditText) ExchangeWalletsFragment.this._$_findCachedViewById(R.id.edit_search_wallets);
                j.d((Object) editText, "edit_search_wallets");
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

    /**
     * Builds a new bottom sheet on each call listing the given accounts; WalletSelectAction calls
     * onWalletSelected for the picked account and then cancels the sheet, so one pick closes it.
     */
    @Override
    public void showWalletSelectionView(List<? extends ListItem.WalletItem> items, kotlin.jvm.functions.Function1<? super ListItem.WalletItem, Unit> onWalletSelected) {
        j.e((Object) items, "items");
        j.e((Object) onWalletSelected, "onWalletSelected");
        // Inflated without a parent because setContentView later places it in the dialog.
        View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_bottom_sheet_accounts, null);
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTransparentTheme);
        bottomSheet.setDismissWithAnimation(true);
        j.d((Object) inflate, "view");
        RecyclerView accountList = (RecyclerView) inflate.findViewById(R.id.list_accounts);
        j.d((Object) accountList, "view.list_accounts");
        accountList.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.list_accounts);
        j.d((Object) recyclerView, "view.list_accounts");
        recyclerView.setAdapter(new WalletAccountAdapter(items, new WalletSelectAction(onWalletSelected, bottomSheet)));
        bottomSheet.setContentView(inflate);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheet.getBehavior();
        j.d((Object) bottomSheetBehavior, "bottomSheet.behavior");
        // Peek height equals the full screen height, so the sheet opens at its full height rather
        // than partly collapsed.
        bottomSheetBehavior.setPeekHeight(AppExtensionsKt.getScreenHeight(requireContext()));
        bottomSheet.show();
    }

    /**
     * The cast only changes the list's generic type for submitList; the list itself is passed as
     * is.
     */
    @Override
    public void showWallets(List<? extends ListItem> list) {
        j.e((Object) list, "wallets");
        this.adapter.submitList((List<ListItem>) list);
    }

    /**
     * Looks up each id once and reuses the result. Before the fragment has a view it returns null
     * without caching; a null lookup result is stored but counts as a miss, so it is looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Fails with a RuntimeException unless the context implements Host, so while attached
     * closeView always has a host to call.
     */
    @Override
    public void onAttach(Context context) {
        j.e((Object) context, "context");
        super.onAttach(context);
        if (!(context instanceof Host)) {
            throw new RuntimeException();
        }
        this.host = (Host) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    /**
     * Listeners are added here and removed in onStop, so each start registers them exactly once
     * and no duplicates build up over repeated stop and start cycles.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((RecyclerView) _$_findCachedViewById(R.id.list_wallets)).addOnScrollListener(this.scrollListener);
        ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).addTextChangedListener(this.searchWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((RecyclerView) _$_findCachedViewById(R.id.list_wallets)).removeOnScrollListener(this.scrollListener);
        ((EditText) _$_findCachedViewById(R.id.edit_search_wallets)).removeTextChangedListener(this.searchWatcher);
    }

    /**
     * Sets the title and attaches the shared adapter to the list. It wires the search button to
     * SearchToggleAction id 0, which toggles the panel, and the close button to id 1, which clears
     * the text.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e((Object) view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_title);
        j.d((Object) textView, "text_title");
        textView.setText(getString(R.string.activity_simplex_exchange_you_get));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_wallets);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(this.adapter);
        ImageButton imageButton = (ImageButton) _$_findCachedViewById(R.id.button_search_wallets);
        j.d((Object) imageButton, "button_search_wallets");
        AppExtensionsKt.setSafeOnClickListener(imageButton, new SearchToggleAction(0, this));
        ImageButton imageButton2 = (ImageButton) _$_findCachedViewById(R.id.button_search_close);
        j.d((Object) imageButton2, "button_search_close");
        AppExtensionsKt.setSafeOnClickListener(imageButton2, new SearchToggleAction(1, this));
    }

    /**
     * Drops cached views so lookups for the next layout start fresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Must be implemented by the hosting activity; onAttach rejects any other context.
     */
    public interface Host {
        void dismissSearch();
    }
}

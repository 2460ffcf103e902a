/*
 * Shows a searchable list of wallets for one side of an exchange and serves as the SearchView for
 * an ExchangeSearchPresenter. Text changes, search-button clicks and list clicks are passed to the
 * presenter, and the SearchView methods here update the list, the search bar and its messages.
 * Clicking a group opens its wallets in a bottom sheet listed by WalletAdapter, while a single
 * wallet goes to the presenter's onWalletSelected. selectWallet hands the chosen Coin to
 * onWalletChosen and then reports completion to the attached ExchangeWalletsHost. The presenter
 * field must be set before any of these paths run, and looked-up views are cached from their first
 * lookup until onDestroyView.
 */
package app.exchange.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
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
import app.exchange.model.WalletListItem;
import app.exchange.model.WalletRole;
import app.ui.SimpleTextWatcher;
import app.wallet.model3.Coin;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordeza.android.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Display a list of wallets which can be selected.
 * The selection is used as the source or the destination wallet of an exchange; its
 * {@link WalletRole} is determined by the SELECTION_TYPE argument.
 * The list shows the first level of {@link WalletListItem}: either
 * {@link WalletListItem.SelectableWallet} or {@link WalletListItem.WalletGroup}. The second
 * level of wallet (i.e., {@link WalletListItem.SelectableWallet}s of the group) is
 * opened in a bottom sheet by {@link #showWalletSelectionView}.
 * The list can be filtered with a search field.
 * To handle user interaction, {@link ExchangeSearchPresenter} is used.
 */

public final class ExchangeWalletsFragment extends BaseLayoutFragment
        implements SearchView, ExchangeAdapter.OnItemClickListener {

    /**
     * Argument key whose value is a WalletRole telling which side of the exchange is being picked.
     */
    public static final String SELECTION_TYPE = "selection_type";

    /**
     * The attached activity, set in onAttach and cleared in onDetach; closeView reports through it
     * only while it is non-null.
     */
    public ExchangeWalletsHost host;
    /**
     * Read through getPresenter, which fails rather than returning null, so every click and text
     * path needs this assigned before it fires.
     */
    public ExchangeSearchPresenter presenter;
    /**
     * Created with this fragment as its click listener so top-level rows reach onItemClick; the
     * same instance is attached to the list each time the view is created.
     */
    public final ExchangeAdapter adapter = new ExchangeAdapter(this);
    /**
     * Receives the Coin passed to selectWallet; when it is left null, selectWallet still closes
     * the view.
     */
    public r0.s.b.l<? super Coin, kotlin.Unit> onWalletChosen;

    /**
     * Sends the whole field text, not just the edit, to the presenter after each change, including
     * the empty text set by clearSearch.
     */
    public final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            r0.s.c.j.e(s, "s");
            getPresenter().onQueryChanged(s.toString());
        }
    };

    /**
     * Reacts only when dragging starts, so the keyboard is hidden as soon as the user begins to
     * scroll the results.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            r0.s.c.j.e(recyclerView, "recyclerView");
            // 1: the user started dragging the list
            if (newState == 1) {
                // The focused view is looked up before focus is cleared because the keyboard is
                // hidden through that view; the lookup is then repeated for the clearFocus step.
                View focusedView;
                Activity activity = ExchangeWalletsFragment.this.getActivity();
                if (activity != null && (focusedView = activity.getCurrentFocus()) != null) {
                    AppExtensionsKt.hideViewKeyboard(focusedView);
                }
                Activity activity1 = ExchangeWalletsFragment.this.getActivity();
                if (activity1 != null) {
                    View currentFocus = activity1.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }
        }
    };

    public HashMap viewCache;

    /**
     * If the presenter was never assigned this does not return at all: the call naming the field
     * is followed by throw null, which raises a NullPointerException.
     */
    public final ExchangeSearchPresenter getPresenter() {
        ExchangeSearchPresenter presenter = this.presenter;
        if (presenter == null) {
            r0.s.c.j.k("presenter");
            throw null;
        }
        return presenter;
    }

    /**
     * Greys out the search button and collapses the search bar; endAction runs, the keyboard is
     * hidden and the field loses focus only after the collapse animation ends, so the caller's
     * follow-up happens once the bar is gone.
     */
    @Override
    public void hideSearch(final kotlin.jvm.functions.Function0<kotlin.Unit> endAction) {
        r0.s.c.j.e(endAction, "endAction");

        ImageButton imageButton = (ImageButton) findCachedView(R.id.button_search_wallets);
        r0.s.c.j.d(imageButton, "button_search_wallets");
        Context context = requireContext();
        imageButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.black_a20)));

        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.layout_search_tokens);
        r0.s.c.j.d(frameLayout, "layout_search_tokens");
        AppExtensionsKt.collapseView(frameLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // endAction runs before the keyboard is hidden; the search button passes a
                // ResetInputAction built from the presenter here.
                endAction.invoke();
                EditText editText = (EditText) findCachedView(R.id.edit_search_wallets);
                r0.s.c.j.d(editText, "edit_search_wallets");
                AppExtensionsKt.hideViewKeyboard(editText);
                ((EditText) findCachedView(R.id.edit_search_wallets)).clearFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationStart(Animation animation) { }
        }, 0L, 200L);
    }

    /**
     * Tints the search button with the selection colour and expands the bar; focus and the
     * keyboard are requested only once the expansion ends, not while the field is still growing.
     */
    @Override
    public void showSearch() {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.button_search_wallets);
        r0.s.c.j.d(imageButton, "button_search_wallets");
        Context context = requireContext();
        imageButton.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.selection_color)));

        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.layout_search_tokens);
        r0.s.c.j.d(frameLayout, "layout_search_tokens");
        AppExtensionsKt.expandView(frameLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ((EditText) findCachedView(R.id.edit_search_wallets)).requestFocus();
                EditText editText = (EditText) findCachedView(R.id.edit_search_wallets);
                r0.s.c.j.d(editText, "edit_search_wallets");
                AppExtensionsKt.showKeyboard(editText);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
            @Override
            public void onAnimationStart(Animation animation) { }
        }, 0L, 200L);
    }

    @Override
    public void showCloseSearchButton(boolean isVisible) {
        ImageButton imageButton = (ImageButton) findCachedView(R.id.button_search_close);
        r0.s.c.j.d(imageButton, "button_search_close");
        AppExtensionsKt.setVisibleOrInvisible(imageButton, isVisible);
    }

    @Override
    public void showNoSearchResultMessage(boolean isVisible) {
        TextView textView = (TextView) findCachedView(R.id.text_no_search_result);
        r0.s.c.j.d(textView, "text_no_search_result");
        AppExtensionsKt.setVisibleOrInvisible(textView, isVisible);
    }

    /**
     * Opens a bottom sheet listing the given wallets; a tap passes the wallet to onWalletSelected
     * and then cancels the sheet, so each choice both delivers the wallet and closes it.
     */
    @Override
    @SuppressLint("InflateParams")
    public void showWalletSelectionView(List<? extends WalletListItem.SelectableWallet> wallets,
            final r0.s.b.l<? super WalletListItem.SelectableWallet, kotlin.Unit> onWalletSelected) {

        r0.s.c.j.e(wallets, "wallets");
        r0.s.c.j.e(onWalletSelected, "onWalletSelected");

        // Inflated without a parent because the dialog takes the view in setContentView, which is
        // why the InflateParams lint check is suppressed.
        View view = LayoutInflater.from(requireContext()).inflate(
                R.layout.dialog_bottom_sheet_accounts, null);

        final BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext(),
                R.style.BottomSheetDialogTransparentTheme);

        bottomSheet.setDismissWithAnimation(true);

        r0.s.c.j.d(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_accounts);
        r0.s.c.j.d(recyclerView, "view.list_accounts");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.list_accounts);
        r0.s.c.j.d(recyclerView2, "view.list_accounts");
        recyclerView2.setAdapter(new WalletAdapter(wallets, new r0.s.b.l<WalletListItem.SelectableWallet, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(WalletListItem.SelectableWallet wallet) {
                r0.s.c.j.e(wallet, "it");
                onWalletSelected.invoke(wallet);
                bottomSheet.cancel();
                return kotlin.Unit.INSTANCE;
            }
        }));

        bottomSheet.setContentView(view);

        BottomSheetBehavior<FrameLayout> behavior = bottomSheet.getBehavior();
        r0.s.c.j.d(behavior, "bottomSheet.behavior");

        // A peek height equal to the screen height makes the sheet's collapsed state already show
        // the whole list rather than a partial strip.
        behavior.setPeekHeight(AppExtensionsKt.getScreenHeight(requireContext()));
        bottomSheet.show();
    }

    /**
     * Setting empty text fires searchWatcher while it is attached, so the presenter receives an
     * empty query.
     */
    @Override
    public void clearSearch() {
        ((EditText) findCachedView(R.id.edit_search_wallets)).setText("");
    }

    /**
     * submitList applies the new list to the adapter; the callback runs once the list is committed
     * and scrolls back to the first row, so each new filter result is seen from its top.
     */
    @Override
    public void showWallets(List<? extends WalletListItem> wallets) {
        r0.s.c.j.e(wallets, "items");
        this.adapter.submitList(wallets, new Runnable() {
            @Override
            public final void run() {
                ((RecyclerView) ExchangeWalletsFragment.this.findCachedView(R.id.list_wallets)).scrollToPosition(0);
            }
        });
    }

    /**
     * Any Coin goes to onWalletChosen if one is set, and then closeView reports completion to the
     * host; the view closes whether or not a listener was present.
     */
    @Override
    public void selectWallet(Coin wallet) {
        r0.s.c.j.e(wallet, "wallet");
        r0.s.b.l<? super Coin, kotlin.Unit> walletSelectedListener = this.onWalletChosen;
        if (walletSelectedListener != null) {
            kotlin.Unit invoke = walletSelectedListener.invoke(wallet);
        }
        closeView();
    }

    /**
     * Does nothing after onDetach, because host is null by then.
     */
    @Override
    public void closeView() {
       ExchangeWalletsHost exchangeHost = this.host;
        if (exchangeHost != null) {
            exchangeHost.onSelectionDone();
        }
    }

    /**
     * Click on {@link WalletListItem} either proceeds to the next level to reveal {@link WalletListItem.SelectableWallet}s
     * of this {@link WalletListItem.WalletGroup} or saves the selection a proceeds further.
     */
    @Override
    public void onItemClick(WalletListItem item) {
        r0.s.c.j.e(item, "item");
        ExchangeSearchPresenter presenter = getPresenter();
        // Items that are neither a Group nor a SelectableWallet are ignored. For a group, the
        // sheet is opened through the presenter's view cast to SearchView, and a chosen wallet
        // goes back to the presenter through WalletSelectAction.
        if (item instanceof WalletListItem.Group) {
            WalletListItem.Group group = (WalletListItem.Group) item;
            ((SearchView) presenter.view).showWalletSelectionView(group.groupItems, new WalletSelectAction(presenter));
        } else if (item instanceof WalletListItem.SelectableWallet) {
            presenter.onWalletSelected((WalletListItem.SelectableWallet) item);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_exchange_wallets;
    }

    @Override
    public void onAttach(Context context) {
        r0.s.c.j.e(context, "context");
        super.onAttach(context);
        // The hosting Context must implement ExchangeWalletsHost; with any other host, attaching
        // fails with a RuntimeException.
        if (context instanceof ExchangeWalletsHost) {
            this.host = (ExchangeWalletsHost) context;
            return;
        }
        throw new RuntimeException();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing host keeps the fragment from reaching an activity it has left, and closeView
        // then has no effect.
        this.host = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        r0.s.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        Serializable selectionType = arguments != null ? arguments.getSerializable(SELECTION_TYPE) : null;
        // Compared by identity, which holds for enum constants; with no arguments or any other
        // value, the title keeps the text from the layout.
        if (selectionType == WalletRole.WALLET_FROM) {
            ((TextView) findCachedView(R.id.text_title)).setText(R.string.exchange_wallets_from_title);
        } else if (selectionType == WalletRole.WALLET_TO) {
            ((TextView) findCachedView(R.id.text_title)).setText(R.string.exchange_wallets_to_title);
        }

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_wallets);
        r0.s.c.j.d(recyclerView, "list_wallets");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.list_wallets);
        r0.s.c.j.d(recyclerView2, "list_wallets");
        // Attached here because the list exists only once the view is created; the final adapter
        // and the items it holds outlive a destroyed view and are reattached when the view is
        // created again.
        recyclerView2.setAdapter(this.adapter);

        ImageButton imageButton = (ImageButton) findCachedView(R.id.button_search_wallets);
        r0.s.c.j.d(imageButton, "button_search_wallets");
        AppExtensionsKt.setSafeOnClickListener(imageButton, new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke() {
                ExchangeSearchPresenter presenter = getPresenter();
                // When search is on, the bar is hidden with a ResetInputAction as its end action;
                // otherwise it is shown. The flag flips at once, before any animation ends.
                // Example: with searchEnabled false, a click calls showSearch and sets the flag
                // true; the next click calls hideSearch and sets it false.
                if (presenter.searchEnabled) {
                    ((SearchView) presenter.view).hideSearch(new ResetInputAction(presenter));
                } else {
                    presenter.view.showSearch();
                }
                presenter.searchEnabled = !presenter.searchEnabled;
                return kotlin.Unit.INSTANCE;
            }
        });

        ImageButton imageButton2 = (ImageButton) findCachedView(R.id.button_search_close);
        r0.s.c.j.d(imageButton2, "button_search_close");
        AppExtensionsKt.setSafeOnClickListener(imageButton2, new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke() {
                // Clearing the text runs the query again as empty through searchWatcher instead of
                // calling the presenter directly.
                getPresenter().view.clearSearch();
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onStart() {
        // Listeners are added here and removed in onStop, so each start registers exactly one of
        // each; adding without removing would register duplicates and send every edit to the
        // presenter twice.
        super.onStart();
        ((RecyclerView) findCachedView(R.id.list_wallets)).addOnScrollListener(this.scrollListener);
        ((EditText) findCachedView(R.id.edit_search_wallets)).addTextChangedListener(this.searchWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((RecyclerView) findCachedView(R.id.list_wallets)).removeOnScrollListener(this.scrollListener);
        ((EditText) findCachedView(R.id.edit_search_wallets)).removeTextChangedListener(this.searchWatcher);
    }

    /**
     * Must be implemented by the hosting activity, as onAttach enforces; closeView calls
     * onSelectionDone.
     */
    public interface ExchangeWalletsHost {
        void onSelectionDone();
    }

    /**
     * Searches the hierarchy for an id once and keeps the result, so a later call with the same id
     * returns the stored view. With no fragment view it returns null and stores nothing. A null
     * findViewById result is stored too, but because a stored null reads as a miss it is looked up
     * again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
            return view;
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        // Emptying the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up afresh instead of returning stale instances.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }
}

/*
 * Shows a searchable, filterable list of wallet groups and items. Its row callbacks apply check,
 * expand, create and rename events straight to the state held in WalletListPresenter. Each toggle
 * handler finds its target by id in presenter.allItems, sets checked flags, and cascades between
 * ETH or EOS wallets and their tokens. It then updates presenter.selectedItems, redraws through
 * presenter.showItems with the stored search query and active filters, and calls saveWallets. The
 * FilterView methods update widgets that are found through a per-view cache, which is emptied when
 * the view is destroyed. The search box feeds the presenter only between onStart and onStop.
 */
package app.filter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;
import app.accounts.list.FilterType;
import app.accounts.list.WalletListItem;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.ui.SimpleTextWatcher;
import app.wallet.model2.Asset;
import app.wallet.eth.NextAccountIndexUseCase;
import app.wallet.model3.Coin;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import common.util.text.helpers.LayoutInflaterHelper;

import r0.n.g;
import r0.s.c.j;

/**
 * Serves both as the FilterView that the presenter draws into and as the listener of its own
 * adapter, so row taps arrive in the on...() callbacks below.
 */
public final class AddWalletsFragment extends BaseLayoutFragment implements FilterView, AddWalletsAdapter.Listener {
    /**
     * Holds no value until it is assigned from outside. The handlers that read it call j.k when it
     * is still null and then execute throw null, which raises a NullPointerException.
     */
    public WalletListPresenter presenter;

    /**
     * Maps a view id to the View found for it. findViewCached creates the map lazily, and
     * onDestroyViewHook empties it so that views from a destroyed hierarchy are not handed out
     * again.
     */
    public HashMap viewCache;
    /**
     * The adapter gets this fragment as its Listener, so the toggle, expand and edit callbacks
     * below run for its rows.
     */
    public final AddWalletsAdapter adapter = new AddWalletsAdapter(this);

    /**
     * Writes straight into presenter fields instead of going through a presenter method. It is
     * registered in onStart and removed in onStop.
     */
    public final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            j.e(s, "s");
            WalletListPresenter walletListPresenter = AddWalletsFragment.this.getPresenter();
            String query = s.toString();
            // The clear button follows whether the box holds any text, and it is updated even when
            // the query has not changed.
            walletListPresenter.view.showClearSearchButton(query.length() > 0);
            // An edit that leaves the text the same, such as a span change, still fires
            // afterTextChanged, but it matches the stored query and skips the refilter.
            if (!j.a(walletListPresenter.searchQuery, query)) {
                walletListPresenter.searchQuery = query;
                // A new query refilters the full item list with the current filters and scrolls to
                // the top, because the old scroll position no longer fits the new results.
                walletListPresenter.showItems(walletListPresenter.applyFilters(walletListPresenter.allItems, query, walletListPresenter.activeFilters), true);
            }
        }
    };

    /**
     * One-shot callback for walletsAdded. It is invoked with the added coins and then reset to
     * null, so a second walletsAdded call does nothing unless the callback is set again.
     */
    public Function1<? super List<? extends Coin>, Unit> pendingWalletsCallback;

    /**
     * Returns the presenter or throws, so a caller never receives null.
     */
    public final WalletListPresenter getPresenter() {
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        return walletListPresenter;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_add_wallets;
    }

    /**
     * Wires each newly created view hierarchy: the list's layout manager and adapter, click
     * listeners for the clear button, the filter toggle and the three filter chips, and analytics
     * for search focus.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Each ClickListener gets a distinct integer together with this fragment, one for each of
        // the five views wired here.
        findViewCached(R.id.button_search_wallets_clear).setOnClickListener(new ClickListener(0, this));

        RecyclerView list = (RecyclerView) findViewCached(R.id.list_add_wallets);
        j.d(list, "list_add_wallets");
        requireContext();
        // A vertical, non-reversed layout, so position 0, which showItems scrolls to, sits at the
        // top.
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView list2 = (RecyclerView) findViewCached(R.id.list_add_wallets);
        j.d(list2, "list_add_wallets");
        list2.setAdapter(this.adapter);

        findViewCached(R.id.button_filter_wallets).setOnClickListener(new ClickListener(1, this));

        findViewCached(R.id.text_filter_coins).setOnClickListener(new ClickListener(2, this));
        findViewCached(R.id.text_filter_eth_tokens).setOnClickListener(new ClickListener(3, this));
        findViewCached(R.id.text_filter_eos_tokens).setOnClickListener(new ClickListener(4, this));

        EditText editSearchWallets = (EditText) findViewCached(R.id.edit_search_wallets);
        j.d(editSearchWallets, "edit_search_wallets");
        // The framework will not save or restore this field's text, so after recreation the box
        // comes back empty instead of holding the old query.
        editSearchWallets.setSaveEnabled(false);
        EditText editSearchWallets2 = (EditText) findViewCached(R.id.edit_search_wallets);
        j.d(editSearchWallets2, "edit_search_wallets");
        editSearchWallets2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view2, boolean hasFocus) {
                // Gaining and losing focus each log their own analytics event.
                if (hasFocus) {
                    AppExtensionsKt.trackEvent(AddWalletsFragment.this.getAnalytics(), "add_wallets_search_on");
                } else {
                    AppExtensionsKt.trackEvent(AddWalletsFragment.this.getAnalytics(), "add_wallets_search_off");
                }
            }
        });
    }

    /**
     * Gives the filter button the selection tint and expands the row of filter chips; hideFilters
     * reverses both.
     */
    @Override
    public void showFilters() {
        ImageButton button_filter_wallets = (ImageButton) findViewCached(R.id.button_filter_wallets);
        j.d(button_filter_wallets, "button_filter_wallets");
        Context requireContext = requireContext();
        button_filter_wallets.setImageTintList(ColorStateList.valueOf(requireContext.getColor(R.color.selection_color)));
        HorizontalScrollView layout_wallets_filters = (HorizontalScrollView) findViewCached(R.id.layout_wallets_filters);
        j.d(layout_wallets_filters, "layout_wallets_filters");
        AppExtensionsKt.expandView(layout_wallets_filters, new ExpandEndListener(), 0L, 200L);
    }

    /**
     * Returns the filter button to its neutral tint and collapses the chip row. endAction is not
     * run here; it is wrapped in CollapseEndListener and handed to collapseView.
     */
    @Override
    public void hideFilters(Function0<Unit> endAction) {
        j.e(endAction, "endAction");
        ImageButton button_filter_wallets = (ImageButton) findViewCached(R.id.button_filter_wallets);
        j.d(button_filter_wallets, "button_filter_wallets");
        Context requireContext = requireContext();
        button_filter_wallets.setImageTintList(ColorStateList.valueOf(requireContext.getColor(R.color.black_a20)));
        HorizontalScrollView layout_wallets_filters = (HorizontalScrollView) findViewCached(R.id.layout_wallets_filters);
        j.d(layout_wallets_filters, "layout_wallets_filters");
        AppExtensionsKt.collapseView(layout_wallets_filters, new CollapseEndListener(endAction), 0L, 200L);
    }

    /**
     * Restyles the three chips from the set, so each one is checked exactly when its FilterType is
     * present. An empty set unchecks all three, and types that have no chip change nothing.
     */
    @Override
    public void selectFilters(Set<? extends FilterType> filters) {
        j.e(filters, "filters");
        TextView text_filter_coins = (TextView) findViewCached(R.id.text_filter_coins);
        j.d(text_filter_coins, "text_filter_coins");
        styleFilterChip(text_filter_coins, filters.contains(FilterType.COINS));
        TextView text_filter_eth_tokens = (TextView) findViewCached(R.id.text_filter_eth_tokens);
        j.d(text_filter_eth_tokens, "text_filter_eth_tokens");
        styleFilterChip(text_filter_eth_tokens, filters.contains(FilterType.ETH_TOKENS));
        TextView text_filter_eos_tokens = (TextView) findViewCached(R.id.text_filter_eos_tokens);
        j.d(text_filter_eos_tokens, "text_filter_eos_tokens");
        styleFilterChip(text_filter_eos_tokens, filters.contains(FilterType.EOS_TOKENS));
    }

    /**
     * Hands the list to the adapter. The scroll to the top is placed in the Runnable given to
     * submitList, so it runs when the adapter invokes that Runnable, not straight away.
     */
    @Override
    public void showItems(List<? extends WalletListItem> items, boolean scrollToTop) {
        j.e(items, "items");
        this.adapter.submitList(items, new Runnable() {
            @Override
            public final void run() {
                if (scrollToTop) {
                    RecyclerView recyclerView = (RecyclerView) AddWalletsFragment.this.findViewCached(R.id.list_add_wallets);
                    // findViewCached returns null once the fragment has no view, so a callback
                    // that arrives after the view is gone does nothing.
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            }
        });
    }

    @Override
    public void showClearSearchButton(boolean visible) {
        ImageButton button_search_wallets_clear = (ImageButton) findViewCached(R.id.button_search_wallets_clear);
        j.d(button_search_wallets_clear, "button_search_wallets_clear");
        // An invisible button keeps its layout space.
        button_search_wallets_clear.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Showing makes the label visible and fades it in from alpha 0 to 1. Hiding first resets alpha
     * to 0, so the next show starts from fully transparent.
     */
    @Override
    public void showNoSearchResult(boolean show) {
        if (show) {
            TextView text_no_result = (TextView) findViewCached(R.id.text_no_result);
            j.d(text_no_result, "text_no_result");
            AppExtensionsKt.setVisibleOrInvisible(text_no_result, true);
            TextView text_no_result2 = (TextView) findViewCached(R.id.text_no_result);
            j.d(text_no_result2, "text_no_result");
            AppExtensionsKt.animateAlphaValues$default(text_no_result2, 0.0f, 1.0f, 0L, 0L, 12);
            return;
        }
        TextView text_no_result3 = (TextView) findViewCached(R.id.text_no_result);
        j.d(text_no_result3, "text_no_result");
        text_no_result3.setAlpha(0.0f);
        TextView text_no_result4 = (TextView) findViewCached(R.id.text_no_result);
        j.d(text_no_result4, "text_no_result");
        AppExtensionsKt.setVisibleOrInvisible(text_no_result4, false);
    }

    /**
     * While the search watcher is registered, setting empty text fires it. That hides the clear
     * button and, if the stored query was not empty, refilters with an empty query.
     */
    @Override
    public void clearSearch() {
        ((EditText) findViewCached(R.id.edit_search_wallets)).setText("");
    }

    @Override
    public void onStart() {
        // The watcher is attached only while the fragment is started, so text changes outside that
        // window do not reach the presenter.
        super.onStart();
        ((EditText) findViewCached(R.id.edit_search_wallets)).addTextChangedListener(this.searchWatcher);
    }

    @Override
    public void onStop() {
        // Pairs with onStart, so the same watcher is never added twice when the fragment restarts.
        super.onStop();
        ((EditText) findViewCached(R.id.edit_search_wallets)).removeTextChangedListener(this.searchWatcher);
    }

    /**
     * Shows a rename dialog prefilled with accountName. The new name reaches delegate through
     * OkayClickListener, which also receives the dialog and its root view.
     */
    @Override
    public void changeEthAccountName(String accountName, Function1<? super String, Unit> delegate) {
        j.e(accountName, "accountName");
        j.e(delegate, "delegate");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        Context context = requireContext();
        LayoutInflater inflater = context.getSystemService(LayoutInflater.class);
        View inflate = null;
        // getSystemService can return null. In that case the dialog is built with no content view,
        // and every later step that needs inflate is skipped.
        if (inflater != null) {
            inflate = inflater.inflate(R.layout.dialog_eth_account, null);
        }
        builder.setView(inflate);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        j.d(dialog, "builder.create()");
        Window window = dialog.getWindow();
        if (window != null) {
            LayoutInflaterHelper.applyWindowStyle(0, window);
        }
        if (inflate != null) {
            EditText editAccount = (EditText) inflate.findViewById(R.id.edit_eth_account);
            if (editAccount != null) {
                editAccount.setText(accountName);
            }
        }
        if (inflate != null) {
            EditText editAccount = (EditText) inflate.findViewById(R.id.edit_eth_account);
            if (editAccount != null) {
                // Puts the cursor at the end of the prefilled name; for "Account 1" that is
                // position 9.
                editAccount.setSelection(accountName.length());
            }
        }
        if (inflate != null) {
            Button cancelButton = (MaterialButton) inflate.findViewById(R.id.button_eth_account_cancel);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new CancelClickListener(dialog));
            }
        }
        if (inflate != null) {
            Button okayButton = (MaterialButton) inflate.findViewById(R.id.button_eth_account_okay);
            if (okayButton != null) {
                okayButton.setOnClickListener(new OkayClickListener(dialog, delegate, inflate));
            }
        }
        // Cancelling the dialog, for example with the back button, goes to DialogCancelListener,
        // which gets the root view.
        dialog.setOnCancelListener(new DialogCancelListener(inflate));
        if (inflate != null) {
            EditText editAccount = (EditText) inflate.findViewById(R.id.edit_eth_account);
            if (editAccount != null) {
                // Posting defers ShowKeyboardRunnable to a later pass of the message loop, after
                // dialog.show() below has attached the field.
                editAccount.post(new ShowKeyboardRunnable(inflate));
            }
        }
        dialog.show();
    }

    /** Adds the item to the presenter's selected items, unless an entry with the given id is there already. */
    private static void selectOnce(WalletListPresenter presenter, String id, WalletListItem item) {
        // Matching is by id, not by object. If an entry with id "eos" is already selected,
        // selectOnce(p, "eos", x) returns without adding x.
        for (WalletListItem selectedItem : presenter.selectedItems) {
            if (j.a(selectedItem.getId(), id)) {
                return;
            }
        }
        List selected = g.L(presenter.selectedItems);
        ((ArrayList) selected).add(item);
        presenter.selectedItems = selected;
    }

    /**
     * Handles the checkbox of an EmptyGroup row. The id is looked up in allItems; an unknown id,
     * or an item of any other type, does nothing.
     */
    @Override
    public void onEmptyGroupToggled(String groupId, boolean checked) {
        j.e(groupId, "groupId");
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        WalletListItem found = null;
        for (WalletListItem candidate : walletListPresenter.allItems) {
            if (j.a(candidate.getId(), groupId)) {
                found = candidate;
                break;
            }
        }
        WalletListItem.EmptyGroup emptyGroup = found instanceof WalletListItem.EmptyGroup ? (WalletListItem.EmptyGroup) found : null;
        if (emptyGroup != null) {
            // The flag is set on the very object held in allItems, and the next showItems call
            // draws it.
            emptyGroup.checked = checked;
            Bundle bundle = new Bundle();
            bundle.putString("coin", emptyGroup.asset.shortName);
            if (checked) {
                walletListPresenter.getAnalytics().track("add_wallets_on", bundle);
            } else {
                walletListPresenter.getAnalytics().track("add_wallets_off", bundle);
            }
            // Only a check adds the row to selectedItems. An uncheck leaves the entry in place for
            // the IsUncheckedItemPredicate pass below.
            if (checked) {
                selectOnce(walletListPresenter, groupId, emptyGroup);
            }
            Asset asset = emptyGroup.asset;
            if (checked && asset.family == CoinType.EOS && asset.category == AccountType.TOKEN) {
                // An EOS token needs the EOS wallet to be selected as well
                WalletListItem eosWallet = null;
                // Takes the first EmptyGroup whose asset is an EOS wallet. If there is none, the
                // token is still selected on its own.
                for (WalletListItem candidate : walletListPresenter.allItems) {
                    if (candidate instanceof WalletListItem.EmptyGroup) {
                        Asset candidateAsset = ((WalletListItem.EmptyGroup) candidate).asset;
                        if (candidateAsset.family == CoinType.EOS && candidateAsset.category == AccountType.WALLET) {
                            eosWallet = candidate;
                            break;
                        }
                    }
                }
                if (eosWallet != null) {
                    WalletListItem.EmptyGroup eosWalletGroup = eosWallet instanceof WalletListItem.EmptyGroup ? (WalletListItem.EmptyGroup) eosWallet : null;
                    if (eosWalletGroup != null) {
                        eosWalletGroup.checked = true;
                    }
                    // The wallet is checked and selected under its own id, so a wallet that is
                    // already selected is not added twice.
                    selectOnce(walletListPresenter, eosWallet.getId(), eosWallet);
                }
            } else if (!checked && asset.family == CoinType.EOS && asset.category == AccountType.WALLET) {
                // Without the EOS wallet no EOS token stays selected
                for (WalletListItem selectedItem : walletListPresenter.selectedItems) {
                    // Visits only items already in selectedItems. Matching EOS token groups are
                    // unchecked here but not removed.
                    if (selectedItem instanceof WalletListItem.EmptyGroup) {
                        WalletListItem.EmptyGroup tokenGroup = (WalletListItem.EmptyGroup) selectedItem;
                        Asset tokenAsset = tokenGroup.asset;
                        if (tokenAsset.family == CoinType.EOS && tokenAsset.category == AccountType.TOKEN) {
                            tokenGroup.checked = false;
                        }
                    }
                }
            }
            // The selection list is passed through IsUncheckedItemPredicate and stored back. The
            // list is then redrawn without scrolling, which keeps the user's place, and saved.
            List selected = g.L(walletListPresenter.selectedItems);
            g.z(selected, IsUncheckedItemPredicate.INSTANCE);
            walletListPresenter.selectedItems = selected;
            walletListPresenter.showItems(walletListPresenter.applyFilters(walletListPresenter.allItems, walletListPresenter.searchQuery, walletListPresenter.activeFilters), false);
            walletListPresenter.saveWallets();
        }
    }

    /**
     * Handles the checkbox of a Group row. A check marks one child: the first child, or for ETH
     * tokens the token that belongs to the checked ETH account. An uncheck clears every child and,
     * for the ETH family, every ETH token inside the selected groups.
     */
    @Override
    public void onGroupToggled(String groupId, boolean checked) {
        j.e(groupId, "groupId");
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        WalletListItem found = null;
        for (WalletListItem candidate : walletListPresenter.allItems) {
            if (j.a(candidate.getId(), groupId)) {
                found = candidate;
                break;
            }
        }
        WalletListItem.Group groupItem = found instanceof WalletListItem.Group ? (WalletListItem.Group) found : null;
        if (groupItem != null) {
            groupItem.checked = checked;
            if (checked) {
                if (groupItem.family == WalletListItem.Group.Family.ETH_TOKEN) {
                    // Tokens are checked for a checked ETH account, or for the first one
                    WalletListItem ethGroupItem = null;
                    // isEthGroup decides which entry counts as the ETH group, and the first match
                    // in allItems is used.
                    for (WalletListItem candidate : walletListPresenter.allItems) {
                        if (walletListPresenter.isEthGroup(candidate)) {
                            ethGroupItem = candidate;
                            break;
                        }
                    }
                    WalletListItem.Group ethGroup = ethGroupItem instanceof WalletListItem.Group ? (WalletListItem.Group) ethGroupItem : null;
                    WalletListItem checkedEthItem = null;
                    // A null groupItems is tolerated here and is treated as having no checked
                    // account.
                    if (ethGroup != null && ethGroup.groupItems != null) {
                        for (WalletListItem candidate : ethGroup.groupItems) {
                            if (candidate instanceof WalletListItem.Item && ((WalletListItem.Item) candidate).checked) {
                                checkedEthItem = candidate;
                                break;
                            }
                        }
                    }
                    WalletListItem.Item checkedEthAccount = checkedEthItem instanceof WalletListItem.Item ? (WalletListItem.Item) checkedEthItem : null;
                    // If no ETH account is checked, the first token entry is checked and its
                    // account index goes to expandEthGroup. For example, a first token with
                    // accountIndex 0 leads to expandEthGroup(0).
                    if (checkedEthAccount == null) {
                        Object first = g.k(groupItem.groupItems);
                        WalletListItem.Item firstItem = first instanceof WalletListItem.Item ? (WalletListItem.Item) first : null;
                        if (firstItem != null) {
                            firstItem.checked = true;
                            walletListPresenter.expandEthGroup(firstItem.accountIndex);
                            Bundle bundle = new Bundle();
                            bundle.putString("coin", firstItem.asset.shortName);
                            walletListPresenter.getAnalytics().track("add_wallets_on", bundle);
                        }
                    } else {
                        WalletListItem sameAccountItem = null;
                        // If the ETH account with accountIndex 2 is checked, the token item with
                        // accountIndex 2 is checked. If no such item exists, no child is checked,
                        // but the group itself still becomes checked and selected.
                        for (WalletListItem candidate : groupItem.groupItems) {
                            if (candidate instanceof WalletListItem.Item && ((WalletListItem.Item) candidate).accountIndex == checkedEthAccount.accountIndex) {
                                sameAccountItem = candidate;
                                break;
                            }
                        }
                        WalletListItem.Item tokenItem = sameAccountItem instanceof WalletListItem.Item ? (WalletListItem.Item) sameAccountItem : null;
                        if (tokenItem != null) {
                            tokenItem.checked = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("coin", tokenItem.asset.shortName);
                            walletListPresenter.getAnalytics().track("add_wallets_on", bundle);
                        }
                    }
                } else {
                    // Other families check their first child. If that entry is not an Item, no
                    // child is checked, although the group stays checked and selected.
                    Object first = g.k(groupItem.groupItems);
                    WalletListItem.Item firstItem = first instanceof WalletListItem.Item ? (WalletListItem.Item) first : null;
                    if (firstItem != null) {
                        firstItem.checked = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", firstItem.asset.shortName);
                        walletListPresenter.getAnalytics().track("add_wallets_on", bundle);
                    }
                }
                selectOnce(walletListPresenter, groupId, groupItem);
            } else {
                // An uncheck clears every Item child, and the analytics event then names the first
                // child's coin.
                for (WalletListItem child : groupItem.groupItems) {
                    WalletListItem.Item item = child instanceof WalletListItem.Item ? (WalletListItem.Item) child : null;
                    if (item != null) {
                        item.checked = false;
                    }
                }
                Object first = g.k(groupItem.groupItems);
                WalletListItem.Item firstItem = first instanceof WalletListItem.Item ? (WalletListItem.Item) first : null;
                if (firstItem != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", firstItem.asset.shortName);
                    walletListPresenter.getAnalytics().track("add_wallets_off", bundle);
                }
                if (groupItem.family == WalletListItem.Group.Family.ETH) {
                    // Without ETH accounts no ETH token stays checked
                    for (WalletListItem selectedItem : walletListPresenter.selectedItems) {
                        // Each selected Group has its ETH-token children unchecked. Its checked
                        // flag is then recomputed as "any Item child still checked", so a group
                        // that held only ETH tokens ends up unchecked.
                        if (selectedItem instanceof WalletListItem.Group) {
                            WalletListItem.Group selectedGroup = (WalletListItem.Group) selectedItem;
                            for (WalletListItem child : selectedGroup.groupItems) {
                                if (child instanceof WalletListItem.Item) {
                                    WalletListItem.Item tokenItem = (WalletListItem.Item) child;
                                    Asset asset = tokenItem.asset;
                                    if (asset.family == CoinType.ETH && asset.category == AccountType.TOKEN) {
                                        tokenItem.checked = false;
                                    }
                                }
                            }
                            boolean anyChecked = false;
                            for (WalletListItem child : selectedGroup.groupItems) {
                                if (child instanceof WalletListItem.Item && ((WalletListItem.Item) child).checked) {
                                    anyChecked = true;
                                    break;
                                }
                            }
                            selectedGroup.checked = anyChecked;
                        }
                    }
                }
            }
            // The redraw keeps the scroll position, and saveWallets stores the new flags.
            walletListPresenter.showItems(walletListPresenter.applyFilters(walletListPresenter.allItems, walletListPresenter.searchQuery, walletListPresenter.activeFilters), false);
            walletListPresenter.saveWallets();
        }
    }

    /**
     * Handles the checkbox of a single Item inside a Group. Both ids must resolve, the group in
     * allItems and the item among that group's children, or nothing happens.
     */
    @Override
    public void onWalletChecked(String itemId, String groupId, boolean checked) {
        j.e(itemId, "itemId");
        j.e(groupId, "groupId");
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        WalletListItem found = null;
        for (WalletListItem candidate : walletListPresenter.allItems) {
            if (j.a(candidate.getId(), groupId)) {
                found = candidate;
                break;
            }
        }
        WalletListItem.Group groupItem = found instanceof WalletListItem.Group ? (WalletListItem.Group) found : null;
        if (groupItem != null) {
            WalletListItem foundItem = null;
            for (WalletListItem candidate : groupItem.groupItems) {
                if (j.a(candidate.getId(), itemId)) {
                    foundItem = candidate;
                    break;
                }
            }
            WalletListItem.Item item = foundItem instanceof WalletListItem.Item ? (WalletListItem.Item) foundItem : null;
            if (item != null) {
                item.checked = checked;
                Bundle bundle = new Bundle();
                bundle.putString("coin", item.asset.shortName);
                if (checked) {
                    // Checking a token item opens the ETH group for the same account index through
                    // expandEthGroup.
                    if (groupItem.family == WalletListItem.Group.Family.ETH_TOKEN) {
                        walletListPresenter.expandEthGroup(item.accountIndex);
                    }
                    walletListPresenter.getAnalytics().track("add_wallets_on", bundle);
                } else {
                    Asset asset = item.asset;
                    if (asset.family == CoinType.ETH && asset.category == AccountType.WALLET) {
                        // Tokens of the unchecked ETH account are unchecked too
                        int accountIndex = item.accountIndex;
                        // Unchecking ETH account 1, for example, clears tokens with accountIndex 1
                        // in every selected Group but leaves account 0's tokens checked. Each
                        // group visited gets its flag recomputed from the children that remain
                        // checked.
                        for (WalletListItem selectedItem : walletListPresenter.selectedItems) {
                            if (selectedItem instanceof WalletListItem.Group) {
                                WalletListItem.Group selectedGroup = (WalletListItem.Group) selectedItem;
                                for (WalletListItem child : selectedGroup.groupItems) {
                                    if (child instanceof WalletListItem.Item) {
                                        WalletListItem.Item tokenItem = (WalletListItem.Item) child;
                                        Asset tokenAsset = tokenItem.asset;
                                        if (tokenAsset.family == CoinType.ETH && tokenAsset.category == AccountType.TOKEN
                                                && tokenItem.accountIndex == accountIndex) {
                                            tokenItem.checked = false;
                                        }
                                    }
                                }
                                boolean anyChecked = false;
                                for (WalletListItem child : selectedGroup.groupItems) {
                                    if (child instanceof WalletListItem.Item && ((WalletListItem.Item) child).checked) {
                                        anyChecked = true;
                                        break;
                                    }
                                }
                                selectedGroup.checked = anyChecked;
                            }
                        }
                    }
                    walletListPresenter.getAnalytics().track("add_wallets_off", bundle);
                }
                // The group's own flag follows its children: it is checked when at least one Item
                // child is checked. With accounts 0 and 1 checked, unchecking 1 keeps the group
                // checked; unchecking 0 as well clears it.
                boolean anyChecked = false;
                for (WalletListItem child : groupItem.groupItems) {
                    if (child instanceof WalletListItem.Item && ((WalletListItem.Item) child).checked) {
                        anyChecked = true;
                        break;
                    }
                }
                groupItem.checked = anyChecked;
                // Only a check adds the group to selectedItems. Groups left unchecked are handed
                // to the IsUncheckedItemPredicate pass that follows.
                if (checked) {
                    selectOnce(walletListPresenter, groupId, groupItem);
                }
                List selected = g.L(walletListPresenter.selectedItems);
                g.z(selected, IsUncheckedItemPredicate.INSTANCE);
                walletListPresenter.selectedItems = selected;
                walletListPresenter.showItems(walletListPresenter.applyFilters(walletListPresenter.allItems, walletListPresenter.searchQuery, walletListPresenter.activeFilters), false);
                walletListPresenter.saveWallets();
            }
        }
    }

    /**
     * Starts creating a new ETH account. The value from nextAccountIndex() goes to
     * AddEthAccountFunction together with the localized default name and the group id. Results are
     * delivered on the main thread to WalletListConsumer, and errors go to StackTracePrinter.
     */
    @Override
    public void onCreateEthClick(String groupId) {
        j.e(groupId, "groupId");
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        String string = getString(R.string.wallets_new_eth_account);
        j.d(string, "getString(R.string.wallets_new_eth_account)");
        NextAccountIndexUseCase useCase = walletListPresenter.nextAccountIndexUseCase;
        if (useCase == null) {
            j.k("getAvailableEthAccountIndexUseCase");
            throw null;
        }
        Disposable disposable = useCase.nextAccountIndex().flatMap(new AddEthAccountFunction<>(walletListPresenter, string, groupId)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletListConsumer<>(walletListPresenter), StackTracePrinter.INSTANCE);
        j.d(disposable, "getAvailableEthAccountIn…ackTrace()\n            })");
        // The subscription joins presenter.disposables, so disposing that composite stops it;
        // nothing in this method disposes it.
        AppExtensionsKt.addToComposite(disposable, walletListPresenter.disposables);
    }

    /**
     * Expands or collapses a Group by inserting its children into presenter.allItems, or filtering
     * them out of it, and then redraws from that list. It changes no checked state and does not
     * save.
     */
    @Override
    public void onGroupExpandChanged(String groupId, boolean expanded) {
        j.e(groupId, "groupId");
        // Any open keyboard is hidden first, through the activity's currently focused view.
        Activity activity = getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                AppExtensionsKt.hideViewKeyboard(currentFocus);
            }
        }
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        // A linear search for the group's position; index ends at -1 when no id matches. A group
        // at position 3 gives index 3.
        Iterator<? extends WalletListItem> iterator = walletListPresenter.allItems.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (j.a(iterator.next().getId(), groupId)) {
                break;
            }
            index++;
        }
        if (index != -1) {
            WalletListItem found = walletListPresenter.allItems.get(index);
            WalletListItem.Group groupItem = found instanceof WalletListItem.Group ? (WalletListItem.Group) found : null;
            if (groupItem != null) {
                groupItem.expanded = expanded;
                Object first = g.k(groupItem.groupItems);
                WalletListItem.Item item = first instanceof WalletListItem.Item ? (WalletListItem.Item) first : null;
                // The analytics event fires only on expand, and only when the first child is an
                // Item.
                if (item != null && expanded) {
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", item.asset.shortName);
                    bundle.putInt("index", item.accountIndex);
                    walletListPresenter.getAnalytics().track("add_wallets_open_list", bundle);
                }
                List items = g.L(walletListPresenter.allItems);
                // A group at index 3 with two children puts them at positions 4 and 5, and every
                // later entry moves down by two.
                if (expanded) {
                    // Children are shown right after their group
                    index++;
                    ((ArrayList) items).addAll(index, groupItem.groupItems);
                } else {
                    // On collapse, MatchesAccountNamePredicate decides what is removed. It
                    // receives the expanded flag, the group's position, the group and its id.
                    g.z(items, new MatchesAccountNamePredicate(expanded, index, groupItem, groupId));
                }
                walletListPresenter.allItems = items;
                // Before filtering, the list passes through a LinkedHashSet, which keeps the first
                // of any equal elements in their original order. An entry present twice in
                // allItems is therefore passed on once, while allItems itself keeps both.
                walletListPresenter.showItems(walletListPresenter.applyFilters(g.I(new LinkedHashSet<>(walletListPresenter.allItems)), walletListPresenter.searchQuery, walletListPresenter.activeFilters), false);
            }
        }
    }

    /**
     * Opens the rename dialog for an item in an ETH or ETH_TOKEN group. Other families and unknown
     * ids are ignored.
     */
    @Override
    public void onWalletEditClick(String itemId, String groupId) {
        j.e(itemId, "itemId");
        j.e(groupId, "groupId");
        WalletListPresenter walletListPresenter = this.presenter;
        if (walletListPresenter == null) {
            j.k("presenter");
            throw null;
        }
        WalletListItem found = null;
        for (WalletListItem candidate : walletListPresenter.allItems) {
            if (j.a(candidate.getId(), groupId)) {
                found = candidate;
                break;
            }
        }
        WalletListItem.Group group = found instanceof WalletListItem.Group ? (WalletListItem.Group) found : null;
        if (group != null) {
            WalletListItem.Group.Family family = group.family;
            if (family == WalletListItem.Group.Family.ETH || family == WalletListItem.Group.Family.ETH_TOKEN) {
                WalletListItem foundItem = null;
                for (WalletListItem candidate : group.groupItems) {
                    if (j.a(candidate.getId(), itemId)) {
                        foundItem = candidate;
                        break;
                    }
                }
                WalletListItem.Item item = foundItem instanceof WalletListItem.Item ? (WalletListItem.Item) foundItem : null;
                if (item != null) {
                    // The coin value is the fixed "ETH", even for token items, with the item's
                    // account index added.
                    Bundle bundle = LayoutInflaterHelper.bundleOf("coin", "ETH");
                    bundle.putInt("index", item.accountIndex);
                    walletListPresenter.getAnalytics().track("add_wallets_new_account_edit", bundle);
                    ((FilterView) walletListPresenter.view).changeEthAccountName(item.title, new RenameAccountFunction(item, walletListPresenter, itemId));
                }
            }
        }
    }

    /**
     * Passes the coins to the pending callback, if there is one, and clears it either way.
     */
    @Override
    public void walletsAdded(List<? extends Coin> wallets) {
        j.e(wallets, "wallets");
        Function1<? super List<? extends Coin>, Unit> callback = this.pendingWalletsCallback;
        if (callback != null) {
            callback.invoke(wallets);
        }
        this.pendingWalletsCallback = null;
    }

    /**
     * A checked chip gets the selected background and the tag "checked"; an unchecked chip gets
     * the unselected background and a null tag. The tag records the state on the view itself, and
     * the text colors are given as raw ARGB ints.
     */
    public final void styleFilterChip(TextView textView, boolean checked) {
        if (checked) {
            textView.setTextColor(ColorStateList.valueOf(-1));
            textView.setBackgroundResource(R.drawable.selected_filter_background);
            textView.setTag("checked");
            return;
        }
        textView.setTextColor(ColorStateList.valueOf(-16777216));
        textView.setBackgroundResource(R.drawable.unselected_filter_background);
        textView.setTag(null);
    }

    /**
     * Returns the view for id from the cache, looking it up in the current root view on a miss.
     * With no root view it returns null and caches nothing. A null lookup result is stored, but it
     * reads back as a miss and is looked up again next time.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Empties the cache but keeps the map, so findViewCached fills it again from the next view.
     */
    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clears the cache after super, so no view from the destroyed hierarchy is returned once a new
     * view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }
}

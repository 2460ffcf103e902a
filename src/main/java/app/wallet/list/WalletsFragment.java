/*
 * Displays the wallet list in a two-column grid and routes the adapter's callbacks either to the
 * attached activity through WalletsListener or into WalletsPresenter state. The removal handlers
 * share one order: stop the presenter's walletsSubscription, filter a copy of presenter.items,
 * store and redisplay it at once, then subscribe a removal call whose handle joins
 * presenter.disposables. The presenter pushes lists back through showItems, which picks an item
 * animator from the old and new Grouping and, while a transition from a selected item runs,
 * ignores further lists. Reordered lists come back through onListChanged, which saves the new
 * order for the flat list or for one subgroup. Views are found through a per-view cache that is
 * emptied when the view is destroyed, and the host activity must implement WalletsListener.
 */
package app.wallet.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.promo.card.CardActivator;
import app.promo.card.PromoGatewayHolder;
import app.ui.coin.drawable.ResourceProvider;
import app.wallet.group.ListItem;
import app.wallet.group.Grouping;
import app.wallet.usecase.BalanceListMapper;
import app.wallet.usecase.ClearCacheAction;
import app.wallet.usecase.WalletRemover;
import app.wallet.usecase.WalletOperation;
import app.wallet.usecase.WalletOperation.WalletEntry.OperationKind;
import app.wallet.usecase.WalletOperationMapper;
import app.wallet.usecase.WalletRefreshAction;
import app.wallet.usecase.WalletsTypeOrderUseCase;
import app.wallet.usecase.WalletsUseCase;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ScrollRestoreRunnable;

/**
 * Экран со списком кошельков.
 */
public final class WalletsFragment extends BaseLayoutFragment implements ActivityView, WalletListAdapter.WalletListListener {

    /**
     * Must be assigned before any view callback runs, because getPresenter throws while it is
     * null; setUserVisibleHint reads the field directly for that reason.
     */
    public WalletsPresenter presenter;

    /**
     * Интерфейс обратной связи для аквтивностей.
     */
    public interface WalletsListener {
        void onAddWalletsClicked();

        /**
         * Called from onOpenSettings, just before the presenter reloads wallets.
         */
        void refresh();

        /**
         * Receives the id passed to onWalletClick unchanged.
         */
        void onWalletOpened(String walletId);

        void onPromoOpened(String promoId);

        /**
         * The stake id comes first here, while the adapter's onStakeClick passes the wallet id
         * first; onStakeClick swaps them.
         */
        void onStakeSelected(String stakeId, String walletId);

        /**
         * Called from onAddWalletClick.
         */
        void showEditMode();

        /**
         * Called from onRefresh before the presenter enters edit mode.
         */
        void showMoveMode();
    }

    /**
     * Returned by getLayoutResource.
     */
    public final int layoutId = R.layout.fragment_wallets;

    /**
     * Created with this fragment as its callback target and kept for the fragment's whole life, so
     * onViewCreated attaches it again to each new list view.
     */
    public final WalletListAdapter adapter = new WalletListAdapter(this);

    /**
     * Set in onAttach and cleared in onDetach, so every use checks for null; callbacks that arrive
     * while detached are dropped.
     */
    public WalletsListener listener;
    /**
     * Assigned in showItems when a grouping change animates out of a selected item view; while it
     * is true, showItems drops every list it receives.
     */
    public boolean animating;
    /**
     * Layout manager state saved in showItems just before the list switches from Flat to a
     * Subgroup; it is null if the list had no layout manager.
     */
    public Parcelable savedLayoutState;

    /**
     * Creates the map on first use and returns the cached view; on a miss it returns null without
     * caching when the fragment has no view, otherwise it caches the findViewById result. A cached
     * null is looked up again on the next call.
     */
    public View getCachedView(int id) {
        if (viewsById == null) {
            viewsById = new HashMap<>();
        }
        View view = (View) viewsById.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewsById.put(id, view);
        }
        return view;
    }

    /**
     * Keyed by view id; emptied in onDestroyViewHook so views from a destroyed hierarchy are not
     * handed out after the view is created again.
     */
    public HashMap viewsById;

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = viewsById;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onRefresh() {
        WalletsListener walletsFragmentListener = listener;
        if (walletsFragmentListener != null) {
            walletsFragmentListener.showMoveMode();
        }
        WalletsPresenter walletsPresenter = getPresenter();
        Disposable disposable = walletsPresenter.walletsSubscription;
        if (disposable != null) {
            AppExtensionsKt.disposeQuietly(disposable);
        }
        if (!walletsPresenter.editMode.get()) {
            walletsPresenter.setEditMode(true);
        }
        AppExtensionsKt.trackEvent(getAnalytics(), "wallets_screen_edit_move");
    }

    @Override
    public void onAddWalletClick() {
        WalletsListener walletsListener = listener;
        if (walletsListener != null) {
            walletsListener.showEditMode();
        }
    }

    @Override
    public void onPromoClick(String promoId) {
        WalletsListener walletsListener = listener;
        if (walletsListener != null) {
            walletsListener.onPromoOpened(promoId);
        }
    }

    @Override
    public void onWalletClick(String walletId) {
        WalletsListener walletsListener = listener;
        if (walletsListener != null) {
            walletsListener.onWalletOpened(walletId);
        }
    }

    @Override
    public void onStakeClick(String walletId, String stakeId) {
        WalletsListener walletsFragmentListener = listener;
        if (walletsFragmentListener != null) {
            walletsFragmentListener.onStakeSelected(stakeId, walletId);
        }
    }

    @Override
    public void onWalletRemoveClick(String walletId) {
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        WalletsPresenter walletsPresenter = getPresenter();
        Disposable disposable = walletsPresenter.walletsSubscription;
        if (disposable != null) {
            AppExtensionsKt.disposeQuietly(disposable);
        }
        // Works on a new mutable copy of the items, then replaces presenter.items with it.
        List list = CollectionsKt.toMutableList(walletsPresenter.items);
        // Drops top-level entries matched by GroupTypeIdFilter for this id; the loop below also
        // removes the wallet from the member list of every WalletGroup that holds it.
        CollectionsKt.removeAll(list, new GroupTypeIdFilter(walletId));
        for (ListItem item : (ArrayList<ListItem>) list) {
            if (item instanceof ListItem.WalletGroup) {
                CollectionsKt.removeAll(((ListItem.WalletGroup) item).getGroupItems(), new GroupIdFilter(walletId));
            }
        }
        walletsPresenter.items = list;
        // Redisplays in the current listMode, so a wallet removed inside an open subgroup
        // disappears without leaving that subgroup.
        walletsPresenter.displayItems(list, walletsPresenter.listMode, true);
        WalletRemover removeWalletUseCase = walletsPresenter.walletsPreferences;
        // Throws UninitializedPropertyAccessException naming removeWalletUseCase when the
        // presenter's walletsPreferences field is unset.
        if (removeWalletUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeWalletUseCase");
            throw null;
        }
        // onErrorComplete turns a failed removal into completion, so the handler built from the
        // presenter runs on the main thread whether or not the removal succeeded.
        Disposable subscription = WalletRemover.findWalletByIdentifier$default(removeWalletUseCase, walletId, false, 2)
                .onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe(new ReloadRunnable(walletsPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "removeWalletUseCase(wall\u2026scribe { observeItems() }");
        // Held in the presenter's composite, so disposing that composite also cancels a removal
        // still in flight.
        AppExtensionsKt.addToComposite(subscription, walletsPresenter.disposables);
        AppExtensionsKt.trackEvent(getAnalytics(), "wallets_screen_edit_hide");
    }

    @Override
    public void onPromoRemoveClick(String promoId) {
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        WalletsPresenter walletsPresenter = getPresenter();
        Disposable disposable = walletsPresenter.walletsSubscription;
        if (disposable != null) {
            AppExtensionsKt.disposeQuietly(disposable);
        }
        List list = CollectionsKt.toMutableList(walletsPresenter.items);
        CollectionsKt.removeAll(list, new TypedIdFilter(promoId));
        walletsPresenter.items = list;
        walletsPresenter.displayItems(list, walletsPresenter.listMode, true);
        PromoGatewayHolder hidePromoUseCase = walletsPresenter.promoCardGateway;
        if (hidePromoUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hidePromoUseCase");
            throw null;
        }
        // Takes only the first emission of observePromos; if that stream ends without emitting,
        // firstOrError fails, and the onErrorComplete below turns the failure into completion.
        Completable completable = hidePromoUseCase.promoGateway.observePromos().firstOrError()
                .flatMapCompletable(new CardActivator<>(new app.promo.card.PromoActivator(hidePromoUseCase.promoGateway), promoId));
        Intrinsics.checkNotNullExpressionValue(completable, "promoGateway.getPromoCar\u2026          }\n            }");
        Disposable subscription = completable.onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshRunnable(walletsPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "hidePromoUseCase(promoId\u2026scribe { observeItems() }");
        AppExtensionsKt.addToComposite(subscription, walletsPresenter.disposables);
    }

    @Override
    public void onInactiveClick() {
        WalletsListener walletsListener = listener;
        if (walletsListener != null) {
            walletsListener.onAddWalletsClicked();
        }
    }

    @Override
    public void onInactiveRemoveClick(String walletId) {
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        WalletsPresenter walletsPresenter = getPresenter();
        Disposable disposable = walletsPresenter.walletsSubscription;
        if (disposable != null) {
            AppExtensionsKt.disposeQuietly(disposable);
        }
        List list = CollectionsKt.toMutableList(walletsPresenter.items);
        // The local filter is the shared GroupFilter.INSTANCE, which is given no walletId; only
        // the removal call below receives walletId.
        CollectionsKt.removeAll(list, GroupFilter.INSTANCE);
        walletsPresenter.items = list;
        walletsPresenter.displayItems(list, walletsPresenter.listMode, true);
        WalletRemover removeWalletUseCase = walletsPresenter.walletsPreferences;
        if (removeWalletUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeWalletUseCase");
            throw null;
        }
        Disposable subscription = WalletRemover.findWalletByIdentifier$default(removeWalletUseCase, walletId, false, 2)
                .onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe(new ReloadTask(walletsPresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "removeWalletUseCase(wall\u2026scribe { observeItems() }");
        AppExtensionsKt.addToComposite(subscription, walletsPresenter.disposables);
    }

    @Override
    public void onGroupShown(ListItem.WalletGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        WalletsPresenter walletsPresenter = getPresenter();
        Grouping.Subgroup subgroup = (Grouping.Subgroup) (walletsPresenter.listMode = new Grouping.Subgroup(group));
        walletsPresenter.displayItems(walletsPresenter.items, subgroup, true);
    }

    @Override
    public void onGroupRemoveClick(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        WalletsPresenter walletsPresenter = getPresenter();
        Disposable disposable = walletsPresenter.walletsSubscription;
        if (disposable != null) {
            AppExtensionsKt.disposeQuietly(disposable);
        }
        Iterator<? extends ListItem> iterator = walletsPresenter.items.iterator();
        ListItem found = null;
        while (iterator.hasNext()) {
            ListItem next = iterator.next();
            if (Intrinsics.areEqual(next.getItemId(), groupId)) {
                found = next;
                break;
            }
        }
        ListItem.WalletGroup group = found instanceof ListItem.WalletGroup ? (ListItem.WalletGroup) found : null;
        if (group != null) {
            List list = CollectionsKt.toMutableList(walletsPresenter.items);
            // AddressMatcher receives the presenter and groupId and decides which top-level items
            // leave the local list.
            CollectionsKt.removeAll(list, new AddressMatcher(walletsPresenter, groupId));
            walletsPresenter.items = list;
            walletsPresenter.displayItems(list, walletsPresenter.listMode, true);
            Iterable wallets = group.getGroupItems();
            ArrayList tasks = new ArrayList<>(AppExtensionsKt.sizeOrDefault(wallets, 10));
            // Builds one removal call per member wallet; nothing runs until the concat below is
            // subscribed.
            for (ListItem.Wallet wallet : (Iterable<ListItem.Wallet>) wallets) {
                WalletRemover removeWalletUseCase = walletsPresenter.walletsPreferences;
                if (removeWalletUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("removeWalletUseCase");
                    throw null;
                }
                tasks.add(WalletRemover.findWalletByIdentifier$default(removeWalletUseCase, wallet.getItemId(), false, 2));
            }
            // Completable.concat runs the removals one after another; there is no onErrorComplete
            // here, so a failure ends the chain, skipping the later removals and the completion
            // action.
            Disposable subscription = Completable.concat(tasks).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReloadAction(walletsPresenter, groupId));
            Intrinsics.checkNotNullExpressionValue(subscription, "Completable.concat(tasks\u2026scribe { observeItems() }");
            AppExtensionsKt.addToComposite(subscription, walletsPresenter.disposables);
        }
        AppExtensionsKt.trackEvent(getAnalytics(), "wallets_screen_edit_hide");
    }

    @Override
    public void onOpenSettings() {
        WalletsListener fragmentListener = listener;
        if (fragmentListener != null) {
            fragmentListener.refresh();
        }
        getPresenter().loadWallets();
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass has torn down the view, so later lookups go to
        // the new view.
        super.onDestroyView();
        onDestroyViewHook();
    }

    public WalletsFragment() {
    }

    /**
     * @return презентер
     */
    public final WalletsPresenter getPresenter() {
        // Throws UninitializedPropertyAccessException when the presenter has not been assigned.
        WalletsPresenter walletsPresenter = presenter;
        if (walletsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return walletsPresenter;
    }

    @Override
    public int getLayoutResource() {
        return layoutId;
    }

    /**
     * Создает градиентый фон.
     */
    @Override
    public GradientDrawable createGradient(int currencyId) {
        // Uses the resourceGateway field and throws if it is unset; the result comes entirely from
        // createBackground for the given currency id.
        ResourceProvider resourceProvider = resourceGateway;
        if (resourceProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceGateway");
            throw null;
        }
        return resourceProvider.createBackground(currencyId);
    }

    /**
     * Переключает кнопку на управление токенами.
     */
    @Override
    public void showManageWallets() {
        // showManageWallets and showEditModeDone each replace the click listener and label of the
        // same text_edit_mode view, so whichever ran last decides what a tap does; here the tap
        // opens add-wallets through the listener.
        TextView textView3 = (TextView) getCachedView(R.id.text_edit_mode);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WalletsFragment.WalletsListener walletsListener = WalletsFragment.this.listener;
                if (walletsListener != null) {
                    walletsListener.onAddWalletsClicked();
                }
            }
        });
        TextView textView = (TextView) getCachedView(R.id.text_edit_mode);
        Intrinsics.checkNotNullExpressionValue(textView, "text_edit_mode");
        textView.setText(getString(R.string.fragment_wallets_manage_tokens));
    }

    /**
     * Показывает кнопку завершения режима редактирования.
     */
    @Override
    public void showEditModeDone() {
        // Sets the label to done, and a tap turns edit mode off through the presenter.
        TextView textView3 = (TextView) getCachedView(R.id.text_edit_mode);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WalletsFragment.this.getPresenter().setEditMode(false);
            }
        });
        TextView textView = (TextView) getCachedView(R.id.text_edit_mode);
        Intrinsics.checkNotNullExpressionValue(textView, "text_edit_mode");
        textView.setText(getString(R.string.wallets_list_done));
    }

    @Override
    public void onAttach(Context context) {
        // Takes the listener from the host context; a context that does not implement
        // WalletsListener makes attaching fail with a RuntimeException whose message starts with
        // the context's toString.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof WalletsListener) {
            listener = (WalletsListener) context;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(context);
        sb.append(" must implement WalletsFragmentListener");
        throw new RuntimeException(sb.toString());
    }

    @Override
    public void onDetach() {
        // Clears the listener so no callback reaches the old host after detach.
        super.onDetach();
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (!z) {
            RecyclerView recyclerView3 = (RecyclerView) getCachedView(R.id.list_wallets);
            if (recyclerView3 != null) {
                recyclerView3.scrollToPosition(0);
            }
        }
        // Reads the field instead of calling getPresenter, because this can run before the
        // presenter is assigned and getPresenter would throw.
        if (presenter != null) {
            WalletsPresenter walletsPresenter = getPresenter();
            if (!z && walletsPresenter.editMode.get()) {
                walletsPresenter.setEditMode(false);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle bundle) {
        // Wires the list: adapter and drag helper, a two-column grid, disabled view recycling, a
        // fade animator, tap forwarding and the three buttons.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView listWallets = (RecyclerView) getCachedView(R.id.list_wallets);
        Intrinsics.checkNotNullExpressionValue(listWallets, "list_wallets");
        WalletListAdapter adapter = this.adapter;
        RecyclerView listWallets2 = (RecyclerView) getCachedView(R.id.list_wallets);
        Intrinsics.checkNotNullExpressionValue(listWallets2, "list_wallets");
        Intrinsics.checkNotNullParameter(listWallets2, "recyclerView");
        // Attaches the adapter's drag helper to the list, detaching it from any previous one.
        adapter.differ.attachToRecyclerView(listWallets2);
        listWallets.setAdapter(this.adapter);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.list_wallets);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list_wallets");
        // Two spans per row; getSpanSize gives a ListFooter both spans and every other item one,
        // so two regular items share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        // Footer items take the full row, all others half of it
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return !(WalletsFragment.this.adapter.getCurrentList().get(position) instanceof ListItem.ListFooter) ? 1 : 2;
            }
        });
        // After this, the recycled-view pool is set to hold zero views for view types 0, 1, 2, 3
        // and 9 and the item view cache is set to zero, so views of those types are created anew
        // instead of reused.
        recyclerView.setLayoutManager(gridLayoutManager);
        ((RecyclerView) getCachedView(R.id.list_wallets)).getRecycledViewPool().setMaxRecycledViews(3, 0);
        ((RecyclerView) getCachedView(R.id.list_wallets)).getRecycledViewPool().setMaxRecycledViews(0, 0);
        ((RecyclerView) getCachedView(R.id.list_wallets)).getRecycledViewPool().setMaxRecycledViews(1, 0);
        ((RecyclerView) getCachedView(R.id.list_wallets)).getRecycledViewPool().setMaxRecycledViews(2, 0);
        ((RecyclerView) getCachedView(R.id.list_wallets)).getRecycledViewPool().setMaxRecycledViews(9, 0);
        ((RecyclerView) getCachedView(R.id.list_wallets)).setItemViewCacheSize(0);
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.list_wallets);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "list_wallets");
        // Fade is the default; showItems swaps in slide animators for group transitions and puts
        // fade back when needed.
        recyclerView2.setItemAnimator(new FadeInAnimator());
        ((RecyclerView) getCachedView(R.id.list_wallets)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches on the list are also passed to view_list_click; returning false lets the
                // list handle them as usual, while view_list_click's own touch handling can fire
                // the click set just below.
                WalletsFragment.this.getCachedView(R.id.view_list_click).onTouchEvent(motionEvent);
                return false;
            }
        });
        // Action 0 turns edit mode off, so a tap on the list area ends editing; action 1 on the
        // add button opens add-wallets.
        getCachedView(R.id.view_list_click).setOnClickListener(new WalletsClickListener(0, this));
        ((MaterialButton) getCachedView(R.id.button_add_wallets)).setOnClickListener(new WalletsClickListener(1, this));
        ImageButton imageButton = (ImageButton) getCachedView(R.id.button_group_back);
        Intrinsics.checkNotNullExpressionValue(imageButton, "button_group_back");

        /**
         * Выполняет действие при переходе из группы к корню.
         */
        final class BackToFlatAction extends Lambda<Unit> implements Function0<Unit> {
            BackToFlatAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Returning from a group sets listMode to Flat and redisplays the current items;
                // showItems then sees a Subgroup to Flat change.
                WalletsPresenter presenter = WalletsFragment.this.getPresenter();
                Grouping.Flat flat = (Grouping.Flat) (presenter.listMode = Grouping.Flat.INSTANCE);
                presenter.displayItems(presenter.items, flat, true);
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setSafeOnClickListener(imageButton, new BackToFlatAction());
    }

    public final void setAddButtonOffset(int offset) {
        // Moves the add button up by offset pixels: an offset of 48 gives translationY -48.0. Both
        // steps are skipped when the view is absent.
        float f = (float) offset;
        MaterialButton materialButton = (MaterialButton) getCachedView(R.id.button_add_wallets);
        if (materialButton != null) {
            materialButton.setTranslationY(-f);
        }
        MaterialButton materialButton2 = (MaterialButton) getCachedView(R.id.button_add_wallets);
        if (materialButton2 != null) {
            materialButton2.requestLayout();
        }
    }

    @Override
    public void setEmptyStateShown(boolean isEmpty) {
        if (isEmpty) {
            TextView textView3 = (TextView) getCachedView(R.id.text_edit_mode);
            Intrinsics.checkNotNullExpressionValue(textView3, "text_edit_mode");
            textView3.setVisibility(View.INVISIBLE);
            MaterialButton materialButton = (MaterialButton) getCachedView(R.id.button_add_wallets);
            Intrinsics.checkNotNullExpressionValue(materialButton, "button_add_wallets");
            materialButton.setVisibility(View.VISIBLE);
            TextView textView = (TextView) getCachedView(R.id.text_empty_state);
            Intrinsics.checkNotNullExpressionValue(textView, "text_empty_state");
            // Visibility 8 is View.GONE, so the 400 ms fade-in starts only when the empty text was
            // fully gone; repeated empty calls do not replay it.
            if (textView.getVisibility() == 8) {
                TextView textView4 = (TextView) getCachedView(R.id.text_empty_state);
                Intrinsics.checkNotNullExpressionValue(textView4, "text_empty_state");
                textView4.setVisibility(View.VISIBLE);
                TextView textView5 = (TextView) getCachedView(R.id.text_empty_state);
                Intrinsics.checkNotNullExpressionValue(textView5, "text_empty_state");
                AppExtensionsKt.animateAlphaDefaults(textView5, 0.0f, 1.0f, 400L);
                return;
            }
            return;
        }
        TextView textView2 = (TextView) getCachedView(R.id.text_edit_mode);
        Intrinsics.checkNotNullExpressionValue(textView2, "text_edit_mode");
        textView2.setVisibility(View.VISIBLE);
        MaterialButton materialButton2 = (MaterialButton) getCachedView(R.id.button_add_wallets);
        Intrinsics.checkNotNullExpressionValue(materialButton2, "button_add_wallets");
        materialButton2.setVisibility(View.GONE);
        TextView textView6 = (TextView) getCachedView(R.id.text_empty_state);
        Intrinsics.checkNotNullExpressionValue(textView6, "text_empty_state");
        textView6.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<? extends ListItem> list, Grouping newState, boolean z) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(newState, "state");
        if (!animating) {
            Grouping oldState = this.adapter.filter;
            if (oldState == null) {
                throw null;
            } else if ((((oldState instanceof Grouping.Flat) && (newState instanceof Grouping.Flat)) ? Boolean.TRUE : (!(oldState instanceof Grouping.Subgroup) || !(newState instanceof Grouping.Subgroup)) ? Boolean.FALSE : Boolean.TRUE).booleanValue()) {
                RecyclerView recyclerView3 = (RecyclerView) getCachedView(R.id.list_wallets);
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "list_wallets");
                if (!(recyclerView3.getItemAnimator() instanceof FadeInAnimator)) {
                    RecyclerView recyclerView4 = (RecyclerView) getCachedView(R.id.list_wallets);
                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "list_wallets");
                    recyclerView4.setItemAnimator(new FadeInAnimator());
                }
                // Counted before the diff, so the callback can compare: 5 items before and 6 after
                // scrolls to the top, while 6 before and 5 after keeps the position.
                int countBefore = this.adapter.getItemCount();
                ListAdapter listAdapter = this.adapter;
                // After the diff is applied: scroll to top when hidden or when items were added
                Runnable commitCallback = new Runnable() {
                    @Override
                    public final void run() {
                        // The adapter's filter changes only once the new list is committed, so
                        // code that reads filter during the diff still sees the old grouping.
                        WalletsFragment.this.adapter.setFilterMode(newState);
                        // A hidden fragment always scrolls back to the top; a visible one scrolls
                        // only when the list grew.
                        if (!WalletsFragment.this.getUserVisibleHint() || countBefore < WalletsFragment.this.adapter.getItemCount()) {
                            RecyclerView recyclerView = (RecyclerView) WalletsFragment.this.getCachedView(R.id.list_wallets);
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                };
                listAdapter.submitList(list, commitCallback);
                return;
            }
            Grouping currentFilter = this.adapter.filter;
            View selectedView = this.adapter.selectedItemView;
            // The flag turns on only when animation was requested and the adapter has a selected
            // item view; with z true but no selected view it stays false and the fade animator is
            // used.
            this.animating = z && selectedView != null;
            if ((currentFilter instanceof Grouping.Flat) && (newState instanceof Grouping.Subgroup)) {
                // Slides the back button to translationX 0 over 300 ms.
                ViewPropertyAnimator duration = ((ImageButton) getCachedView(R.id.button_group_back)).animate().translationX(0.0f).setDuration(300);
                Intrinsics.checkNotNullExpressionValue(duration, "button_group_back.animat\u2026       .setDuration(300L)");
                duration.setInterpolator(new FastOutSlowInInterpolator());
                if (!z || selectedView == null) {
                    RecyclerView recyclerView5 = (RecyclerView) getCachedView(R.id.list_wallets);
                    Intrinsics.checkNotNullExpressionValue(recyclerView5, "list_wallets");
                    if (!(recyclerView5.getItemAnimator() instanceof FadeInAnimator)) {
                        RecyclerView recyclerView6 = (RecyclerView) getCachedView(R.id.list_wallets);
                        Intrinsics.checkNotNullExpressionValue(recyclerView6, "list_wallets");
                        recyclerView6.setItemAnimator(new FadeInAnimator());
                    }
                } else {
                    RecyclerView recyclerView7 = (RecyclerView) getCachedView(R.id.list_wallets);
                    Intrinsics.checkNotNullExpressionValue(recyclerView7, "list_wallets");
                    // A SlideInAnimator is created only if the current animator is not one
                    // already, so an existing one keeps its earlier start point.
                    if (!(recyclerView7.getItemAnimator() instanceof SlideInAnimator)) {
                        RecyclerView recyclerView8 = (RecyclerView) getCachedView(R.id.list_wallets);
                        Intrinsics.checkNotNullExpressionValue(recyclerView8, "list_wallets");
                        recyclerView8.setItemAnimator(new SlideInAnimator(selectedView.getX(), selectedView.getY()));
                    }
                }
                RecyclerView recyclerView9 = (RecyclerView) getCachedView(R.id.list_wallets);
                Intrinsics.checkNotNullExpressionValue(recyclerView9, "list_wallets");
                RecyclerView.LayoutManager layoutManager = recyclerView9.getLayoutManager();
                // Saved before the list is swapped so the subgroup transition starts from the flat
                // list's layout state.
                this.savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                ListAdapter listAdapter = this.adapter;
                // ScrollRestoreRunnable with code 0 and the new grouping runs once the diff has
                // been committed.
                listAdapter.submitList(list, new ScrollRestoreRunnable(0, this, newState));
            } else if ((currentFilter instanceof Grouping.Subgroup) && (newState instanceof Grouping.Flat)) {
                ViewPropertyAnimator duration2 = ((ImageButton) getCachedView(R.id.button_group_back)).animate();
                ImageButton imageButton = (ImageButton) getCachedView(R.id.button_group_back);
                Intrinsics.checkNotNullExpressionValue(imageButton, "button_group_back");
                // Slides the back button left by its own width, for example to -120.0 for a
                // 120-pixel button, over 300 ms.
                ViewPropertyAnimator duration3 = duration2.translationX(-((float) imageButton.getWidth())).setDuration(300);
                Intrinsics.checkNotNullExpressionValue(duration3, "button_group_back.animat\u2026       .setDuration(300L)");
                duration3.setInterpolator(new FastOutSlowInInterpolator());
                if (!z || selectedView == null) {
                    RecyclerView recyclerView10 = (RecyclerView) getCachedView(R.id.list_wallets);
                    Intrinsics.checkNotNullExpressionValue(recyclerView10, "list_wallets");
                    if (!(recyclerView10.getItemAnimator() instanceof FadeInAnimator)) {
                        RecyclerView recyclerView11 = (RecyclerView) getCachedView(R.id.list_wallets);
                        Intrinsics.checkNotNullExpressionValue(recyclerView11, "list_wallets");
                        recyclerView11.setItemAnimator(new FadeInAnimator());
                    }
                } else {
                    RecyclerView recyclerView12 = (RecyclerView) getCachedView(R.id.list_wallets);
                    Intrinsics.checkNotNullExpressionValue(recyclerView12, "list_wallets");
                    // Likewise, a SlideOutAnimator is created only when the list is not already
                    // using one.
                    if (!(recyclerView12.getItemAnimator() instanceof SlideOutAnimator)) {
                        RecyclerView recyclerView13 = (RecyclerView) getCachedView(R.id.list_wallets);
                        Intrinsics.checkNotNullExpressionValue(recyclerView13, "list_wallets");
                        recyclerView13.setItemAnimator(new SlideOutAnimator(selectedView.getX(), selectedView.getY()));
                    }
                }
                ListAdapter listAdapter = this.adapter;
                // ScrollRestoreRunnable with code 1 runs once the flat list has been committed.
                listAdapter.submitList(list, new ScrollRestoreRunnable(1, this, newState));
            }
        }
    }

    @Override
    public void onListChanged(List<? extends ListItem> list, Grouping walletFilter) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(walletFilter, "listState");
        WalletsPresenter walletsPresenter = this.presenter;
        if (walletsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(walletFilter, "listState");
        walletsPresenter.items = CollectionsKt.toMutableList(list);
        Completable completable;
        if (walletFilter instanceof Grouping.Flat) {
            // Throws UninitializedPropertyAccessException naming updateGroupsOrderUseCase when the
            // presenter's walletsFilterUseCase is unset.
            WalletOperation walletOperation = walletsPresenter.walletsFilterUseCase;
            if (walletOperation != null) {
                ArrayList<ListItem> wallets = new ArrayList<>();
                for (ListItem it : list) {
                    // Footers, skeleton placeholders and the add button carry no stored order, so
                    // only real entries are turned into entries.
                    if (!((it instanceof ListItem.ListFooter) || (it instanceof ListItem.Skeleton) || (it instanceof ListItem.AddButton))) {
                        wallets.add(it);
                    }
                }

                ArrayList<WalletOperation.WalletEntry> entries = new ArrayList<>(AppExtensionsKt.sizeOrDefault(wallets, 10));
                for (ListItem wallet2 : wallets) {
                    OperationKind operationKind;
                    // Each item type maps to its own operation kind; stakes and regular wallets
                    // both become ChangeKind with the item's own id, and a token group carries its
                    // contract address.
                    if (wallet2 instanceof ListItem.WalletGroup.BtcGroup) {
                        operationKind = OperationKind.BtcKind.INSTANCE;
                    } else if (wallet2 instanceof ListItem.WalletGroup.EthWalletGroup) {
                        operationKind = OperationKind.ReceiveKind.INSTANCE;
                    } else if (wallet2 instanceof ListItem.WalletGroup.EthTokenGroup) {
                        operationKind = new OperationKind.TokenSendKind(((ListItem.WalletGroup.EthTokenGroup) wallet2).getContractAddress());
                    } else if (wallet2 instanceof ListItem.WalletGroup.TonGroup) {
                        operationKind = OperationKind.TonKind.INSTANCE;
                    } else if (wallet2 instanceof ListItem.InactiveEos) {
                        operationKind = OperationKind.TokenReceiveKind.INSTANCE;
                    } else if (wallet2 instanceof ListItem.Promo) {
                        operationKind = OperationKind.SwapKind.INSTANCE;
                    } else if (wallet2 instanceof ListItem.Wallet.Stake) {
                        operationKind = new OperationKind.ChangeKind(wallet2.getItemId());
                    } else if (wallet2 instanceof ListItem.Wallet.RegularWallet) {
                        operationKind = new OperationKind.ChangeKind(wallet2.getItemId());
                    } else {
                        // Any other item type that reaches this point throws
                        // IllegalArgumentException, stopping the save before anything is
                        // subscribed.
                        throw new IllegalArgumentException();
                    }
                    // Each entry pairs the kind with the item's current order value from getOrder.
                    entries.add(new WalletOperation.WalletEntry(operationKind, wallet2.getOrder()));
                }
                Intrinsics.checkNotNullParameter(entries, "groups");

                // firstOrError takes one snapshot of all wallets, WalletOperationMapper applies
                // the entries to it, and WalletRefreshAction runs only after that completes
                // without error.
                completable = WalletsUseCase.getWallets$default(walletOperation.allWalletsUseCase, false, false, 3).firstOrError()
                        .flatMapCompletable(new WalletOperationMapper<>(walletOperation, entries)).doOnComplete(new WalletRefreshAction(walletOperation));
                Intrinsics.checkNotNullExpressionValue(completable, "getAllWalletsUseCase()\n \u2026e { sendConfigUseCase() }");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("updateGroupsOrderUseCase");
                throw null;
            }
        } else if (walletFilter instanceof Grouping.Subgroup) {
            WalletsTypeOrderUseCase walletsTypeOrderUseCase = walletsPresenter.walletsSortUseCase;
            if (walletsTypeOrderUseCase != null) {
                // Unlike the flat path, every item in the subgroup is kept, each as an id and
                // order pair.
                ArrayList<WalletsTypeOrderUseCase.TypeOrder> typeOrders = new ArrayList<>(AppExtensionsKt.sizeOrDefault(list, 10));
                for (ListItem it2 : list) {
                    typeOrders.add(new WalletsTypeOrderUseCase.TypeOrder(it2.getItemId(), it2.getOrder()));
                }
                Intrinsics.checkNotNullParameter(typeOrders, "items");

                // Same pattern as the flat path: one wallets snapshot, BalanceListMapper applies
                // the pairs, and ClearCacheAction runs on completion.
                completable = WalletsUseCase.getWallets$default(walletsTypeOrderUseCase.getAllWalletsUseCase, false, false, 3).firstOrError()
                        .flatMapCompletable(new BalanceListMapper<>(walletsTypeOrderUseCase, typeOrders)).doOnComplete(new ClearCacheAction(walletsTypeOrderUseCase));
                Intrinsics.checkNotNullExpressionValue(completable, "getAllWalletsUseCase()\n \u2026e { sendConfigUseCase() }");
            } else {
                // Throws UninitializedPropertyAccessException naming updateItemsOrderUseCase when
                // walletsSortUseCase is unset.
                Intrinsics.throwUninitializedPropertyAccessException("updateItemsOrderUseCase");
                throw null;
            }
        } else {
            // A list state that is neither Flat nor Subgroup throws NoWhenBranchMatchedException
            // and nothing is saved.
            throw new NoWhenBranchMatchedException();
        }
        // The subscription has no callbacks and errors are dropped; it is held in the presenter's
        // disposables so it can be disposed together with them.
        Disposable subscription = completable.onErrorComplete().subscribe();
        Intrinsics.checkNotNullExpressionValue(subscription, "when (listState) {\n     \u2026\n            .subscribe()");
        AppExtensionsKt.addToComposite(subscription, walletsPresenter.disposables);
    }
}

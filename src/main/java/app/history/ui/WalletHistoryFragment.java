/*
 * Fragment that shows one wallet's transaction history in a RecyclerView with sticky headers; it
 * serves both as the MVP view for HistoryPresenter and as the list's click listener. The presenter
 * calls showHistoryLoading, showHistory or showEmptyHistoryMessage to switch between skeleton
 * rows, the list, and an empty state with a buy button. Row clicks go through the presenter's
 * viewState, which reaches the show*View methods that start detail activities, and each click is
 * tracked in analytics. The wallet comes from the "wallet" argument, the presenter is bound by
 * WalletHistoryModule, and the host context must implement WalletHistoryListener.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.coin.drawable.ResourceProvider;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.wallet.model3.Coin;
import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.ui.stickyheader.StickyHeaderDecoration;
import app.activity.list.ui.HistoryAdapter;
import app.history.entry.HistoryEntry;
import common.util.text.helpers.LayoutInflaterHelper;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity;
import com.dordeza.android.presentation.screens.main.transaction.TransactionDetailsActivity;
import com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WalletHistoryFragment extends BaseLayoutFragment implements HistoryView,
    HistoryAdapter.HistoryActionListener {

  /**
   * Maps view ids to views that were already found; findCachedView creates it lazily and
   * onDestroyViewHook clears it, so views from a destroyed layout are not reused.
   */
  public HashMap _$_findViewCache;
  /**
   * Layout resource returned by getLayoutResource; set once in the constructor.
   */
  public final int layoutId;
  /**
   * Set in onAttach and nulled in onDetach, so it is null while the fragment is detached; callers
   * check it before use.
   */
  public WalletHistoryFragment.WalletHistoryListener listener;
  /**
   * Created in onViewCreated; any method that reads it before then throws an
   * uninitialized-property exception.
   */
  public HistoryAdapter listAdapter;
  /**
   * Assigned by WalletHistoryModule's binder; read as non-null, and throws if it has not been
   * bound yet.
   */
  public HistoryPresenter presenter;

  @Override
  public int getLayoutResource() {
    return layoutId;
  }

  /**
   * Moves the buy button up by offset pixels, so 48 gives translationY -48, then requests a new
   * layout; does nothing while the view does not exist, because findCachedView returns null then.
   */
  public final void setBuyButtonOffset(int offset) {
    float offsetF = offset;
    MaterialButton button = (MaterialButton) findCachedView(R.id.button_buy_crypto);
    if (button != null) {
      button.setTranslationY(-offsetF);
    }

    button = (MaterialButton) findCachedView(R.id.button_buy_crypto);
    if (button != null) {
      button.requestLayout();
    }
  }

  @Override
  public void onExchangeClicked(ExchangeTransaction exchange) {
    HistoryPresenter historyPresenter = presenter;
    if (historyPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    ((HistoryView) historyPresenter.viewState).showExchangeDetailView(exchange);
    Bundle bundle = new Bundle();
    bundle.putString("source", "activity");
    bundle.putString("type", "exchange");
    historyPresenter.getAnalytics().track("transaction_details", bundle);
  }

  @Override
  public void showTransactionDetailView(Transaction transaction) {
    Intent intent = TransactionDetailsActivity.createIntent(requireContext(), transaction);
    startActivity(intent);
  }

  @Override
  public void showEmptyHistoryMessage() {
    HistoryAdapter adapter = listAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
    }

    adapter.submitItems(CollectionsKt.emptyList(), null);
    MaterialButton buttonBuyCrypto = (MaterialButton) findCachedView(R.id.button_buy_crypto);
    // Throws if the view has not been created, because findCachedView returns null then.
    Intrinsics.checkExpressionValueIsNotNull(buttonBuyCrypto, "button_buy_crypto");
    buttonBuyCrypto.setVisibility(View.VISIBLE);
    TextView textEmptyState = (TextView) findCachedView(R.id.text_empty_state);
    Intrinsics.checkExpressionValueIsNotNull(textEmptyState, "text_empty_state");
    textEmptyState.setVisibility(View.VISIBLE);
  }

  @Override
  public void showExchangeDetailView(ExchangeTransaction exchange) {
    Intent intent = ExchangeTransactionActivity.Companion.createIntent(requireContext(), exchange);
    startActivity(intent);
  }

  @Override
  public void showHistoryLoading() {
    HistoryAdapter adapter = listAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
    }

    adapter.loadSkeleton();
  }

  @Override
  public void onBuyClicked(BuyTransaction transaction) {
    HistoryPresenter historyPresenter = presenter;
    if (historyPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    ((HistoryView) historyPresenter.viewState).showBuyTransactionView(transaction);
    Bundle bundle = new Bundle();
    bundle.putString("source", "activity");
    bundle.putString("type", "buy");
    historyPresenter.getAnalytics().track("transaction_details", bundle);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof WalletHistoryFragment.WalletHistoryListener)) {
      throw new RuntimeException(LayoutInflaterHelper.concat(context, " must implement WalletHistoryListener"));
    } else {
      this.listener = (WalletHistoryFragment.WalletHistoryListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so that no reference to a detached host is kept; the buy click handler checks it for
    // null.
    this.listener = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView listView = (RecyclerView) findCachedView(R.id.list_activity);
    Intrinsics.checkExpressionValueIsNotNull(listView, "list_activity");
    listView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
    this.listAdapter = new HistoryAdapter(this);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list_activity");
    HistoryAdapter adapter = listAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
    }

    recyclerView.setAdapter(adapter);
    recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list_activity");
    // A null animator turns off change animations when items are updated.
    recyclerView.setItemAnimator(null);
    recyclerView = (RecyclerView) findCachedView(R.id.list_activity);
    RecyclerView headerList = (RecyclerView) findCachedView(R.id.list_activity);
    Intrinsics.checkExpressionValueIsNotNull(headerList, "list_activity");
    adapter = listAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
    }

    // The decoration is given the same RecyclerView it decorates, together with the adapter.
    recyclerView.addItemDecoration(new StickyHeaderDecoration(headerList, adapter));
    Bundle args = requireArguments();
    Intrinsics.checkExpressionValueIsNotNull(args, "requireArguments()");
    // The wallet is optional; without one the ripple keeps its default colour.
    Coin wallet = AppExtensionsKt.getWalletFromBundle(args, "wallet");
    if (wallet != null) {
      ResourceProvider gateway = resourceGateway;
      if (gateway == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resourceGateway");
      }

      // Reads index 1 of the wallet background's colour array, so the array needs at least two
      // entries.
      int[] colors = gateway.createBackground(wallet.getColorIndex()).getColors();
      if (colors != null) {
        // Alpha 30 out of 255 makes the ripple about 12% opaque.
        int rippleColor = ColorUtils.setAlphaComponent(colors[1], 30);
        MaterialButton buyButton = (MaterialButton) findCachedView(R.id.button_buy_crypto);
        Intrinsics.checkExpressionValueIsNotNull(buyButton, "button_buy_crypto");
        buyButton.setRippleColor(ColorStateList.valueOf(rippleColor));
      }
    }

    ((MaterialButton) findCachedView(R.id.button_buy_crypto)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        WalletHistoryFragment.WalletHistoryListener historyListener = WalletHistoryFragment.this.listener;
        if (historyListener != null) {
          historyListener.onBuyCryptoClicked();
        }

        Bundle arguments = WalletHistoryFragment.this.requireArguments();
        Intrinsics.checkExpressionValueIsNotNull(arguments, "requireArguments()");
        Coin coin = AppExtensionsKt.getWalletFromBundle(arguments, "wallet");
        if (coin != null) {
          Bundle params = LayoutInflaterHelper.bundleOf("source", "wallet_card");
          params.putString("coin", coin.getShortName());
          WalletHistoryFragment.this.getAnalytics().track("main_screen_buy_crypto_emptystate_button", params);
        }

      }
    });
  }

  @Override
  public void showHistory(List<? extends HistoryEntry> history) {
    MaterialButton buttonBuyCrypto = (MaterialButton) findCachedView(R.id.button_buy_crypto);
    Intrinsics.checkExpressionValueIsNotNull(buttonBuyCrypto, "button_buy_crypto");
    buttonBuyCrypto.setVisibility(View.GONE);
    TextView textEmptyState = (TextView) findCachedView(R.id.text_empty_state);
    Intrinsics.checkExpressionValueIsNotNull(textEmptyState, "text_empty_state");
    textEmptyState.setVisibility(View.GONE);
    HistoryAdapter adapter = listAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
    }

    // Compares counts only: with 10 rows shown and 12 arriving the list scrolls, while 12 arriving
    // after 12 keeps the position even if the items differ.
    if (adapter.getItemCount() < history.size()) {
      adapter = listAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
      }

      // New items were added: jump back to the top once the list is updated
      Runnable commitCallback = new Runnable() {
        @Override
        public final void run() {
          ((RecyclerView) WalletHistoryFragment.this.findCachedView(R.id.list_activity)).scrollToPosition(0);
        }
      };
      adapter.submitItems(history, commitCallback);
    } else {
      adapter = listAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
      }

      adapter.submitItems(history, null);
    }

  }

  @Override
  public void showStakeTransactionDetailView(TonTransaction transaction) {
    Intent intent = StakeTransactionDetailsActivity.Companion.createIntent(requireContext(), transaction);
    startActivity(intent);
  }

  @Override
  public void showBuyTransactionView(BuyTransaction transaction) {
    Intent intent = BuyTransactionActivity.createIntent(requireContext(), transaction);
    startActivity(intent);
  }

  @Override
  public void onTransactionClicked(Transaction transaction) {
    HistoryPresenter historyPresenter = presenter;
    if (historyPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    // Type 2 transactions open the stake details screen
    TonTransaction stakeTransaction = transaction instanceof TonTransaction ? (TonTransaction) transaction : null;
    // Only a TonTransaction can take the stake path; any other Transaction, or a TonTransaction of
    // another type, goes to showTransactionDetailView.
    if (stakeTransaction != null && stakeTransaction.type == 2) {
      ((HistoryView) historyPresenter.viewState).showStakeTransactionDetailView((TonTransaction) transaction);
    } else {
      ((HistoryView) historyPresenter.viewState).showTransactionDetailView(transaction);
    }

    Bundle bundle = LayoutInflaterHelper.bundleOf("source", "activity");
    if (transaction.isSend()) {
      bundle.putString("type", "send");
    } else {
      bundle.putString("type", "receive");
    }

    historyPresenter.getAnalytics().track("transaction_details", bundle);
  }

  /**
   * Looks the id up in the root view once and caches the result; returns null without caching when
   * the fragment has no view yet.
   */
  public View findCachedView(int viewId) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // A lookup that found nothing is stored as null, so this null check treats it as missing and
    // searches again on the next call.
    View cached = (View) this._$_findViewCache.get(viewId);
    if (cached == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      cached = root.findViewById(viewId);
      this._$_findViewCache.put(viewId, cached);
    }

    return cached;
  }

  @Override
  public void onDestroyViewHook() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view cache after the base class has torn down the view.
    this.onDestroyViewHook();
  }

  public WalletHistoryFragment() {
    // The layout is fixed for every instance; getLayoutResource returns it.
    this.layoutId = R.layout.wallet_recent_activity_fragment;
  }

  /**
   * Host callback for the empty-state buy button; onAttach requires the context to implement it.
   */
  public interface WalletHistoryListener {
    void onBuyCryptoClicked();
  }
}

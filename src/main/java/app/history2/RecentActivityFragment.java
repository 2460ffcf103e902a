/*
 * Shows the wallet's recent activity list and opens detail screens for tapped rows. The on*Clicked
 * handlers send a show*Details call through the presenter's viewState and log a
 * "transaction_details" event; the view state then calls the show*Details methods here, which
 * start the matching activity. showHistory and showEmptyHistory switch between the list and the
 * empty-state text, and both need onViewCreated to have created mListAdapter first. Views are
 * looked up through getViewById, whose cache belongs to the current view hierarchy and is emptied
 * in onDestroyView.
 */
package app.history2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.list.ui.HistoryAdapter;
import app.base.BaseLayoutFragment;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.ui.stickyheader.StickyHeaderDecoration;
import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.buy.transaction.BuyTransactionActivity;
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import androidx.recyclerview.widget.ListAdapter;

import r0.s.c.j;

public final class RecentActivityFragment extends BaseLayoutFragment implements RecentActivityView, HistoryAdapter.HistoryActionListener {
   /**
    * Assigned directly by HistoryPresenterFactory's provider; each click handler throws if it is
    * still null.
    */
   public RecentActivityPresenter presenter;
   /**
    * Created in onViewCreated; every method that uses it throws while it is null.
    */
   public HistoryAdapter mListAdapter;
   /**
    * Maps a view id to the View found under the current root view; created lazily by getViewById.
    */
   public HashMap viewCache;
   public final int layoutId = R.layout.wallet_recent_activity_fragment;

   @Override
   public int getLayoutResource() {
      return this.layoutId;
   }

   @Override
   public void onExchangeClicked(ExchangeTransaction exchange) {
      j.e(exchange, "exchange");
      // Copying the presenter into a local lets one null check cover the rest of the handler; a
      // missing presenter ends in a throw.
      RecentActivityPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         j.k("presenter");
         throw null;
      } else {
         Objects.requireNonNull(currentPresenter);
         j.e(exchange, "exchange");
         ((RecentActivityView)currentPresenter.viewState).showExchangeDetails(exchange);
         // The event is logged after the detail call is dispatched, with source "activity" and
         // type "exchange"; the other two click handlers log the same event name with their own
         // type.
         Bundle params = new Bundle();
         params.putString("source", "activity");
         params.putString("type", "exchange");
         currentPresenter.getEventsTracker().logEvent("transaction_details", params);
      }
   }

   @Override
   public void showTransactionDetails(Transaction transaction) {
      j.e(transaction, "transaction");
      Context context = this.requireContext();
      j.d(context, "requireContext()");
      // The detail activity is named only by a class-name string, so the compiler cannot check it;
      // the cast to Parcelable for the "transaction" extra throws ClassCastException for a
      // Transaction that is not Parcelable.
      this.startActivity(new android.content.Intent().setClassName(context, "com.dordeza.android.presentation.screens.main.transaction.TransactionDetailsActivity").putExtra("transaction", (android.os.Parcelable)transaction));
   }

   @Override
   public void showEmptyHistory() {
      HistoryAdapter adapter = this.mListAdapter;
      if (adapter == null) {
         j.k("mListAdapter");
         throw null;
      } else {
         // The list is emptied first so stale rows do not remain under the empty-state text;
         // showHistory hides that text again.
         adapter.submitItems(EmptyList.INSTANCE, null);
         TextView emptyState = (TextView)this.getViewById(R.id.text_empty_state);
         j.d(emptyState, "text_empty_state");
         emptyState.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void showExchangeDetails(ExchangeTransaction exchange) {
      j.e(exchange, "exchange");
      Context context = this.requireContext();
      j.d(context, "requireContext()");
      // Building the intent, including how the exchange is attached, is left to
      // ExchangeTransactionActivity's companion.
      this.startActivity(ExchangeTransactionActivity.Companion.createIntent(context, exchange));
   }

   @Override
   public void onBuyClicked(BuyTransaction transaction) {
      j.e(transaction, "transaction");
      RecentActivityPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         j.k("presenter");
         throw null;
      } else {
         Objects.requireNonNull(currentPresenter);
         j.e(transaction, "transaction");
         ((RecentActivityView)currentPresenter.viewState).showBuyTransactionDetails(transaction);
         Bundle params = new Bundle();
         params.putString("source", "activity");
         params.putString("type", "buy");
         currentPresenter.getEventsTracker().logEvent("transaction_details", params);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      j.e(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The list is fetched again for each setup step, but every lookup after the first is served
      // from viewCache.
      RecyclerView list = (RecyclerView)this.getViewById(R.id.list_activity);
      j.d(list, "list_activity");
      this.getActivity();
      // Vertical and not reversed, so position 0 is the top row that showHistory scrolls back to.
      list.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
      // The fragment passes itself as the adapter's HistoryActionListener, which it implements
      // through onBuyClicked, onExchangeClicked and onTransactionClicked.
      this.mListAdapter = new HistoryAdapter(this);
      list = (RecyclerView)this.getViewById(R.id.list_activity);
      j.d(list, "list_activity");
      HistoryAdapter adapter = this.mListAdapter;
      if (adapter == null) {
         j.k("mListAdapter");
         throw null;
      } else {
         list.setAdapter(adapter);
         list = (RecyclerView)this.getViewById(R.id.list_activity);
         j.d(list, "list_activity");
         // With no item animator, list changes from submitItems appear without change animations.
         list.setItemAnimator(null);
         RecyclerView decoratedList = (RecyclerView)this.getViewById(R.id.list_activity);
         RecyclerView headerParent = (RecyclerView)this.getViewById(R.id.list_activity);
         j.d(headerParent, "list_activity");
         adapter = this.mListAdapter;
         if (adapter == null) {
            j.k("mListAdapter");
            throw null;
         } else {
            // The decoration receives both the RecyclerView and the adapter; it is added only
            // after the adapter has been set.
            decoratedList.addItemDecoration(new StickyHeaderDecoration(headerParent, adapter));
            Button buyButton = (MaterialButton)this.getViewById(R.id.button_buy_crypto);
            j.d(buyButton, "button_buy_crypto");
            // The buy-crypto button from this layout is hidden whenever this screen's view is
            // created.
            buyButton.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public void showHistory(List<? extends HistoryEntry> history) {
      j.e(history, "history");
      // The empty-state text is hidden first so it never shows over a non-empty list.
      TextView emptyState = (TextView)this.getViewById(R.id.text_empty_state);
      j.d(emptyState, "text_empty_state");
      emptyState.setVisibility(View.GONE);
      ListAdapter listAdapter = this.mListAdapter;
      if (listAdapter == null) {
         j.k("mListAdapter");
         throw null;
      } else if (listAdapter.getItemCount() < history.size()) {
         HistoryAdapter adapter = this.mListAdapter;
         if (adapter == null) {
            j.k("mListAdapter");
            throw null;
         } else {
            // Scroll back to the top once the longer list has been applied
            adapter.submitItems(history, new Runnable() {
               @Override
               public final void run() {
                  ((RecyclerView)RecentActivityFragment.this.getViewById(R.id.list_activity)).scrollToPosition(0);
               }
            });
         }
      } else {
         HistoryAdapter adapter = this.mListAdapter;
         if (adapter == null) {
            j.k("mListAdapter");
            throw null;
         } else {
            adapter.submitItems(history, null);
         }
      }
   }

   @Override
   public void showStakeTransactionDetails(TonTransaction transaction) {
      j.e(transaction, "transaction");
      Context context = this.requireContext();
      j.d(context, "requireContext()");
      // Started by class name like showTransactionDetails, passing the TonTransaction under the
      // same "transaction" key.
      this.startActivity(new android.content.Intent().setClassName(context, "com.dordeza.android.presentation.screens.transaction.StakeTransactionDetailsActivity").putExtra("transaction", transaction));
   }

   @Override
   public void showBuyTransactionDetails(BuyTransaction transaction) {
      j.e(transaction, "transaction");
      Context context = this.requireContext();
      j.d(context, "requireContext()");
      this.startActivity(BuyTransactionActivity.createIntent(context, transaction));
   }

   @Override
   public void onTransactionClicked(Transaction transaction) {
      j.e(transaction, "transaction");
      RecentActivityPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         j.k("presenter");
         throw null;
      } else {
         Objects.requireNonNull(currentPresenter);
         j.e(transaction, "transaction");
         // Only a TonTransaction whose type field equals 2 opens the stake detail screen; any
         // other Transaction, including other TonTransactions, goes to showTransactionDetails.
         TonTransaction tonTransaction = transaction instanceof TonTransaction ? (TonTransaction)transaction : null;
         if (tonTransaction != null && tonTransaction.type == 2) {
            ((RecentActivityView)currentPresenter.viewState).showStakeTransactionDetails((TonTransaction)transaction);
         } else {
            ((RecentActivityView)currentPresenter.viewState).showTransactionDetails(transaction);
         }

         // The event type depends only on isSend(), "send" when true and "receive" otherwise, for
         // stake transactions too.
         Bundle params = LayoutInflaterHelper.createBundle("source", "activity");
         if (transaction.isSend()) {
            params.putString("type", "send");
         } else {
            params.putString("type", "receive");
         }

         currentPresenter.getEventsTracker().logEvent("transaction_details", params);
      }
   }

   public View getViewById(int id) {
      // The map is created on the first lookup, which is why onDestroyViewHook checks it for null.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // When there is a miss and the fragment has no view, the method returns null without
      // caching, so a later call made once the view exists still searches.
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         // The result is cached even when findViewById returns null; such an entry reads back as
         // null, so that id is searched again on every call.
         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyViewHook() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         // Dropping the cached views of the destroyed hierarchy means a recreated view is searched
         // afresh instead of getting old instances.
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super.onDestroyView, so the cache is emptied once the view has been torn down.
      this.onDestroyViewHook();
   }
}

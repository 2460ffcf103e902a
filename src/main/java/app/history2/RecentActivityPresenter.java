/*
 * Drives the recent-activity screen from the wallet's TON transaction history. The constructor
 * takes its collaborators from the application's AppComponent. Each a(view) call then subscribes
 * to TransactionSource.getTonHistory(), mapped through TonAddressFilter and observed on the
 * Android main thread. TransactionHistoryConsumer stores each emitted list in history and passes
 * it, with date headers, to viewState, while the fragment's click handlers reach eventsTracker
 * through getEventsTracker().
 */
package app.history2;

import app.auth.prefs.PreferenceStore;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.history.TransactionSource;
import app.history.entry.HistoryEntry;
import app.wallet.stake.Stake;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

public final class RecentActivityPresenter extends BasePresenter {
   /**
    * Set in the constructor; a(view) throws if it is null.
    */
   public TransactionSource historyCache;
   /**
    * The latest emitted list as received, before any date headers; written by
    * TransactionHistoryConsumer.
    */
   public List<? extends HistoryEntry> history;
   /** The app's analytics tracker, which the fragment's click handlers report to. */
   public app.analytics.AnalyticsTracker eventsTracker;
   /**
    * Kept so that the next a(view) call can dispose the previous subscription before it opens a
    * new one.
    */
   private io.reactivex.disposables.Disposable historySubscription;

   public app.analytics.AnalyticsTracker getEventsTracker() {
      return eventsTracker;
   }

   /**
    * Each a(view) call opens a new subscription and disposes the previous one. The subscription is added to the disposables so
    * it ends with the presenter. Emitted lists go to TransactionHistoryConsumer.
    */
   @Override
   public void a(com.arellomobile.mvp.MvpView view) {
      super.a((RecentActivityView)view);
      TransactionSource source = this.historyCache;
      if (source == null) {
         j.k("historyCache");
         throw null;
      } else {
         if (this.historySubscription != null) {
            this.historySubscription.dispose();
         }
         // Errors are not handled here: Functions.ON_ERROR_MISSING passes them to RxJava's global
         // error handler and ends the subscription, and RequestMax requests items without limit.
         io.reactivex.disposables.Disposable subscription = source.getTonHistory().map(TonAddressFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new TransactionHistoryConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
         this.historySubscription = subscription;
         j.d(subscription, "historyCache.getTonHisto\u2026 { showTransactions(it) }");
         this.addDisposable(subscription);
      }
   }

   @Override
   public void d() {
   }

   public RecentActivityPresenter(Stake stake) {
      super();
      j.e(stake, "stake");
      AppComponent component = (AppComponent)App.getAppComponent();
      PreferenceStore preferenceStore = component.preferenceStoreProvider.get();
      this.eventsTracker = component.eventsTrackerProvider.get();
      this.errorHandler = component.getErrorHandler();
      this.resourceManager = component.resourceManagerProvider.get();
      this.router = component.routerProvider.get();
      // This is the source that a(view) subscribes to; the preceding providers fill fields
      // inherited from BasePresenter.
      this.historyCache = component.transactionSourceProvider.get();
      j.e(component.generalGatewayProvider.get(), "generalGateway");
      WalletSyncManager walletSyncManager = component.walletSyncManagerProvider.get();
   }
}

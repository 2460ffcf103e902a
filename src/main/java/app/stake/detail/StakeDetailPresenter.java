/*
 * Presenter for the stake detail screen, built by StakeDetailPresenters from the activity's
 * intent. The constructor pulls its collaborators from the app component. d() first pushes the
 * current stake to the view, then starts two subscriptions delivered on the main thread, whose
 * disposables go into the shared disposables composite. The first stream can replace the stake
 * field, and the sync-state stream hides the sync progress once a sync ends.
 */
package app.stake.detail;

import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.prefs.PrefsHolder;
import app.ton.briverix.GatewayHolder;
import app.ton.transfer.TonWithdrawParams;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.result.WalletState;
import app.wallet.stake.Stake;

import com.dordeza.android.App;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

public final class StakeDetailPresenter extends BasePresenter<StakeDetailView> {
	/**
	 * Not final, because the subscription in d() overwrites it with each non-empty result, so
	 * later showStake calls use the newest copy.
	 */
	public Stake stake;
	public final Coin wallet;

	public StakeDetailPresenter(Stake stake, Coin wallet) {
		this.stake = stake;
		this.wallet = wallet;
		
		AppComponent comp = (AppComponent) App.getAppComponent();
		
		// obtained from the component but not kept
		PrefsHolder prefsHolder = comp.prefsHolderProvider.get();
		this.storage = comp.storageProvider.get();
		this.walletUseCase = comp.walletUseCaseProvider.get();
		this.analytics = comp.analyticsTracker();
		this.syncManager = comp.syncManagerProvider.get();
		this.walletSource = new TonWithdrawParams(comp.networkExecutorProvider.get());
		this.findInvestById = new GatewayHolder(comp.tonGateway.get());
	}

	public TonWithdrawParams walletSource;
	public WalletSyncManager syncManager;
	public GatewayHolder findInvestById;

	@Override
	public void d() {
		viewState.showStake(this.stake);
		viewState.showStakesViews(this.stake);

		// reload the stake after a short delay and show the fresh copy
		io.reactivex.Flowable single = findInvestById
			.gateway
			.getFiatBalance()
			.debounce(600L, TimeUnit.MILLISECONDS)
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		// Each item is cast to an Optional holding a Stake. A null Optional or a null value keeps
		// the previous stake, yet showStake still runs with it.
		io.reactivex.functions.Consumer consumer = new io.reactivex.functions.Consumer() {
			@Override
			public void accept(Object p1) {
				Optional opt = (Optional) p1;
				if (opt != null) {
					Stake stake1 = (Stake) opt.value;
					if (stake1 != null) {
						stake = stake1;
					}
				}
				viewState.showStake(stake);
			}
		};
		// Errors only print a stack trace through ErrorPrinter. Completion does nothing, and
		// RequestMax requests Long.MAX_VALUE items from the upstream.
		io.reactivex.functions.Consumer errorConsumer = ErrorPrinter.INSTANCE;
		io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
		RequestMax onSubscribe = RequestMax.INSTANCE;
		io.reactivex.disposables.Disposable next = single.subscribe(consumer, errorConsumer, onComplete, onSubscribe);
		j.d(next, "findInvestById(stake.id)…ackTrace()\n            })");
		// Keeping both disposables in the composite lets them be disposed together with it.
		AppExtensionsKt.addToComposite(next, disposables);

		io.reactivex.disposables.Disposable next2 = syncManager
			.observeSyncState()
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object p1) {
					WalletState state = (WalletState) p1;
					// Only Complete and FatalError end the progress; any other state leaves it
					// shown.
					if (state instanceof WalletState.Complete) {
						viewState.hideSyncProgress();
					} else if (state instanceof WalletState.ErrorState.FatalError) {
						viewState.hideSyncProgress();
					}
				}
			}, new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object p1) {
					Throwable throwable = (Throwable) p1;
					// A failure of the sync-state stream also hides the progress, so the indicator
					// does not stay on screen after the stream ends.
					viewState.hideSyncProgress();
				}
			}, onComplete, onSubscribe);
		j.d(next2, "syncManager.observeSyncP…Progress()\n            })");
		AppExtensionsKt.addToComposite(next2, disposables);
	}
}

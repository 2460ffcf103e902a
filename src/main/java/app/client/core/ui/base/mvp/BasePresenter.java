package app.client.core.ui.base.mvp;

import app.price.repository.WalletRepository;
import app.profile.ProfileRepository;
import app.ui.coin.drawable.ResourceProvider;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

import io.reactivex.disposables.Disposable;

/**
 * Base of the send part's fee presenters (another build's base presenter): the app's repositories,
 * navigator and resources that their constructors take from the app component, and their
 * subscriptions, which end with the presenter.
 */
public abstract class BasePresenter<V> extends app.base.mvp.BasePresenter<V> {

    public WalletRepository walletRepository;
    public android.content.Context navigator;
    public ProfileRepository userRepository;
    public ResourceProvider resourceProvider;
    /** What other builds' presenters take from the app component and keep: preferences, cache, storage. */
    public Object store, cache, feeRepository, logger, remoteConfig, errorTracker, mainScheduler, feeSource, gasSource, priceSource,
            feeUseCase, settingsUseCase, syncUseCase, gson, appResources,
            preferences, settingsStore, networkGateway, cacheStore, appState;
    public app.analytics.AnalyticsTracker analyticsTracker;
    public ResourceProvider resourceGateway;
    /** The view state, under the name that these presenters and their listeners read. */
    public V C;
    /** The same view state, under another name that these presenters read. */
    public V presenter;

    protected BasePresenter() {
        this.C = view;
        this.presenter = view;
    }

    @Override
    public void setViewState(MvpViewState<MvpView> viewState) {
        super.setViewState(viewState);
        this.C = view;
        this.presenter = view;
    }

    /** The app's analytics tracker, under the name some of these presenters' screens call. */
    public app.analytics.AnalyticsTracker analytics() {
        return getAnalytics();
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addViewDisposable(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addAttachDisposable(Disposable disposable) {
        addDisposable(disposable);
    }
}

package app.base.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's presenters. {@code view} is the presenter's view state, which hands each
 * command on to the attached views; the subscriptions added here end when the presenter does.
 */
public abstract class BasePresenter<V> extends b.c.a.d<MvpView> {

    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The same disposables, under the name that some presenters use. */
    public final CompositeDisposable compositeDisposable = disposables;
    /** The view state under the name that presenters of another version of the app read. */
    public V viewState;
    /** The view state as the presenter's view type, under MvpPresenter's short name (the stand-in's C is an MvpView). */
    public V C;
    /**
     * What presenters of another version of the app take from the component and keep (router,
     * resources, error handler, analytics, schedulers, prefs, repository): each sets its own.
     */
    public Object router, resourceManager, errorHandler, schedulers, prefsHolder, repository, resources;
    /** As the base screen's (BaseActivity's) objects, under the names that those presenters set. */
    public Object appStorage, localStorage, lockStore, session;
    /** And the notification, storage, session and wallet objects that they set. */
    public Object notificationUseCase, storage, sessionUseCase, walletUseCase;
    /** And the event bus that they set. */
    public Object eventBus;
    /** The app's analytics tracker, for the presenter's screen and its listeners. */
    public app.analytics.AnalyticsTracker analytics = com.dordeza.android.App.getAppComponent().analyticsTracker.get();

    /** Moxy binds the view state in MvpPresenter's constructor, without calling setViewState. */
    @SuppressWarnings("unchecked")
    protected BasePresenter() {
        this.view = (V) getViewState();
        this.viewState = view;
        this.C = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setViewState(MvpViewState<MvpView> viewState) {
        super.setViewState(viewState);
        this.view = (V) viewState;
        this.viewState = view;
        this.C = view;
    }

    public app.analytics.AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}

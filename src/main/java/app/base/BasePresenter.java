package app.base;

import com.arellomobile.mvp.MvpView;

import io.reactivex.disposables.Disposable;

/**
 * The presenter base of the sell amount screen (app.wallet.sell.SellPresenter), written from its
 * calls: app.base.mvp.BasePresenter's view state and disposables, the objects the presenter keeps
 * (schedulers, the user id use case, the app's settings), its subscriptions, and onViewAttached,
 * onStart/onStop (also the withdraw currency list's presenter, app.currency.search),
 * which follow the screen: Moxy attaches the view when the screen starts and detaches it when it
 * stops; and refresh, which the market rates block's presenter overrides, run at the first attach.
 */
public abstract class BasePresenter<V> extends app.base.mvp.BasePresenter<V> {
    public app.ui.SchedulerProvider scheduler;
    public app.credential.UserIdSource userIdUseCase;
    public app.ui.AppSettings settings;
    /** The withdraw processing presenter's (app.trade.fee): the sell gateway it keeps. */
    public Object gateway;

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(MvpView view) {
        attachView((V) view);
        onViewAttached();
        onStart();
    }

    public void attachView(V view) {
        super.attachView((MvpView) view);
    }

    @Override
    public void detachView(MvpView view) {
        onStop();
        super.detachView(view);
    }

    public void onViewAttached() {
    }

    /** Moxy's first attach (onFirstViewAttach) runs the presenter's refresh, its first sync. */
    @Override
    public void d() {
        refresh();
    }

    /** The sync that a pull runs again (the market's rates block: its top five and watchlist). */
    public void refresh() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}

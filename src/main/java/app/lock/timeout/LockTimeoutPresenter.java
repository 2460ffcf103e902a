/*
 * Drives the timeout screen from a stream of lock states. The constructor takes the analytics
 * tracker, the gateways and the schedulers from the application component. Each attachView builds
 * a Single from TimeoutDataCallable, expands it with LockTimeoutMapper into an Observable, and
 * hands each state to TimeoutEventConsumer on the main thread.
 */
package app.lock.timeout;

import app.device.lock.usecase.LockTimeoutMapper;
import app.device.lock.usecase.LockTimeoutUseCase;
import app.device.lock.usecase.TimeoutDataCallable;
import app.di.AppComponent;
import app.base.mvp.BasePresenter;
import com.arellomobile.mvp.MvpView;

import com.dordeza.android.App;

import io.reactivex.Observable;
import io.reactivex.Single;

import r0.s.c.j;

public final class LockTimeoutPresenter extends BasePresenter<LockTimeoutView> {
    public LockTimeoutUseCase observeTimeoutUseCase;
    public app.analytics.AnalyticsTracker analytics;

    public LockTimeoutPresenter() {
        AppComponent component = (AppComponent) App.getAppComponent();
        this.analytics = component.analyticsTracker.get();
        this.observeTimeoutUseCase = new LockTimeoutUseCase(component.generalGateway.get(), component.deviceGateway.get(), component.schedulers.get());
    }

    @Override // com.arellomobile.mvp.MvpPresenter
    public void attachView(MvpView mvpView) {
        super.attachView((LockTimeoutView) mvpView);
        LockTimeoutUseCase lockTimeoutUseCase = this.observeTimeoutUseCase;
        if (lockTimeoutUseCase != null) {
            Single timeoutData = Single.fromCallable(new TimeoutDataCallable<>(lockTimeoutUseCase));
            j.d(timeoutData, "Single.fromCallable {\n  \u2026tTime, timeoutTime)\n    }");
            // The whole chain subscribes on the use case's io scheduler, while observeOn below
            // moves delivery to the main thread, where the view may be touched.
            Observable observable = timeoutData.flatMapObservable(new LockTimeoutMapper<>(lockTimeoutUseCase)).subscribeOn(lockTimeoutUseCase.scheduler.io());
            j.d(observable, "getTimeoutData()\n       \u2026bscribeOn(scheduler.io())");
            // Only onNext is handled here; errors go to RxJava's missing-error consumer, and
            // completion does nothing.
            io.reactivex.disposables.Disposable disposable = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TimeoutEventConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            j.d(disposable, "observeCurrentLockTimeou\u2026      }\n                }");
            // Kept through addDisposable so the subscription is tracked by the base presenter.
            addDisposable(disposable);
            return;
        }
        j.k("observeCurrentLockTimeoutUseCase");
        throw null;
    }
}

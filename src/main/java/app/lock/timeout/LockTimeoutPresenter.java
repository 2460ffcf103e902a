package app.lock.timeout;

import app.prefs.PrefsHolder;
import app.device.lock.usecase.LockTimeoutMapper;
import app.device.lock.usecase.LockTimeoutUseCase;
import app.device.lock.usecase.TimeoutDataCallable;
import app.di.AppComponent;
import app.main.core.presentation.base.mvp.BasePresenter;

import com.dordeza.android.App;

import o0.b.e0.e.f.i;
import o0.b.p;

import r0.s.c.j;

/**
 * Drives the lockout countdown screen from LockTimeoutUseCase.
 */
public final class LockTimeoutPresenter extends BasePresenter {
    public LockTimeoutUseCase observeTimeoutUseCase;

    /**
     * The binder creates this presenter with no arguments, so its dependencies are pulled from the
     * app component here.
     */
    public LockTimeoutPresenter() {
        AppComponent component = (AppComponent) App.getComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        this.lockStorage = component.lockStorageProvider.get();
        this.lockRepository = component.lockRepository();
        this.lockSettings = component.lockSettingsProvider.get();
        this.walletRepository = component.walletRepositoryProvider.get();
        this.observeTimeoutUseCase = new LockTimeoutUseCase(component.generalGatewayProvider.get(), component.sharedPreferencesStoreProvider.get(), component.clockProvider.get());
    }

    @Override // b.c.a.d
    public void a(b.c.a.f mvpView) {
        super.a((LockTimeoutView) mvpView);
        LockTimeoutUseCase lockTimeoutUseCase = this.observeTimeoutUseCase;
        if (lockTimeoutUseCase != null) {
            // Timeout data is read through TimeoutDataCallable and mapped to lock states by
            // LockTimeoutMapper, with the read running on the use case's io scheduler.
            i timeoutData = new i<>(new TimeoutDataCallable<>(lockTimeoutUseCase));
            j.d(timeoutData, "Single.fromCallable {\n  \u2026tTime, timeoutTime)\n    }");
            p observable = new o0.b.e0.e.d.c<>(timeoutData, new LockTimeoutMapper<>(lockTimeoutUseCase)).r(lockTimeoutUseCase.scheduler.io());
            j.d(observable, "getTimeoutData()\n       \u2026bscribeOn(scheduler.io())");
            o0.b.b0.c disposable = observable.n(o0.b.a0.a.a.a()).p(new TimeoutEventConsumer<>(this), o0.b.e0.b.a.e, o0.b.e0.b.a.c, o0.b.e0.b.a.d);
            j.d(disposable, "observeCurrentLockTimeou\u2026      }\n                }");
            // Registered with the presenter so the subscription is released along with it.
            addDisposable(disposable);
            return;
        }
        j.k("observeCurrentLockTimeoutUseCase");
        throw null;
    }
}

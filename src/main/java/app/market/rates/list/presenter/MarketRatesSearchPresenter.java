/*
 * Presenter for the rates search field. The constructor takes its dependencies from the app
 * component and creates a subject for query text. d subscribes to the subject and drops any query
 * followed by another within 300 ms on the computation scheduler. Each remaining query passes
 * through SearchQueryTransformer and then SearchQueryConsumer, which calls showSearchQuery on the
 * view. For example, typing "b", "bt" and "btc" less than 300 ms apart emits only "btc", 300 ms
 * after the last keystroke.
 */
package app.market.rates.list.presenter;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import r0.s.c.j;

public final class MarketRatesSearchPresenter extends BasePresenter<SearchQueryView> {
    /**
     * A PublishSubject only sends values to current subscribers, so anything sent before d
     * subscribes is lost.
     */
    public final io.reactivex.subjects.PublishSubject<String> searchSubject;

    public MarketRatesSearchPresenter() {
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        this.errorHandler = component.errorHandlerProvider.get();
        this.resourceManager = component.getResourceManager();
        this.router = component.routerProvider.get();
        this.schedulers = component.schedulersProvider.get();
        io.reactivex.subjects.PublishSubject<String> subject = io.reactivex.subjects.PublishSubject.create();
        j.d(subject, "PublishSubject.create<String>()");
        this.searchSubject = subject;
    }

    @Override
    public void d() {
        // ON_ERROR_MISSING passes any upstream error to RxJava's global error handler instead of
        // handling it here.
        Observable<String> pVar = this.searchSubject;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(pVar);
        // Debounce typed queries before forwarding them to the view
        io.reactivex.disposables.Disposable disposable = pVar.debounce(300L, timeUnit, io.reactivex.schedulers.Schedulers.computation()).compose(SearchQueryTransformer.INSTANCE)
                .subscribe(new SearchQueryConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        j.d(disposable, "mSearchSubject\n         \u2026.showSearchQuery(query) }");
        AppExtensionsKt.addToComposite(disposable, this.disposables);
    }
}

package app.market.rates.list.presenter;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import o0.b.p;

import r0.s.c.j;

public final class MarketRatesSearchPresenter extends BasePresenter<SearchQueryView> {
    /**
     * Final and created once, so d always subscribes to the same subject.
     */
    public final o0.b.i0.b_2<String> searchSubject;

    public MarketRatesSearchPresenter() {
        // All dependencies come from the application component, not from constructor arguments.
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        this.errorHandler = component.errorHandlerProvider.get();
        this.resourceManager = component.resourceManager();
        this.router = component.routerProvider.get();
        this.schedulers = component.schedulersProvider.get();
        o0.b.i0.b_2<String> subject = new o0.b.i0.b_2<>();
        j.d(subject, "PublishSubject.create<String>()");
        this.searchSubject = subject;
    }

    @Override
    public void d() {
        // A query is forwarded only after 300 ms pass with no newer one. Typing "b", "bt", "btc"
        // 100 ms apart yields just "btc".
        p<String> pVar = this.searchSubject;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(pVar);
        // Debounce typed queries before forwarding them to the view
        o0.b.b0.c disposable = pVar.g(300L, timeUnit, o0.b.h0.a.b_5).e(SearchQueryTransformer.INSTANCE)
                .p(new SearchQueryConsumer<>(this), o0.b.e0.b.a.e, o0.b.e0.b.a.c, o0.b.e0.b.a.d);
        j.d(disposable, "mSearchSubject\n         \u2026.showSearchQuery(query) }");
        // Kept in disposables with the presenter's other subscriptions.
        AppExtensionsKt.addToComposite(disposable, this.disposables);
    }
}

/*
 * Presents one exchange transaction's progress and keeps it current. The constructor stores the
 * given exchange and stage and pulls its collaborators from the application component. a(view)
 * subscribes to updates for the exchange's id, and each non-empty update reaches updateExchange on
 * the main thread, which stores the new transaction and redraws the view; d() redraws from the
 * stored one. Those subscriptions live in viewDisposables, which detachView clears before
 * delegating.
 */
package app.exchange.details;

import app.base.mvp.BasePresenter;
import app.wallet.core.di.component.DaggerAppComponent;
import app.exchange2.ExchangeTransaction;
import app.exchange.model3.ExchangeStatus;
import app.exchange.transactions.GetExchangeTransactionUseCase;
import app.exchange.model.ExchangeStage;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import r0.s.c.j;

public final class ExchangeTransactionPresenter extends BasePresenter<ExchangeDetailsView> {

    public GetExchangeTransactionUseCase getExchangeTransactionUseCase;
    public ExchangeTransaction exchange;
    /**
     * Stage given to the constructor and passed with each in-progress redraw.
     */
    public ExchangeStage launchType;

    public ExchangeTransactionPresenter(ExchangeTransaction exchange, ExchangeStage launchType) {
        j.e(exchange, "exchange");
        j.e(launchType, "launchType");
        this.exchange = exchange;
        this.launchType = launchType;
        DaggerAppComponent component = (DaggerAppComponent) App.getAppComponent();
        component.prefsHolderProvider.get();
        analytics = component.analyticsProvider.get();
        errorHandler = component.errorHandler();
        resources = component.resourcesProvider.get();
        schedulers = component.schedulersProvider.get();
        // The use case wraps the exchange repository; its gateway is the source a(...) subscribes
        // to.
        getExchangeTransactionUseCase = new GetExchangeTransactionUseCase(component.exchangeRepositoryProvider.get());
    }

    /** What follows the stored exchange while a view is attached; cleared when the view detaches. */
    public final io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void detachView(com.arellomobile.mvp.MvpView view) {
        // Disposing before super.detachView keeps a late update from reaching a view that is being
        // detached.
        viewDisposables.clear();
        super.detachView(view);
    }

    @Override
    public void a(com.arellomobile.mvp.MvpView exchangeDetailsView) {
        super.a(exchangeDetailsView);
        GetExchangeTransactionUseCase useCase = this.getExchangeTransactionUseCase;
        if (useCase == null) {
            j.k("getExchangeTransactionUseCase");
            throw null;
        }
        // Keeps the shown exchange in sync with updates of the stored transaction
        io.reactivex.disposables.Disposable subscription = useCase.gateway.getOrderDetails(this.exchange.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExchangeUpdateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(subscription, "getExchangeTransactionUs…changeTransaction(it) } }");
        AppExtensionsKt.addToComposite(subscription, this.viewDisposables);
    }

    @Override
    public void d() {
        updateExchange(this.exchange);
    }

    /**
     * Example: an update with status FINISHED shows the info and then the complete view; any other
     * status shows the info and then the in-progress view with the original launchType.
     */
    public final void updateExchange(ExchangeTransaction exchange) {
        this.exchange = exchange;
        ((ExchangeDetailsView) this.C).showExchangeInfo(exchange);
        if (exchange.status == ExchangeStatus.FINISHED) {
            ((ExchangeDetailsView) this.C).showExchangeCompleteView(exchange);
        } else {
            ((ExchangeDetailsView) this.C).showExchangeInProgressView(exchange, this.launchType);
        }
    }
}

/*
 * Drives the exchange details screen from a single ExchangeTransaction. The constructor pulls its
 * dependencies from the app component. a(view) subscribes to order details for the stored exchange
 * id and hands each result to showExchange through ExchangeTransactionConsumer, while d() renders
 * the stored exchange directly. showExchange replaces the stored exchange, computes the displayed
 * rate, picks a progress step from the status, and then either requests an explorer name or hides
 * the link. The order-details subscription is kept in viewDisposables and cleared when the view
 * detaches.
 */
package app.exchange.view;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.exchange.model.ExchangeStage;
import app.exchange.transactions.GetExchangeTransactionUseCase;
import app.exchange2.ExchangeTransaction;
import app.transfer.AssetExplorerLinks;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Asset;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public final class ExchangePresenter extends BasePresenter<ExchangeView> {
    /**
     * Replaced by every showExchange call, so d() and later a(view) calls use the most recently
     * received transaction.
     */
    public ExchangeTransaction exchange;
    /**
     * Passed unchanged as the first argument of every showExchangeInfo call.
     */
    public ExchangeStage launchType;
    public GetExchangeTransactionUseCase getExchangeTransactionUseCase;
    public AssetExplorerLinks blockExplorer;

    public ExchangePresenter(ExchangeTransaction exchange, ExchangeStage launchType) {
        this.exchange = exchange;
        this.launchType = launchType;

        // Needs App.getAppComponent() to return a component when the presenter is built. A null
        // would throw NullPointerException at the first provider access.
        AppComponent component = (AppComponent) App.getAppComponent();
        component.prefsHolderProvider.get();
        notificationUseCase = component.notificationUseCaseProvider.get();

        // a(view) reads this use case's gateway field directly rather than going through a
        // use-case method.
        this.getExchangeTransactionUseCase = new GetExchangeTransactionUseCase(component.exchangeGatewayProvider.get());
        this.blockExplorer = new AssetExplorerLinks();
    }

    /** What follows the stored exchange while a view is attached; cleared when the view detaches. */
    public final io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void detachView(com.arellomobile.mvp.MvpView view) {
        // Cleared before the superclass detaches the view, so the order-details subscription stops
        // first. Unlike dispose, clear leaves the container usable for the next attach.
        viewDisposables.clear();
        super.detachView(view);
    }

    @Override
    public void a(com.arellomobile.mvp.MvpView view) {
        super.a((ExchangeView) view);
        String id = exchange.id;
        // Fetches by the stored id. Results are observed on the Android main thread and go to
        // ExchangeTransactionConsumer, which ignores empty Optionals. RequestMax requests an
        // unbounded number of items.
        io.reactivex.disposables.Disposable disposable = getExchangeTransactionUseCase.gateway.getOrderDetails(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExchangeTransactionConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        AppExtensionsKt.addTo(disposable, viewDisposables);
    }

    @Override
    public void d() {
        // Renders the stored exchange with no new fetch.
        showExchange(exchange);
    }

    public final void showExchange(ExchangeTransaction exchange) {
        // Stored first, so the presenter's state matches what is about to be shown.
        this.exchange = exchange;
        // The rate is income divided by outcome to 12 decimal places, rounded away from zero. For
        // example, income 1 and outcome 3 give 0.333333333334, and income 3 and outcome 2 give
        // 1.500000000000. A zero outcome yields BigDecimal.ZERO instead of the ArithmeticException
        // that dividing by zero would throw.
        BigDecimal rate = exchange.outcomeAmount.compareTo(BigDecimal.ZERO) == 0
                ? BigDecimal.ZERO
                : exchange.incomeAmount.divide(exchange.outcomeAmount, 12, BigDecimal.ROUND_UP);
        ExchangeView view = (ExchangeView) C;
        view.showExchangeInfo(launchType, exchange.titleStatus, rate, exchange.outcomeCurrency, exchange.incomeCurrency);

        // Show the progress step that matches the status ordinal; other statuses show none
        switch (exchange.status.ordinal()) {
            // Confirming is labelled with the outcome currency, while sending (case 4) uses the
            // income currency. The case numbers depend on the declaration order of the status
            // enum, so reordering its constants changes which step is shown.
            case 0:
            case 1:
            case 2:
                ((ExchangeView) C).showExchangeProgressConfirming(exchange.outcomeCurrency);
                break;
            case 3:
                ((ExchangeView) C).showExchangeProgressExchanging();
                break;
            case 4:
                ((ExchangeView) C).showExchangeProgressSending(exchange.incomeCurrency);
                break;
            case 6:
                ((ExchangeView) C).showExchangeProgressFailed();
                break;
            case 9:
                ((ExchangeView) C).showExchangeProgressHold();
                break;
            default:
                break;
        }

        Asset asset = exchange.asset;
        // A non-null asset starts an explorer-name lookup whose result becomes the link label; a
        // null asset hides the link instead.
        if (asset != null) {
            io.reactivex.disposables.Disposable disposable = blockExplorer.fetchExplorerName(asset).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    String name = (String) value;
                    ExchangeView exchangeView = (ExchangeView) ExchangePresenter.this.C;
                    exchangeView.showViewOnLinkName(name);
                }
            }, Functions.ON_ERROR_MISSING);
            // Added to disposables rather than viewDisposables, so the clear in detachView does
            // not stop this lookup.
            AppExtensionsKt.addTo(disposable, disposables);
        } else {
            ((ExchangeView) C).hideViewOnLink();
        }
    }
}

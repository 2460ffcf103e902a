package app.exchange.view;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.exchange.model.ExchangeStage;
import app.exchange.transactions.GetExchangeTransactionUseCase;
import app.exchange2.ExchangeTransaction;
import app.transfer.AssetExplorerLinks;
import app.util.rx.RxExtensionsKt;
import app.wallet.model2.Asset;

import com.dordeza.android.App;

import java.math.BigDecimal;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

/**
 * Renders an ExchangeTransaction and subscribes to the gateway's stream for its id while a view is
 * attached.
 */
public final class ExchangePresenter extends BasePresenter {
    public ExchangeTransaction exchange;
    public ExchangeStage launchType;
    public GetExchangeTransactionUseCase getExchangeTransactionUseCase;
    public AssetExplorerLinks blockExplorer;

    public ExchangePresenter(ExchangeTransaction exchange, ExchangeStage launchType) {
        this.exchange = exchange;
        this.launchType = launchType;

        AppComponent component = (AppComponent) App.getAppComponent();
        component.prefsHolderProvider.get();
        notificationUseCase = component.notificationUseCaseProvider.get();
        exchangeDataSource = component.getExchangeDataSource();
        transactionMapper = component.transactionMapperProvider.get();
        exchangeStatusUseCase = component.exchangeStatusUseCaseProvider.get();

        this.getExchangeTransactionUseCase = new GetExchangeTransactionUseCase(component.exchangeGatewayProvider.get());
        this.blockExplorer = new AssetExplorerLinks();
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView((ExchangeView) view);
        String id = exchange.id;
        Disposable disposable = getExchangeTransactionUseCase.gateway.getExchangeTransaction(id)
                .q(o0.b.a0.a.a.a())
                .r(new ExchangeTransactionConsumer<>(this), o0.b.e0.b.a.e, o0.b.e0.b.a.c, RequestMax.INSTANCE);
        // Held in viewDisposables, which is separate from the explorer-name subscriptions kept in
        // disposables.
        RxExtensionsKt.addTo(disposable, viewDisposables);
    }

    @Override
    public void onFirstViewAttach() {
        showExchange(exchange);
    }

    public final void showExchange(ExchangeTransaction exchange) {
        this.exchange = exchange;
        // The rate is income divided by outcome at 12 decimals, rounded away from zero, so 1 / 3
        // gives 0.333333333334. A zero outcome yields zero instead of an ArithmeticException.
        BigDecimal rate = exchange.outcomeAmount.compareTo(BigDecimal.ZERO) == 0
                ? BigDecimal.ZERO
                : exchange.incomeAmount.divide(exchange.outcomeAmount, 12, BigDecimal.ROUND_UP);
        ExchangeView view = (ExchangeView) view;
        view.showExchangeInfo(launchType, exchange.titleStatus, rate, exchange.outcomeCurrency, exchange.incomeCurrency);

        // Show the progress step that matches the status ordinal; other statuses show none
        switch (exchange.status.ordinal()) {
            // These cases depend on enum declaration order, so inserting or reordering status
            // constants changes which step is shown.
            case 0:
            case 1:
            case 2:
                ((ExchangeView) view).showExchangeProgressConfirming(exchange.outcomeCurrency);
                break;
            case 3:
                ((ExchangeView) view).showExchangeProgressExchanging();
                break;
            case 4:
                ((ExchangeView) view).showExchangeProgressSending(exchange.incomeCurrency);
                break;
            case 6:
                ((ExchangeView) view).showExchangeProgressFailed();
                break;
            case 9:
                ((ExchangeView) view).showExchangeProgressHold();
                break;
            default:
                break;
        }

        Asset asset = exchange.asset;
        // Each call with an asset adds one more subscription to disposables; without an asset the
        // link is hidden.
        if (asset != null) {
            Disposable disposable = blockExplorer.getBlockExplorerName(asset).o(new Consumer() {
                @Override
                public void c(Object value) {
                    String name = (String) value;
                    ExchangeView exchangeView = (ExchangeView) ExchangePresenter.this.view;
                    exchangeView.showViewOnLinkName(name);
                }
            }, o0.b.e0.b.a.e);
            RxExtensionsKt.addTo(disposable, disposables);
        } else {
            ((ExchangeView) view).hideViewOnLink();
        }
    }
}

/*
 * Holds one sell transaction, shows it to each view passed to a(...), and in d() fetches it again
 * by id. Dependencies come from the application component. When the fetch returns a transaction,
 * TransactionLoadedConsumer stores it and shows it; ErrorLogConsumer only prints fetch errors.
 */
package app.trade.sell;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.sell.usecase.GetSellOrderUseCase;
import app.transfer.SupportEmailIntentUseCase;
import app.wallet.sell2.SellTransaction;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

public final class SellTransactionPresenter extends BasePresenter {
    public SupportEmailIntentUseCase dataLoader;
    public GetSellOrderUseCase getSellTransactionUseCase;
    public SellTransaction sellTransaction;

    public SellTransactionPresenter(SellTransaction sellTransaction2) {
        j.e(sellTransaction2, "sellTransaction");
        this.sellTransaction = sellTransaction2;
        // App.getAppComponent() must already return an AppComponent here, because the constructor
        // reads its providers directly.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        appComponent.walletUseCaseProvider.get();
        this.appStorage = appComponent.appStorageProvider.get();
        this.analytics = appComponent.analyticsProvider.get();
        this.getSellTransactionUseCase = appComponent.provideGetSellTransactionUseCase();
        this.dataLoader = appComponent.provideSupportEmailIntentUseCase();
    }

    // Shows the current transaction whenever a view attaches
    @Override
    public void a(com.arellomobile.mvp.MvpView mvpView) {
        super.a((SellTransactionView) mvpView);
        ((SellTransactionView) this.view).showFiatTransaction(this.sellTransaction);
    }

    // Reloads the transaction when the first view attaches
    @Override
    public void d() {
        // Only the id is sent; until the result arrives, the view shows the transaction given to
        // the constructor.
        String str = this.sellTransaction.id;
        GetSellOrderUseCase serviceUseCase = this.getSellTransactionUseCase;
        if (serviceUseCase != null) {
            // Results are observed on the Android main thread, and RequestMax asks the Flowable
            // for an unbounded number of items.
            io.reactivex.disposables.Disposable r = serviceUseCase.getSellOrder(str).observeOn(AndroidSchedulers.mainThread()).subscribe(new TransactionLoadedConsumer<>(this), ErrorLogConsumer.INSTANCE, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
            j.d(r, "getSellTransactionUseCas\u2026      }\n                }");
            addDisposable(r);
            return;
        }
        // Reached only when the use case is null; an exception then ends the method.
        j.k("getSellTransactionUseCase");
        throw null;
    }
}

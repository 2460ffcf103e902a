/*
 * Presents one stake transaction on the transaction details screen. Attaching a view renders the
 * current transaction. For a TonTransaction, d() also shows the preloader and requests pool info
 * by hash, and StakeLoadConsumer then swaps in the loaded transaction and renders it again.
 * Rendering shows the TON transaction and then looks up its block explorer name, which
 * StakeNameConsumer passes to the view. Subscriptions are kept in the presenter's disposables.
 */
package app.stake.ui;

import com.dordeza.android.App;

import app.base.presenter.BasePresenter;
import app.di.AppComponent;
import app.analytics.AppExtensionsKt;
import app.transfer.AssetExplorerLinks;
import app.transfer.SupportEmailIntentUseCase;
import app.transfer.TransactionExplorerNameCallable;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import app.ton.briverix.GatewayHolder;
import r0.s.c.j;

public final class StakeTransactionPresenter extends BasePresenter<TransactionView> {
    public AssetExplorerLinks blockExplorer;
    public SupportEmailIntentUseCase explorerClient;
    public Transaction transaction;
    public GatewayHolder tonTransactionUseCase;
    public Object resourceProvider, networkChecker;

    public StakeTransactionPresenter(Transaction transaction) {
        this.transaction = transaction;
        AppComponent component = (AppComponent) App.getAppComponent();
        component.sessionProvider.get();
        this.analytics = component.analyticsProvider.get();
        this.resourceProvider = component.provideResourceProvider();
        this.networkChecker = component.networkCheckerProvider.get();
        this.prefsHolder = component.prefsHolderProvider.get();
        this.blockExplorer = new AssetExplorerLinks();
        this.explorerClient = component.provideSupportEmailIntentUseCase();
        // The TON gateway is wrapped in a new GatewayHolder; d() calls getPoolInfo on that
        // holder's gateway field.
        this.tonTransactionUseCase = new GatewayHolder(component.tonGateway.get());
    }

    @Override
    public void attachView(com.arellomobile.mvp.MvpView mvpView) {
        super.attachView(mvpView);
        // Rendering again on every attach lets a recreated view show the transaction without
        // waiting for a reload; each attach also starts a new explorer-name lookup.
        showTransaction$default(this, this.transaction, null, 2);
    }

    @Override
    public void d() {
        Transaction transaction = this.transaction;
        // Only TON transactions are reloaded; for any other type, or for null, d() does nothing.
        if (transaction != null && (transaction instanceof TonTransaction)) {
            TonTransaction tonTransaction = (TonTransaction) transaction;
            ((TransactionView) this.C).showPreloader();
            GatewayHolder tonGatewayHolder = this.tonTransactionUseCase;
            if (tonGatewayHolder != null) {
                String hash = tonTransaction.hash;
                j.e(hash, "hash");
                // The four-argument subscribe ignores completion and requests all items without
                // limit, and results are delivered on the main thread.
                io.reactivex.disposables.Disposable subscribe = tonGatewayHolder.gateway.getPoolInfo(hash).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StakeLoadConsumer<>(this), new StakeTransactionErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
                j.d(subscribe, "getTonTransaction(transa\u2026tackTrace()\n            }");
                AppExtensionsKt.addToComposite(subscribe, this.disposables);
                return;
            }
            j.k("getTonTransaction");
            throw null;
        }
    }

    public static void showTransaction$default(StakeTransactionPresenter stakeTransactionPresenter, Transaction transaction, CpuInfo cpuInfo, int mask) {
        int cpuInfoDefault = mask & 2;
        // The argument replaces the stored transaction first, so passing null clears it and
        // renders nothing.
        stakeTransactionPresenter.transaction = transaction;
        if (transaction != null) {
            if (transaction instanceof TonTransaction) {
                ((TransactionView) stakeTransactionPresenter.view).showTonTransaction((TonTransaction) transaction);
                Transaction transaction2 = stakeTransactionPresenter.transaction;
                if (transaction2 != null) {
                    AssetExplorerLinks assetExplorerLinks = stakeTransactionPresenter.blockExplorer;
                    if (assetExplorerLinks != null) {
                        j.e(transaction2, "transaction");
                        TransactionExplorerNameCallable nameCallable = new TransactionExplorerNameCallable<>(transaction2);
                        // Single.fromCallable with no subscribeOn runs the callable synchronously
                        // on the calling thread when it is subscribed.
                        io.reactivex.Single getBlockExplorerName = io.reactivex.Single.fromCallable(nameCallable);
                        j.d(getBlockExplorerName, "Single.fromCallable {\n  \u2026\"\n            }\n        }");
                        io.reactivex.disposables.Disposable subscribe = getBlockExplorerName.subscribe(new StakeNameConsumer<>(stakeTransactionPresenter), StackTraceLogger.INSTANCE);
                        j.d(subscribe, "blockExplorer.getBlockEx\u2026Trace()\n                }");
                        stakeTransactionPresenter.addDisposable(subscribe);
                        return;
                    }
                    j.k("blockExplorer");
                    throw null;
                }
                return;
            }
            // Any non-TON transaction fails here; because attachView calls this method, such a
            // transaction makes attaching the view throw.
            throw new IllegalStateException("unknown tx");
        }
    }
}

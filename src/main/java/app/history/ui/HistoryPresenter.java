/*
 * Loads one wallet's transaction history and passes it to the view, grouped under date headers. On
 * attach, a(view) picks a single history stream from historyCache by the wallet's concrete type
 * and also subscribes to the sync manager's progress. Both streams are delivered on the Android
 * main thread to consumer objects built around this presenter. showGroupedHistory stores the
 * latest list in transactions and then shows either an empty message or the grouped list, unless
 * the wallet is still syncing with no last update. d() shows the loading state under that same
 * test, so the two methods agree on when history is held back.
 */
package app.history.ui;

import app.base.mvp.BasePresenter;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.XdcWallet;
import app.history.TransactionSource;
import app.history.entry.HistoryDateEntry;
import app.history.entry.HistoryEntry;
import app.di.AppComponent;

import com.dordeza.android.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * One presenter serves one wallet, which may be null; with a null wallet, attaching observes only
 * sync progress.
 */
public final class HistoryPresenter extends BasePresenter<HistoryView> {
    public final Coin wallet;
    /**
     * Source of the per-wallet history streams chosen in a(view).
     */
    public TransactionSource historyCache;
    public WalletSyncManager syncManager;
    /**
     * Holds the latest list given to showGroupedHistory, saved even when display is held back; it
     * starts as an empty list, not null.
     */
    public List<? extends HistoryEntry> transactions;
    /** The settings another version's presenters keep; this one does not read them. */
    public Object settings;

    public HistoryPresenter(Coin wallet) {
        this.wallet = wallet;
        // Dependencies are pulled from the application component, and the cast throws
        // ClassCastException if getAppComponent() returns another type.
        AppComponent component = (AppComponent) App.getAppComponent();
        // the instance is obtained but not kept
        component.preferenceStore.get();
        resourceManager = component.resourceManagerProvider.get();
        errorHandler = component.errorHandler();
        settings = component.settingsProvider.get();
        analytics = component.analyticsProvider.get();
        historyCache = component.transactionSourceProvider.get();
        // the instance is obtained but not kept
        component.generalGatewayProvider.get();
        syncManager = component.syncManagerProvider.get();
        transactions = Collections.emptyList();
    }

    public static final void showGroupedHistory(HistoryPresenter presenter, List<? extends HistoryEntry> list) {
        presenter.transactions = list;
        Coin wallet = presenter.wallet;
        // Display is skipped only when all three hold: a wallet exists, it reports no last update,
        // and the sync manager says it is syncing.
        if (wallet != null && !wallet.hasLastUpdated()) {
            if (presenter.syncManager.isSyncing(presenter.wallet)) {
                return;
            }
        }
        // An empty list goes straight to the empty-history message, and no headers are built.
        if (list.isEmpty()) {
            ((HistoryView) presenter.C).showEmptyHistoryMessage();
        } else {
            ArrayList<HistoryEntry> items = new ArrayList<>();
            // Days follow the device's default locale and time zone, so entries are grouped by
            // local calendar day.
            SimpleDateFormat format = new SimpleDateFormat("d MMM, yyyy", Locale.getDefault());
            // each item is preceded by a date header, added once per distinct date
            for (HistoryEntry item : list) {
                // getSortDate() is read as epoch milliseconds, as Date(long) expects.
                String date = format.format(new Date(item.getSortDate()));
                HistoryEntry header = null;
                // A linear search over everything added so far, so the work grows with the square
                // of the list size; headers match on the formatted string alone.
                for (HistoryEntry existing : items) {
                    if (existing instanceof HistoryDateEntry && Objects.equals(((HistoryDateEntry) existing).date, date)) {
                        header = existing;
                        break;
                    }
                }
                // Entries keep input order, and a header is added only the first time its day
                // appears. Entries A and B on day D1 followed by C on D2 give [header D1, A, B,
                // header D2, C]. A later entry whose day already has a header is appended at the
                // end, not beside that header, so groups stay together only when the input is
                // ordered by date.
                if (header == null) {
                    items.add(new HistoryDateEntry(0L, date, 1));
                }
                items.add(item);
            }
            ((HistoryView) presenter.C).showHistory(items);
        }
    }

    @Override
    public void a(com.arellomobile.mvp.MvpView view) {
        HistoryView historyView = (HistoryView) view;
        // RxJava's RequestMax requests Long.MAX_VALUE on subscribe, so each stream below is
        // consumed unbounded.
        RequestMax requestMax = RequestMax.INSTANCE;
        super.a(historyView);
        // The previous view's subscriptions end here, so a view attached again gets one set.
        disposables.clear();
        // The type checks run in order and the first match wins. Each branch observes on the main
        // thread with its own list consumer and the shared error consumer, and completion runs an
        // empty action.
        Coin wallet = this.wallet;
        if (wallet != null) {
            if (wallet instanceof BtcWallet) {
                BtcWallet btcWallet = (BtcWallet) wallet;
                Disposable disposable = historyCache.getBtcHistory(btcWallet).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer1<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EthWallet) {
                // The Ethereum query gets only the wallet's accountIndex.
                int chainId = ((EthWallet) wallet).accountIndex;
                Disposable disposable = historyCache.getEthHistory(chainId).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer2<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EthToken) {
                // Token history is queried by contract address, accountIndex and the coin's short
                // name.
                EthToken tokenWallet = (EthToken) wallet;
                String contractAddress = tokenWallet.contractAddress;
                int chainId = tokenWallet.accountIndex;
                String symbol = wallet.getShortName();
                Disposable disposable = historyCache.getEthTokenHistory(contractAddress, chainId, symbol).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer3<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EosWallet) {
                Disposable disposable = historyCache.getEosHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer4<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof ElbeVik) {
                String contract = ((ElbeVik) wallet).contract;
                String symbol = wallet.getShortName();
                Disposable disposable = historyCache.getElbeVikHistory(contract, symbol).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer5<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof BchWallet) {
                // This branch and the ones after it pass no wallet data to the cache, except the
                // ElbeVik branch above.
                Disposable disposable = historyCache.getBchHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer6<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof DogeWallet) {
                Disposable disposable = historyCache.getDogeHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer7<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof BnbWallet) {
                Disposable disposable = historyCache.getBnbHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer8<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof BtcvWallet) {
                Disposable disposable = historyCache.getBtcvHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer9<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof TonWallet) {
                Disposable disposable = historyCache.getTonHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer10<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            } else {
                // A wallet type not matched above, other than XdcWallet, throws
                // IllegalArgumentException here. Disposables have already been cleared at that
                // point, so neither a history nor a sync subscription is left for it.
                if (!(wallet instanceof XdcWallet)) {
                    throw new IllegalArgumentException("Unsupported wallet");
                }
                Disposable disposable = historyCache.getXdcHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryListConsumer11<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
                addDisposable(disposable);
            }
        }
        // Sync progress is observed on every attach, even for a null wallet, and is added after
        // the history subscription.
        Disposable disposable = syncManager.observeSyncProgress().observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletEventRefreshConsumer<>(this), new ErrorRefreshConsumer<>(this), Functions.EMPTY_ACTION, requestMax);
        addDisposable(disposable);
    }

    /**
     * Shows the loading state under the same wallet and sync test that makes showGroupedHistory
     * skip display; otherwise it does nothing.
     */
    @Override
    public void d() {
        Coin wallet = this.wallet;
        if (wallet != null && !wallet.hasLastUpdated()) {
            if (syncManager.isSyncing(this.wallet)) {
                ((HistoryView) C).showHistoryLoading();
            }
        }
    }
}

package app.history.ui;

import app.base.BasePresenter;
import app.core.SyncManager;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.DogeWallet;
import app.core.model.wallet.EosTokenWallet;
import app.wallet.model3.EosWallet;
import app.core.model.wallet.EthTokenWallet;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.core.model.wallet.Wallet;
import app.wallet.model3.XdcWallet;
import app.data.history.HistoryCache;
import app.data.history.model.HistoryDateHeader;
import app.data.history.model.HistoryItem;
import app.di.DaggerAppComponent;

import com.dordeza.android.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import o0.b.e0.e.b.v;

/**
 * Presents one wallet's transaction history. It picks the history stream by the wallet's concrete
 * type and groups each received list under date headers before handing it to the view.
 */
public final class HistoryPresenter extends BasePresenter {
    public final Wallet wallet;
    public HistoryCache historyCache;
    public SyncManager syncManager;
    /**
     * Holds the last list received from a history stream. It starts as an empty list, so it is
     * never null before the first emission.
     */
    public List<? extends HistoryItem> mHistory;

    public HistoryPresenter(Wallet wallet) {
        this.wallet = wallet;
        DaggerAppComponent component = (DaggerAppComponent) App.getAppComponent();
        // the instance is obtained but not kept
        component.securityManagerProvider.get();
        resourceManager = component.resourceManagerProvider.get();
        errorHandler = component.errorHandler();
        settings = component.settingsProvider.get();
        analytics = component.analyticsProvider.get();
        historyCache = component.historyCacheProvider.get();
        // the instance is obtained but not kept
        component.generalGatewayProvider.get();
        syncManager = component.syncManagerProvider.get();
        mHistory = Collections.emptyList();
    }

    /**
     * The list is stored before any check, so it is kept even when rendering is skipped.
     */
    public static final void showTransactions(HistoryPresenter presenter, List<? extends HistoryItem> list) {
        presenter.mHistory = list;
        Wallet wallet = presenter.wallet;
        // Rendering is skipped only while the wallet is unsynced and its sync is still running. A
        // null wallet always renders. d() checks the same condition to show the loading state.
        if (wallet != null && !wallet.isSynced()) {
            if (presenter.syncManager.isSyncing(presenter.wallet)) {
                return;
            }
        }
        // An empty list shows the empty-history message instead of an empty grouped list.
        if (list.isEmpty()) {
            ((HistoryView) presenter.C).showEmptyHistoryMessage();
        } else {
            ArrayList<HistoryItem> items = new ArrayList<>();
            // Dates use the device locale and default time zone. A header reads like "5 Mar,
            // 2021", and items are grouped by local calendar day.
            SimpleDateFormat format = new SimpleDateFormat("d MMM, yyyy", Locale.getDefault());
            // each item is preceded by a date header, added once per distinct date
            for (HistoryItem item : list) {
                String date = format.format(new Date(item.getTimestamp()));
                HistoryItem header = null;
                // Headers are matched anywhere in the output built so far, so this pass is
                // quadratic in list length. A date that reappears after a different date gets no
                // second header. For items a, b, c dated 5, 6 and 5 Mar, the output is [5 Mar, a,
                // 6 Mar, b, c].
                for (HistoryItem existing : items) {
                    if (existing instanceof HistoryDateHeader && Objects.equals(((HistoryDateHeader) existing).date, date)) {
                        header = existing;
                        break;
                    }
                }
                if (header == null) {
                    items.add(new HistoryDateHeader(0L, date, 1));
                }
                items.add(item);
            }
            ((HistoryView) presenter.C).showHistory(items);
        }
    }

    /**
     * Subscribes to the history stream that matches the wallet's type, then to sync progress, and
     * passes every subscription to addDisposable. A null wallet gets only the sync-progress
     * subscription.
     */
    @Override
    public void a(b.c.a.f view) {
        HistoryView historyView = (HistoryView) view;
        v requestMax = v.INSTANCE;
        super.a(historyView);
        Wallet wallet = this.wallet;
        if (wallet != null) {
            if (wallet instanceof BtcWallet) {
                BtcWallet btcWallet = (BtcWallet) wallet;
                o0.b.b0.c disposable = historyCache.getBtcHistory(btcWallet).q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EthWallet) {
                // Ethereum history is selected by chain id alone.
                int chainId = ((EthWallet) wallet).chainId;
                o0.b.b0.c disposable = historyCache.getEthHistory(chainId).q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EthTokenWallet) {
                EthTokenWallet tokenWallet = (EthTokenWallet) wallet;
                String contractAddress = tokenWallet.contractAddress;
                int chainId = tokenWallet.chainId;
                String symbol = wallet.getSymbol();
                // Token history needs the contract address, chain id and symbol together.
                o0.b.b0.c disposable = historyCache.getEthTokenHistory(contractAddress, chainId, symbol).q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EosWallet) {
                o0.b.b0.c disposable = historyCache.getEosHistory().q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof EosTokenWallet) {
                String contract = ((EosTokenWallet) wallet).contract;
                String symbol = wallet.getSymbol();
                o0.b.b0.c disposable = historyCache.getElbeVikHistory(contract, symbol).q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof BchWallet) {
                o0.b.b0.c disposable = historyCache.getBchHistory().q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof DogeWallet) {
                o0.b.b0.c disposable = historyCache.getDogeHistory().q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof BnbWallet) {
                o0.b.b0.c disposable = historyCache.getBnbHistory().q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof BtcvWallet) {
                o0.b.b0.c disposable = historyCache.getBtcvHistory().q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else if (wallet instanceof TonWallet) {
                // Only TON history passes through TonHistoryMapper before reaching
                // showTransactions.
                o0.b.b0.c disposable = historyCache.getTonHistory().p(TonHistoryMapper.INSTANCE).q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            } else {
                // Any other wallet type throws here, before the sync-progress subscription below
                // is made.
                if (!(wallet instanceof XdcWallet)) {
                    throw new IllegalArgumentException("Unsupported wallet");
                }
                o0.b.b0.c disposable = historyCache.getXdcHistory().q(o0.b.a0.a.a.a()).r(list -> showTransactions(this, list), o0.b.e0.b.a.e, o0.b.e0.b.a.c, requestMax);
                addDisposable(disposable);
            }
        }
        // This subscription is made for every wallet, including a null one.
        o0.b.b0.c disposable = syncManager.observeSyncProgress().q(o0.b.a0.a.a.a()).r(new SyncProgressConsumer<>(this), new SyncErrorConsumer<>(this), o0.b.e0.b.a.c, requestMax);
        addDisposable(disposable);
    }

    /**
     * Shows the loading state under the same condition that makes showTransactions skip rendering.
     */
    @Override
    public void d() {
        Wallet wallet = this.wallet;
        if (wallet != null && !wallet.isSynced()) {
            if (syncManager.isSyncing(this.wallet)) {
                ((HistoryView) C).showHistoryLoading();
            }
        }
    }
}

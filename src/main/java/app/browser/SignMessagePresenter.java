/*
 * Drives the in-app browser screen and forwards sign-message events to the view. For a dapp
 * session it resolves or creates an Ethereum wallet, hands its address and chain settings to the
 * view, then opens the start page. Opening goes through loadStartUrl, which may also fetch a URL
 * from the gateway and report failure through setErrorState. Subscriptions are registered through
 * addDisposable or added to disposables.
 */
package app.browser;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.signtransaction.message.SignMessageManager;
import app.wallet.eth.EthWalletsLoader;
import app.wallet.gateway.GeneralGatewayHolder;
import app.wallet.model2.Asset;
import app.wallet.model3.EthWallet;
import app.wallet.usecase.AssetWalletFactory;
import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SignMessagePresenter extends BasePresenter<BrowserView> {

    public SignMessageManager signMessageManager;
    public EthWalletsLoader ethWalletsUseCase;
    public GeneralGatewayHolder getDappUrlUseCase;
    public AssetWalletFactory walletInserter;
    public WalletSyncManager syncManager;
    /**
     * isDapp and startUrl come from the fragment arguments via SignMessageBindings and decide what
     * loadStartUrl opens.
     */
    public final boolean isDapp;
    public final String startUrl;
    /**
     * Set only by setErrorState; it becomes true after the gateway URL request fails.
     */
    public boolean hasError;

    public SignMessagePresenter(String startUrl, boolean isDapp) {
        super();
        this.startUrl = startUrl;
        this.isDapp = isDapp;

        // Dependencies are fetched once here. The later null checks stop their method with a throw
        // if a field has since become null.
        AppComponent component = (AppComponent) App.getAppComponent();

        signMessageManager = component.signMessageManagerProvider.get();
        ethWalletsUseCase = component.provideAccountUseCase();
        walletInserter = component.provideContactUseCase();
        syncManager = component.walletSyncManagerProvider.get();
        getDappUrlUseCase = new GeneralGatewayHolder(component.generalGatewayProvider.get());
    }

    @Override
    public void onFirstViewAttach() {
        SignMessageManager manager = signMessageManager;
        if (manager == null) {
            r0.s.c.j.k("signMessageManager");
            throw null;
        }
        // Only onNext is handled here, and errors from messages go to RxJava's missing-handler
        // path. Subscribing in onFirstViewAttach keeps a single subscription however often views
        // reattach.
        Disposable callbacksDisposable = manager.messages.subscribe(new SignEventConsumer<>(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        r0.s.c.j.d(callbacksDisposable, "signMessageManager.callb\u2026          }\n            }");
        addDisposable(callbacksDisposable);

        if (isDapp) {
            EthWalletsLoader loader = ethWalletsUseCase;
            if (loader == null) {
                r0.s.c.j.k("getEthWallets");
                throw null;
            }
            // Takes only the first wallet list emitted, and an empty stream fails with an error.
            // WalletSyncHandler turns the list into one wallet, which is delivered on the main
            // thread for the view calls.
            Disposable walletsDisposable = loader.fetchWallets().firstOrError().flatMap(new WalletSyncHandler())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            EthWallet wallet = (EthWallet) o;
                            BrowserView view = SignMessagePresenter.this.view;
                            String address;
                            if (wallet != null) {
                                address = wallet.address;
                            } else {
                                address = null;
                            }
                            r0.s.c.j.c(address);
                            view.setWalletAddress(address);
                            SignMessagePresenter.this.view.setupChain("1", "https://mainnet.infura.io/v3/YOUR_INFURA_PROJECT_ID");
                            // The page opens only after the address and chain are set. On error,
                            // LogErrorConsumer only logs, so loadStartUrl is never reached on the
                            // dapp path.
                            loadStartUrl();
                        }
                    }, LogErrorConsumer.instance);
            r0.s.c.j.d(walletsDisposable, "getEthWallets()\n        \u2026Trace()\n                }");
            AppExtensionsKt.addToComposite(walletsDisposable, disposables);
        } else {
            loadStartUrl();
        }
    }

    /**
     * Shows loading with progress 20, then subscribes to loadCommonSettings. Success hides loading
     * and opens the emitted URL string. Failure logs, hides loading and switches the view to the
     * network error state.
     */
    public final void loadDappUrl() {
        view.showLoading();
        view.updateNavigation();
        view.setLoadingProgress(20);

        GeneralGatewayHolder useCase = getDappUrlUseCase;
        if (useCase == null) {
            r0.s.c.j.k("getDappUrlUseCase");
            throw null;
        }
        Disposable dappUrlDisposable = useCase.generalGateway.loadCommonSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        String url = (String) o;
                        view.hideLoading();
                        BrowserView browserView = view;
                        r0.s.c.j.d(url, "url");
                        browserView.openLink(url);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        ((Throwable) o).printStackTrace();
                        view.hideLoading();
                        setErrorState(true);
                    }
                });
        r0.s.c.j.d(dappUrlDisposable, "getDappUrlUseCase()\n    \u2026rror(true)\n            })");
        addDisposable(dappUrlDisposable);
    }

    public final void loadStartUrl() {
        // With startUrl "" and isDapp true, the first openLink is skipped and only the gateway URL
        // loads. With a non-empty startUrl and isDapp true, that URL opens at once and the gateway
        // URL opens later as well.
        if (startUrl.length() > 0) {
            view.openLink(startUrl);
        }
        if (isDapp) {
            loadDappUrl();
        }
    }

    public final void setErrorState(boolean isError) {
        hasError = isError;
        if (isError) {
            view.showNetworkError();
        } else {
            view.hideNetworkError();
        }
    }

    // Creates an ETH wallet when there is none yet, otherwise takes the first existing one.
    final class WalletSyncHandler implements io.reactivex.functions.Function {
        /**
         * Captures the enclosing presenter so WalletSyncMapper can reach its syncManager through
         * owner.presenter.
         */
        final SignMessagePresenter presenter = SignMessagePresenter.this;

        @Override
        public Object apply(Object o) {
            List wallets = (List) o;
            r0.s.c.j.e(wallets, "wallets");
            Single single;
            // An empty list means a new wallet is created from an Ethereum asset and then synced
            // by WalletSyncMapper. Otherwise the wallet comes from the list, lazily, through
            // FirstWalletCallable.
            if (wallets.isEmpty()) {
                AssetWalletFactory factory = presenter.walletInserter;
                if (factory == null) {
                    r0.s.c.j.k("insertWalletByAsset");
                    throw null;
                }
                single = factory.createWallet(new Asset("Ethereum", "ETH", 18, "", CoinType.ETH, AccountType.WALLET), 0,
                        "").map(new WalletSyncMapper<>(this));
            } else {
                FirstWalletCallable firstWallet = new FirstWalletCallable<>(wallets);
                single = Single.fromCallable(firstWallet);
            }
            return single;
        }
    }

    public static final class LogErrorConsumer<T> implements Consumer {
        /**
         * One shared instance serves every subscription, since it holds no state.
         */
        public static final LogErrorConsumer instance = new LogErrorConsumer<>();

        @Override
        public void accept(Object o) {
            ((Throwable) o).printStackTrace();
        }
    }

}

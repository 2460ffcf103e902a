/*
 * Decides what the EOS account screen shows. The constructor pulls dependencies from the app
 * component and builds three gateway helpers. d() then runs two streams whose results arrive on
 * the main thread. Existing EOS wallets lead to a sync and navigation. The account lookup for the
 * key either fills accountNames or, when empty, runs a creation check whose Boolean becomes
 * promoEnabled. Every subscription joins the presenter's disposables.
 */
package app.eos.account;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.eos.wallet.usecase.EosKeyGateway;
import app.eos.wallet.usecase.EosWalletDeps;
import app.eos.wallet.usecase.GetEosWalletsUseCase;
import app.eos.wallet.usecase.PrivateKeyMapper;
import app.eos.wallet.usecase.WalletGateways;
import app.prefs.PrefsHolder;
import app.wallet.model3.InactiveWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Single;

import r0.s.c.j;

public final class EosAccountPresenter extends BasePresenter<EosAccountView> {
    /**
     * Holds only the latest non-empty account result. It is cleared on each result, so an empty
     * result leaves it empty.
     */
    public final List<String> accountNames = new ArrayList<>();
    public GetEosWalletsUseCase getEosWalletsUseCase;
    public WalletSyncManager syncManager;
    /**
     * Written only by PromoFlagConsumer, from the Boolean that isSynced emits.
     */
    public boolean promoEnabled;
    public EosKeyGateway getEosAccounts;
    public EosWalletDeps eosAccountUseCase;
    public WalletGateways checkEosAccountCreation;
    /** The schedulers and the Gson that the presenter keeps from the component. */
    public Object scheduler, gsonHolder;

    /** Keeps a subscription with the presenter's others, to end with the presenter. */
    public void trackDisposable(io.reactivex.disposables.Disposable disposable) {
        compositeDisposable.add(disposable);
    }
    
    public EosAccountPresenter(final InactiveWallet inactiveWallet) {
        super();
        j.e(inactiveWallet, "inactiveWallet");
        final AppComponent appComponent = (AppComponent)App.getAppComponent();
        final PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.scheduler = appComponent.schedulerProvider.get();
        this.router = appComponent.provideRouter();
        this.gsonHolder = appComponent.gsonProvider.get();
        this.appStorage = appComponent.appStorageProvider.get();
        this.getEosWalletsUseCase = appComponent.getEosWalletsUseCase.get();
        // Each of the three helpers gets its own accountRepositoryProvider.get() call.
        this.getEosAccounts = new EosKeyGateway(appComponent.accountRepositoryProvider.get());
        this.checkEosAccountCreation = new WalletGateways(appComponent.generalGatewayProvider.get(), appComponent.accountRepositoryProvider.get());
        this.eosAccountUseCase = new EosWalletDeps(appComponent.accountRepositoryProvider.get(), appComponent.cacheStore(), appComponent.settingsRepository.get());
        this.syncManager = appComponent.walletSyncManagerProvider.get();
    }
    
    @Override
    public void d() {
        final GetEosWalletsUseCase getEosWalletsUseCase = this.getEosWalletsUseCase;
        if (getEosWalletsUseCase != null) {
            // Errors on the wallets stream go to RxJava's missing-handler consumer, and RequestMax
            // requests items without limit. EosWalletsConsumer handles each emitted list.
            final io.reactivex.disposables.Disposable wallets = getEosWalletsUseCase.getWallets().observeOn(AndroidSchedulers.mainThread()).subscribe(new EosWalletsConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
            j.d((Object)wallets, "getEosWalletsUseCase()\n \u2026          }\n            }");
            this.addDisposable(wallets);
            // While the account lookup is pending, the button shows state 0, inactive, blurred.
            // Only one of the later handlers replaces it.
            this.view.setCreateButtonState(new EosAccountView.CreateButtonState(0, false, true));
            final EosKeyGateway getEosAccounts = this.getEosAccounts;
            if (getEosAccounts != null) {
                // The getSelectedFiat result goes through PrivateKeyMapper, which yields the
                // account list the consumer below receives.
                final Single privateKeys = getEosAccounts.eosGateway.getSelectedFiat().flatMap(new PrivateKeyMapper<>(getEosAccounts));
                j.d((Object)privateKeys, "eosGateway.getPrivateKey\u2026toString())\n            }");
                final io.reactivex.disposables.Disposable accountsDisposable = privateKeys.observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        List accounts = (List) o;
                        // Clearing first means each result replaces the stored names instead of
                        // appending to them.
                        EosAccountPresenter.this.accountNames.clear();
                        // An empty list starts the creation check. Success gives (0, active, not
                        // blurred) and failure gives (0, inactive, not blurred).
                        if (accounts.isEmpty()) {
                            final EosAccountPresenter presenter = EosAccountPresenter.this;
                            final WalletGateways checkEosAccountCreation = presenter.checkEosAccountCreation;
                            if (checkEosAccountCreation == null) {
                                j.k("checkEosAccountCreation");
                                throw null;
                            }
                            final io.reactivex.disposables.Disposable creationDisposable = checkEosAccountCreation.eosGateway.isSynced().observeOn(AndroidSchedulers.mainThread()).subscribe(new PromoFlagConsumer<>(presenter), new CreationErrorConsumer<>(presenter));
                            j.d((Object)creationDisposable, "checkEosAccountCreation.\u2026         ))\n            }");
                            // Tracking the inner subscription makes it end with the presenter,
                            // just like the outer ones.
                            presenter.trackDisposable(creationDisposable);
                        } else {
                            EosAccountPresenter.this.accountNames.addAll(accounts);
                            // Accounts were found: state 1, active, not blurred.
                            EosAccountPresenter.this.view.setCreateButtonState(new EosAccountView.CreateButtonState(1, true, false));
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        ((Throwable) o).printStackTrace();
                        // The account lookup failed: the trace is printed, and the button gets
                        // state 1, inactive, not blurred.
                        EosAccountPresenter.this.view.setCreateButtonState(new EosAccountView.CreateButtonState(1, false, false));
                    }
                });
                j.d((Object)accountsDisposable, "getEosAccounts.execute()\u2026         ))\n            }");
                this.addDisposable(accountsDisposable);
                return;
            }
            j.k("getEosAccounts");
            throw null;
        }
        j.k("getEosWalletsUseCase");
        throw null;
    }
}

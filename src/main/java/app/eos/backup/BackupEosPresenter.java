/*
 * Shows a private key on BackupEosView. The constructor builds an EosTransferDeps from the app
 * component's account repository. d() subscribes to that object's eosGateway.observeFiatRates()
 * stream and, for each emitted list, passes the view the privateKey of the AccountCredentials that
 * r0.n.g.k returns for that list.
 */
package app.eos.backup;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.eos.wallet.usecase.EosTransferDeps;
import app.prefs.PrefsHolder;
import app.wallet.model3.AccountCredentials;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

public final class BackupEosPresenter extends BasePresenter<BackupEosView> {
    public EosTransferDeps eosRootWalletsUseCase;

    public BackupEosPresenter() {
        AppComponent app = (AppComponent) App.getAppComponent();
        eosRootWalletsUseCase = new EosTransferDeps(app.accountRepository.get());
    }

    @Override
    public void d() {
        EosTransferDeps eosRootWalletsUseCase = this.eosRootWalletsUseCase;
        if (eosRootWalletsUseCase == null) {
            j.k("getEosRootWalletsUseCase");
            throw null;
        }
        // Results are observed on the Android main thread because each emission calls the view.
        // Errors go to RxJavaPlugins.onError through Functions.ON_ERROR_MISSING, and RequestMax
        // requests an unbounded number of items.
        addDisposable(eosRootWalletsUseCase.eosGateway.observeFiatRates().observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // shows the private key of the first root wallet, if any
                List list = (List) o;
                AccountCredentials wallet = (AccountCredentials) r0.n.g.k(list);
                // A null result or a null key means the emission shows nothing.
                if (wallet != null) {
                    String privateKey = wallet.privateKey;
                    if (privateKey != null) {
                        view.showPrivateKey(privateKey);
                    }
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE));
    }
}

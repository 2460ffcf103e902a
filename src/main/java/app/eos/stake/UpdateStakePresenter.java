/*
 * Presenter for the stake update screen: it is built from an account's resources, creates a
 * WalletState from the app component's providers and fixes a minimum stake of 0.0001.
 */
package app.eos.stake;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.eos.torvafen.WalletState;
import app.eos.model2.EosAccountResources;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

import java.math.BigDecimal;

public final class UpdateStakePresenter extends BasePresenter<UpdateStakeView> {

    /**
     * Sends the account's balance string to the view whenever BasePresenter invokes d().
     */
    @Override
    public void d() {
        view.showAvailableBalance(accountInfo.balance);
    }

    public final EosAccountResources accountInfo;
    public final BigDecimal minimumStake;
    public WalletState stakeUseCase;

    public UpdateStakePresenter(EosAccountResources accountInfo) {
       this.accountInfo = accountInfo;

        AppComponent di = (AppComponent) App.getAppComponent();
        stakeUseCase = new WalletState(di.preferenceHelperProvider.get(), di.eosWalletDaoProvider.get(), di.accountRepositoryProvider.get());
        minimumStake = new BigDecimal("0.0001");
    }
}

/*
 * Shows the BNB fee together with its value in the user's fiat currency. The constructor takes
 * repositories, the navigator and the resource provider from the app component, and wraps the
 * price gateway in a BchPriceSource. setFee must run before onFeeInfoClick, because the click
 * reads fee.fee. The click takes the first BNB fiat rate, maps it through BchWalletFlow and hands
 * the result to SendFeeConsumer on the main thread.
 */
package app.send.fee;

import com.dordeza.android.App;

import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.fee.bnb.BnbFee;
import app.portfolio.fiat.BchPriceSource;
import app.client.core.ui.base.mvp.BasePresenter;

public final class FeePresenter extends BasePresenter<FeeView> {

    /**
     * Null until setFee is called.
     */
    public BnbFee fee;

    public BchPriceSource feeUseCase;

    public FeePresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.walletRepository = appComponent.walletRepositoryProvider.get();
        this.navigator = appComponent.provideNavigator();
        this.userRepository = appComponent.userRepositoryProvider.get();
        this.resourceProvider = appComponent.resourceProviderProvider.get();
        this.feeUseCase = new BchPriceSource(appComponent.priceGatewayProvider.get());
    }

    public final void setFee(BnbFee fee) {
        this.fee = fee;
    }

    /** The fee's info: the BNB fee and its value in the selected fiat currency. */
    public final void onFeeInfoClick() {
        // firstOrError turns the rate stream into a single value; a failure is only printed, and
        // the view is not told.
        addSubscription(feeUseCase.priceGateway.observeFiatRate("BNB").firstOrError()
                .flatMap(new app.portfolio.fiat.BchWalletFlow<>(feeUseCase, fee.fee))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendFeeConsumer<>(fee, this), error -> ((Throwable) error).printStackTrace()));
    }
}

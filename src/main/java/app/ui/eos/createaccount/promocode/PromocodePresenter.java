package app.ui.eos.createaccount.promocode;

import app.di.AppComponent;
import app.di.application.ApplicationContextProvider;
import app.prefs.PrefsHolder;
import app.wallet.eos.sign.EosPayComponents;
import app.base.mvp.BasePresenter;
import com.dordeza.android.App;
import elbevik.promo.PromoCodeDependencies;

/**
 * All flags start false. promocode starts null until it is assigned.
 */
public final class PromocodePresenter extends BasePresenter<PromocodeView> {
    public boolean isCreating;
    public boolean isImporting;
    public boolean isLoading;
    public EosPayComponents accountCreator;
    public PromoCodeDependencies promocodeInteractor;
    public String accountName;
    public String promocode;
    /** The account name rules that the screen checks on each change: first char a letter, 12 chars, only a-z and 1-5. */
    public boolean isFirstCharInvalid;
    public boolean isLengthInvalid;
    public boolean hasInvalidChars;
    /** The resources and the navigator (the app context) that the presenter keeps. */
    public Object resourceGateway, navigator;

    public PromocodePresenter() {
        // Starts as an empty string, so reads before input see "" rather than null.
        this.accountName = "";

        // The presenter can only be built once App.getAppComponent() returns an AppComponent.
        // Anything else fails this cast with ClassCastException.
        AppComponent injection = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = injection.prefsHolderProvider.get();
        this.schedulers = injection.schedulersProvider.get();
        this.router = injection.provideRouter();
        this.resourceGateway = injection.resourceGatewayProvider.get();
        this.navigator = injection.provideNavigator();
        // Both helpers are built here, one per presenter, from the same component.
        this.accountCreator = new EosPayComponents(injection.eosApiService.get(), injection.prefsHolderProvider.get(),
                ApplicationContextProvider.provideContext(injection.appModule), injection.rxEventBus.get(),
                injection.accountRepository.get(), injection.cacheStore());
        this.promocodeInteractor = new PromoCodeDependencies(injection.eosApiService.get(), injection.resourceGatewayProvider.get());
    }

    /** The view state as this presenter's view, for the screen's listeners. */
    @Override
    public PromocodeView getViewState() {
        return (PromocodeView) super.getViewState();
    }
}

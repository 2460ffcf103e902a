/*
 * Backs the notification settings screen. The constructor takes shared services, three
 * availability readers and four gateway or status wrappers from the app component. Attaching a
 * view pushes the three current flags into it. Each setter writes the new choice straight to its
 * gateway through the holder built in the constructor. areNotificationsEnabledUseCase only reads
 * the device status use case and changes nothing.
 */
package app.settings.notifications;

import app.base.mvp.BasePresenter;
import app.domain.usecase.DeviceStatusUseCase;
import app.feature.access.BuyAvailability;
import app.feature.access.BuyGatewayHolder;
import app.feature.access.ExchangeAvailability;
import app.feature.access.ExchangeGatewayHolder;
import app.feature.access.GeneralAvailability;
import app.feature.access.GeneralGatewayHolder;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class NotificationsPresenter extends BasePresenter<NotificationsView> {

    public ExchangeAvailability isExchangeNotificationsEnabledUseCase;

    public ExchangeGatewayHolder enableNotificationsUseCase;

    public BuyAvailability isBuyNotificationsEnabledUseCase;

    public BuyGatewayHolder notificationsUseCase;

    public GeneralGatewayHolder notificationsRepository;

    public GeneralAvailability isTransactionsNotificationsEnabledUseCase;

    public DeviceStatusUseCase notificationsAnalytics;

    public NotificationsPresenter() {
        super();

        // The cast assumes App.getAppComponent() returns an AppComponent; any other non-null type
        // throws ClassCastException here, before any field is filled.
        AppComponent appComponent = (AppComponent) App.getAppComponent();

        // resolved from the component, but not kept
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        // analytics, repository, resources and router are not declared in this class, so they
        // belong to BasePresenter and are filled here from the component's providers.
        analytics = appComponent.analyticsProvider.get();
        repository = appComponent.provideRepository();
        resources = appComponent.resourcesProvider.get();
        router = appComponent.routerProvider.get();

        isExchangeNotificationsEnabledUseCase = appComponent.provideLanguageUseCase();
        // Each holder wraps one gateway taken from its provider at construction; the setters below
        // reach through the holder to that gateway.
        enableNotificationsUseCase = new ExchangeGatewayHolder(appComponent.exchangeGatewayProvider.get());
        isBuyNotificationsEnabledUseCase = appComponent.provideSessionUseCase();
        notificationsUseCase = new BuyGatewayHolder(appComponent.buyGatewayProvider.get());
        notificationsRepository = new GeneralGatewayHolder(appComponent.generalGatewayProvider.get());
        isTransactionsNotificationsEnabledUseCase = appComponent.provideGeneralAvailability();
        notificationsAnalytics = new DeviceStatusUseCase(appComponent.deviceStatusProvider.get());
    }

    /**
     * Runs the base attach first, then sets the exchange, buy and transactions toggles in that
     * order. isAvailable is called anew on each attach, so the view gets the values as they stand
     * at that moment.
     */
    @Override public void a(com.arellomobile.mvp.MvpView view) {
        super.a(view);

        ((NotificationsView) C).setExchangeNotificationsEnabled(isExchangeNotificationsEnabledUseCase.isAvailable());
        ((NotificationsView) C).setBuyNotificationsEnabled(isBuyNotificationsEnabledUseCase.isAvailable());
        ((NotificationsView) C).setTransactionsNotificationsEnabled(isTransactionsNotificationsEnabledUseCase.isAvailable());
    }

    /** Keeps the exchange notifications choice: the exchange gateway's flag, which isOnline reads back. */
    public void setExchangeNotificationsEnabledUseCase(boolean enabled) {
        enableNotificationsUseCase.exchangeGateway.setDebugMode(enabled);
    }

    /** Keeps the buy notifications choice: the buy gateway's flag, which isEnabled reads back. */
    public void setBuyNotificationsEnabledUseCase(boolean enabled) {
        notificationsUseCase.buyGateway.setEnabled(enabled);
    }

    /** Keeps the transactions notifications choice: the preference that GeneralAvailability reads back. */
    public void setTransactionsNotificationsEnabledUseCase(boolean enabled) {
        notificationsRepository.generalGateway.setAppLocked(enabled);
    }

    /** Whether the device lets the app show notifications, as the device gateway tells it. */
    public boolean areNotificationsEnabledUseCase() {
        return notificationsAnalytics.isAvailable();
    }
}

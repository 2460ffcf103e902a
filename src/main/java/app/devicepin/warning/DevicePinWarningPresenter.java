/*
 * Holds the dialog's shared state: doNotShowAgain, which is false until the checkbox sets it, and
 * a use case the constructor builds from the app component's general gateway.
 */
package app.devicepin.warning;

import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralConfigUseCase;
import app.di.AppComponent;

import com.dordeza.android.App;

public final class DevicePinWarningPresenter extends BasePresenter<DevicePinWarningView> {
    public boolean doNotShowAgain;
    public GeneralConfigUseCase setDevicePinWarningEnabledUseCase;

    public DevicePinWarningPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.setDevicePinWarningEnabledUseCase = new GeneralConfigUseCase(appComponent.generalGateway.get());
    }
}

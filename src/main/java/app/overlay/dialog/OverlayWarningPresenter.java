/*
 * Presenter for the overlay warning dialog. It holds the use case that stores whether the overlay
 * detector is enabled, plus the user's doNotShowAgain choice, which ButtonClickListener reads on
 * click.
 */
package app.overlay.dialog;

import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralSyncUseCase;
import app.di.AppComponent;

import com.dordeza.android.App;

public final class OverlayWarningPresenter 
extends BasePresenter<OverlayWarningView> {

    public GeneralSyncUseCase setOverlayDetectorEnabledUseCase;
    /**
     * False until the checkbox is checked.
     */
    public boolean doNotShowAgain;

    public OverlayWarningPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        setOverlayDetectorEnabledUseCase = new GeneralSyncUseCase(appComponent.generalGateway.get());
    }
}

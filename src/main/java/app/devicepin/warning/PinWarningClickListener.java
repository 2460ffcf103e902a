/*
 * Handles both dialog buttons. Action 0 (settings) and action 1 (skip) each save the setting as
 * !doNotShowAgain through the presenter's gateway, then call showSettings or closeView on the
 * presenter's view.
 */
package app.devicepin.warning;

import android.view.View;

import app.device.usecase.GeneralConfigUseCase;

import r0.s.c.j;

public final class PinWarningClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Object but cast to DevicePinWarningDialog on every click.
     */
    public final Object dialog;

    public PinWarningClickListener(int i, Object obj) {
        this.action = i;
        this.dialog = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                DevicePinWarningPresenter presenter = ((DevicePinWarningDialog) this.dialog).getPresenter();
                GeneralConfigUseCase generalConfigUseCase = presenter.setDevicePinWarningEnabledUseCase;
                if (generalConfigUseCase != null) {
                    // Saves the inverse: a ticked checkbox stores false, disabling the warning,
                    // while unticked stores true.
                    generalConfigUseCase.generalGateway.setDevicePinWarningEnabled(!presenter.doNotShowAgain);
                    presenter.view.closeView();
                    return;
                }
                // Reached only when the use case field is null; this path ends by throwing.
                j.k("setDevicePinWarningEnabledUseCase");
                throw null;
            }
            // Any action other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        DevicePinWarningPresenter presenter2 = ((DevicePinWarningDialog) this.dialog).getPresenter();
        GeneralConfigUseCase generalConfigUseCase2 = presenter2.setDevicePinWarningEnabledUseCase;
        if (generalConfigUseCase2 != null) {
            generalConfigUseCase2.generalGateway.setDevicePinWarningEnabled(!presenter2.doNotShowAgain);
            presenter2.view.showSettings();
            return;
        }
        j.k("setDevicePinWarningEnabledUseCase");
        throw null;
    }
}

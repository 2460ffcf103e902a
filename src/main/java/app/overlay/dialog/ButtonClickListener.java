/*
 * Click handler shared by the two buttons of OverlayWarningDialog. On click it casts the stored
 * dialog and reads its presenter. It saves whether the overlay detector should stay enabled, based
 * on the presenter's doNotShowAgain flag. It then asks the presenter's view either to close the
 * app or to close the dialog.
 */
package app.overlay.dialog;

import android.view.View;

import app.device.usecase.GeneralSyncUseCase;

import r0.s.c.j;

// Index 0: close the app, index 1: skip the warning.
public final class ButtonClickListener 
implements View.OnClickListener {

    public final int index;
    /**
     * Typed as Object and cast to OverlayWarningDialog on each click, so any other object causes a
     * ClassCastException.
     */
    public final Object dialog;

    public ButtonClickListener(int index, Object ref){
        this.index = index;
        this .dialog = ref;
    }

    @Override
    public final void onClick(View view) {
        boolean enabled;
        switch (this.index){
            case 0:
                OverlayWarningPresenter presenter = ((OverlayWarningDialog) dialog).getPresenter();
                GeneralSyncUseCase generalSyncUseCase = presenter.setOverlayDetectorEnabledUseCase;
                if (generalSyncUseCase != null) {
                    // The detector stays enabled unless "do not show" is checked.
                    enabled = !presenter.doNotShowAgain;
                    // The setting is saved before the view call, because closeApp ends the
                    // process.
                    generalSyncUseCase.generalGateway.setOverlayDetectorEnabled(enabled);
                    presenter.view.closeApp();
                    return;
                }
                j.k("setOverlayDetectorEnabledUseCase");
                throw null;

            case 1:
                presenter = ((OverlayWarningDialog) dialog).getPresenter();
                generalSyncUseCase = presenter.setOverlayDetectorEnabledUseCase;
                if (generalSyncUseCase != null) {
                    enabled = !presenter.doNotShowAgain;
                    generalSyncUseCase.generalGateway.setOverlayDetectorEnabled(enabled);
                    presenter.view.closeView();
                    return;
                }
                j.k("setOverlayDetectorEnabledUseCase");
                throw null;
        }     
        // Any index other than 0 or 1 throws a NullPointerException.
        throw null;
    }
}

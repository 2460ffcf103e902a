package app.overlay.dialog;

import app.di2.j;

public class OverlayWarningDelegate 
extends j {

    /**
     * Supplies the view state through which presenter commands reach the dialog.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new OverlayWarningViewState();
    }
}

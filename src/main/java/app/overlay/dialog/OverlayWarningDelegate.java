/*
 * Gives the MVP library a new OverlayWarningViewState whenever it asks for a view state.
 */
package app.overlay.dialog;

import com.arellomobile.mvp.ViewStateProvider;

public class OverlayWarningDelegate 
extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new OverlayWarningViewState();
    }
}

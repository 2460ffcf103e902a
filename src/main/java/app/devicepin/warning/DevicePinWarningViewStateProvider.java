package app.devicepin.warning;

import app.di2.j;

/**
 * Provides the view state that queues DevicePinWarningView commands for the dialog.
 */
public class DevicePinWarningViewStateProvider extends j {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new DevicePinWarningViewState();
    }
}

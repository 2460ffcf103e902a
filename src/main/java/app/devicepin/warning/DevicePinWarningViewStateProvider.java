/*
 * Supplies a new DevicePinWarningViewState each time getViewState is called.
 */
package app.devicepin.warning;

import com.arellomobile.mvp.ViewStateProvider;

public class DevicePinWarningViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new DevicePinWarningViewState();
    }
}

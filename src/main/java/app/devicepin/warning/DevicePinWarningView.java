/*
 * Commands the presenter can send: dismiss the dialog, or open settings.
 */
package app.devicepin.warning;

import app.base.mvp.BaseView;

public interface DevicePinWarningView extends BaseView {
    void closeView();

    void showSettings();
}

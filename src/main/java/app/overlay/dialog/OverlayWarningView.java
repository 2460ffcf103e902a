/*
 * Commands the overlay presenter sends to its dialog: end the app or dismiss the warning.
 */
package app.overlay.dialog;

import app.base.mvp.BaseView;

public interface OverlayWarningView extends BaseView {
    void closeApp();
    void closeView();
}

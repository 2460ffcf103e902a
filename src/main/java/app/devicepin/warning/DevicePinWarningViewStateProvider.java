package app.devicepin.warning;

import app.di2.j;

/**
 * Provides the view state that queues DevicePinWarningView commands for the dialog.
 */
public class DevicePinWarningViewStateProvider extends j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new DevicePinWarningViewState();
    }
}

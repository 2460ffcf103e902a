/*
 * Fans each view command out to attached views. closeView and showSettings each build a command
 * object and pass it to y.beforeApply. When z holds at least one view, they call the same method
 * on every view in z and then y.afterApply. With z null or empty, only beforeApply runs, and each
 * command class can replay its method on a given view.
 */
package app.devicepin.warning;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class DevicePinWarningViewState extends b.c.a.l.a<DevicePinWarningView> implements DevicePinWarningView {

    public class CloseViewCommand extends b.c.a.l.b_2 {
        public CloseViewCommand() {
            // The method name and strategy class are passed up together; a() replays closeView on
            // the view it is given.
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((DevicePinWarningView) view).closeView();
        }
    }

    public class ShowSettingsCommand extends b.c.a.l.b_2 {
        public ShowSettingsCommand() {
            super("showSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((DevicePinWarningView) view).showSettings();
        }
    }

    @Override
    public void closeView() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        b.c.a.l.c<DevicePinWarningView> dispatcher = this.y;
        dispatcher.beforeApply(closeViewCommand);
        Set<DevicePinWarningView> targets = this.z;
        // afterApply runs only if some view received the call.
        if (targets != null && (!targets.isEmpty())) {
            for (DevicePinWarningView devicePinWarningView : this.z) {
                devicePinWarningView.closeView();
            }
            b.c.a.l.c<DevicePinWarningView> dispatcher2 = this.y;
            dispatcher2.afterApply(closeViewCommand);
        }
    }

    @Override
    public void showSettings() {
        ShowSettingsCommand showSettingsCommand = new ShowSettingsCommand();
        b.c.a.l.c<DevicePinWarningView> dispatcher = this.y;
        // Same order as closeView: beforeApply first, whatever views exist.
        dispatcher.beforeApply(showSettingsCommand);
        Set<DevicePinWarningView> targets = this.z;
        if (targets != null && (!targets.isEmpty())) {
            for (DevicePinWarningView devicePinWarningView : this.z) {
                devicePinWarningView.showSettings();
            }
            b.c.a.l.c<DevicePinWarningView> dispatcher2 = this.y;
            dispatcher2.afterApply(showSettingsCommand);
        }
    }
}

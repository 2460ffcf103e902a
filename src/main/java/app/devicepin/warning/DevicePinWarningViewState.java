package app.devicepin.warning;

import java.util.Set;

/**
 * Forwards presenter commands to every attached view. Each command is handed to the dispatcher
 * before delivery.
 */
public class DevicePinWarningViewState extends com.arellomobile.mvp.viewstate.MvpViewState<DevicePinWarningView> implements DevicePinWarningView {

    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((DevicePinWarningView) view).closeView();
        }
    }

    public class ShowSettingsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowSettingsCommand() {
            super("showSettings", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((DevicePinWarningView) view).showSettings();
        }
    }

    @Override
    public void closeView() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<DevicePinWarningView> dispatcher = this.mViewCommands;
        // The command is registered with the dispatcher before any view receives it.
        dispatcher.beforeApply(closeViewCommand);
        Set<DevicePinWarningView> targets = this.mViews;
        // When no view is attached, only the first dispatcher call runs and nothing is delivered
        // now.
        if (targets != null && (!targets.isEmpty())) {
            for (DevicePinWarningView devicePinWarningView : this.mViews) {
                devicePinWarningView.closeView();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<DevicePinWarningView> dispatcher2 = this.mViewCommands;
            // This second dispatcher call happens only after the command reached all attached
            // views.
            dispatcher2.afterApply(closeViewCommand);
        }
    }

    @Override
    public void showSettings() {
        ShowSettingsCommand showSettingsCommand = new ShowSettingsCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<DevicePinWarningView> dispatcher = this.mViewCommands;
        dispatcher.beforeApply(showSettingsCommand);
        Set<DevicePinWarningView> targets = this.mViews;
        if (targets != null && (!targets.isEmpty())) {
            for (DevicePinWarningView devicePinWarningView : this.mViews) {
                devicePinWarningView.showSettings();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<DevicePinWarningView> dispatcher2 = this.mViewCommands;
            dispatcher2.afterApply(showSettingsCommand);
        }
    }
}

package app.permission.access;

import java.util.Set;

/**
 * Implements PermissionAccessView by recording each command and forwarding it to the views
 * currently in the set.
 */
public class PermissionAccessBroadcaster extends com.arellomobile.mvp.viewstate.MvpViewState<PermissionAccessView> implements PermissionAccessView {

    public class SuccessEventBinding extends com.arellomobile.mvp.viewstate.ViewCommand {
        public SuccessEventBinding() {
            super("sendPermissionAccessSuccessfully", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PermissionAccessView) view).onPermissionAccessGranted();
        }
    }

    // Records the command in the view state and replays it on every attached view
    @Override
    public void onPermissionAccessGranted() {
        SuccessEventBinding successEventBinding = new SuccessEventBinding();
        com.arellomobile.mvp.viewstate.ViewCommands<PermissionAccessView> dispatcher = this.mViewCommands;
        dispatcher.beforeApply(successEventBinding);
        Set<PermissionAccessView> set = this.mViews;
        // With no views in the set, the command is only recorded. The second dispatcher call runs
        // only after the views have received it.
        if (set != null && !set.isEmpty()) {
            for (PermissionAccessView permissionAccessView : this.mViews) {
                permissionAccessView.onPermissionAccessGranted();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<PermissionAccessView> dispatcher2 = this.mViewCommands;
            dispatcher2.afterApply(successEventBinding);
        }
    }
}

/*
 * Fans the single view callback out as a command object. onPermissionAccessGranted wraps the call
 * in a SuccessEventBinding and hands it to the dispatcher in y through beforeApply. It then calls
 * every view held in z directly and reports the same command through afterApply.
 */
package app.permission.access;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Set;

public class PermissionAccessBroadcaster extends b.c.a.l.a<PermissionAccessView> implements PermissionAccessView {

    public class SuccessEventBinding extends b.c.a.l.b_2 {
        public SuccessEventBinding() {
            // The tag string and AddToEndSingleStrategy travel with each command instance, and
            // a(view) is what finally calls the view.
            super("sendPermissionAccessSuccessfully", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PermissionAccessView) view).onPermissionAccessGranted();
        }
    }

    // Records the command in the view state and replays it on every attached view
    @Override
    public void onPermissionAccessGranted() {
        SuccessEventBinding successEventBinding = new SuccessEventBinding();
        b.c.a.l.c<PermissionAccessView> dispatcher = this.y;
        // beforeApply runs before z is checked, so the command is passed on even when z is null or
        // empty; afterApply runs only when at least one view in z was called.
        dispatcher.beforeApply(successEventBinding);
        Set<PermissionAccessView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PermissionAccessView permissionAccessView : this.z) {
                permissionAccessView.onPermissionAccessGranted();
            }
            b.c.a.l.c<PermissionAccessView> dispatcher2 = this.y;
            dispatcher2.afterApply(successEventBinding);
        }
    }
}

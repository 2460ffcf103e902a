/*
 * Supplies a fresh PermissionAccessBroadcaster as the view state on each getViewState call.
 */
package app.permission.access;

public class PermissionAccessComponentFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new PermissionAccessBroadcaster();
    }
}

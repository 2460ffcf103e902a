/*
 * View contract with one callback, fired after the wallet address reply has been sent.
 */
package app.permission.access;

public interface PermissionAccessView extends b.c.a.f {
    void onPermissionAccessGranted();
}

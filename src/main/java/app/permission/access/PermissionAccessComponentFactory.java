package app.permission.access;

/**
 * Returns a new PermissionAccessBroadcaster on each call. The broadcaster itself implements
 * PermissionAccessView.
 */
public class PermissionAccessComponentFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new PermissionAccessBroadcaster();
    }
}

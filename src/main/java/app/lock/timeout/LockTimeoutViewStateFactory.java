package app.lock.timeout;

/**
 * Supplies a new LockTimeoutViewState on each call.
 */
public class LockTimeoutViewStateFactory extends b.c.a.j {
    @Override // b.c.a.j
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new LockTimeoutViewState();
    }
}

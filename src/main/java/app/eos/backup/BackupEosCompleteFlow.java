package app.eos.backup;

/**
 * Flow for the completion screen; each call builds its own router.
 */
public class BackupEosCompleteFlow extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new router is created on every call, never shared.
        return new BackupEosCompleteRouter();
    }
}

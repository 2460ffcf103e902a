package app.eos.backup;

public class BackupEosFlow extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new BackupEosRouter is built on every call.
        return new BackupEosRouter();
    }
}

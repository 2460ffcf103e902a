package app.send.amount5;

import o0.b.d0.d;

public final class SyncErrorLogger<T> implements d<Throwable> {

    /**
     * Sync stream errors are only printed; the view shows nothing.
     */
    public static final SyncErrorLogger INSTANCE = new SyncErrorLogger();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
}

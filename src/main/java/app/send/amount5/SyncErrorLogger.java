/*
 * Prints errors from the sync-state stream subscribed in onFirstViewAttach; after an error that
 * stream delivers no further events.
 */
package app.send.amount5;

import io.reactivex.functions.Consumer;

public final class SyncErrorLogger<T> implements Consumer<Throwable> {

    public static final SyncErrorLogger INSTANCE = new SyncErrorLogger();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}

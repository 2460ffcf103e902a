package app.ui;

import io.reactivex.subjects.PublishSubject;

/**
 * The app's event bus: push messages post their results here, and the screens waiting for them
 * filter the events by type.
 */
public final class RxEventBus {

    public final PublishSubject<Object> subject = PublishSubject.create();
}

/*
 * Broadcasts key/value pairs over an RxJava PublishSubject; SignMessageSuccessConsumer uses it to
 * send the signed message. Each pair reaches only the observers subscribed at that moment, and
 * nothing is kept for later subscribers. send simply forwards to publish.
 */
package app.signtransaction.message;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

public final class SignMessageManager {

    public final PublishSubject<Pair<String, b.j.b.a.a<String>>> messages;

    public SignMessageManager() {
        PublishSubject<Pair<String, b.j.b.a.a<String>>> create = PublishSubject.create();
        this.messages = create;
    }

    public final void publish(Pair<String, ? extends b.j.b.a.a<String>> message) {
        // The cast only narrows the wildcard type. Generic types are erased, so it performs no
        // runtime check.
        messages.onNext((Pair<String, b.j.b.a.a<String>>) message);
    }

    public final void send(Pair<String, ? extends b.j.b.a.a<String>> message) {
        publish(message);
    }
}

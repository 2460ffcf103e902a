package app.signtransaction.message;

import o0.b.i0.b_2;

import r0.g;

public final class SignMessageManager {

    public final b_2<g<String, b.j.b.a.a<String>>> messages;

    public SignMessageManager() {
        b_2<g<String, b.j.b.a.a<String>>> create = new b_2<>();
        this.messages = create;
    }

    public final void publish(g<String, ? extends b.j.b.a.a<String>> message) {
        // Every pair published here reaches messages unchanged; nothing is filtered by key.
        messages.c(message);
    }
}

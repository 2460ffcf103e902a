/*
 * Routes sign events from SignMessageManager.messages to the browser view. Each event is a Pair of
 * a type string and a request, and the type picks which view callback gets the request's z value
 * and its y value as hex.
 */
package app.browser;

import b.j.b.a.a;

import io.reactivex.functions.Consumer;

public final class SignEventConsumer<T> implements Consumer {
    public final SignMessagePresenter presenter;

    @Override
    public void accept(Object event) {
        kotlin.Pair eventKind = (kotlin.Pair) event;
        a request = (a) eventKind.getSecond();
        long requestId = request.z;
        // y is cast to String before the switch, so every event type needs y to be a String or
        // null, cancel included.
        String hex = (String) request.y;
        String type = (String) eventKind.getFirst();
        switch (type) {
            case "sign_transaction_message": {
                BrowserView view = this.presenter.view;
                r0.s.c.j.d(hex, "hex");
                view.sendSignTransaction(requestId, hex);
                break;
            }
            case "sign_cancel_message":
                this.presenter.view.sendOnSignCancel(requestId);
                break;
            case "sign_message": {
                BrowserView view = this.presenter.view;
                r0.s.c.j.d(hex, "hex");
                view.sendSignMessage(requestId, hex);
                break;
            }
            case "sign_personal_message": {
                BrowserView view = this.presenter.view;
                r0.s.c.j.d(hex, "hex");
                view.sendSignPersonalMessage(requestId, hex);
                break;
            }
            // Unknown type strings are dropped silently, with no view call.
            default:
                break;
        }

    }

    public SignEventConsumer(SignMessagePresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * Receives each address-suggestion result from SendConfirmPresenter.onAddressChanged and stores it
 * in the presenter's query. It shows the suggestion and its message only when the result is
 * non-empty and differs from the text that was typed; otherwise it hides the message.
 */
package app.send.amount6;

import r0.s.c.j;

public final class SuggestionConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Holds the address text that started this search.
     */
    public final String $previousQuery;
    public final SendConfirmPresenter presenter;

    public SuggestionConsumer(SendConfirmPresenter sendConfirmPresenter, String str) {
        this.presenter = sendConfirmPresenter;
        this.$previousQuery = str;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        String suggestion = (String) o;
        SendConfirmPresenter sendConfirmPresenter = this.presenter;
        j.d(suggestion, "suggestion");
        sendConfirmPresenter.query = suggestion;
        // For example, typed "alice" with result "alice" hides the message, while result
        // "alice12345" shows it. query is already set in both cases.
        if ((suggestion.length() == 0) || j.a(this.$previousQuery, suggestion)) {
            ((AddressView) this.presenter.viewState).hideClipboardMessage();
            return;
        }
        ((AddressView) this.presenter.viewState).showSuggestion(suggestion);
        ((AddressView) this.presenter.viewState).showClipboardMessage();
    }
}

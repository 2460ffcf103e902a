/*
 * Receives the result of one address search, made for the typed text held here in query. It either
 * shows that result as a suggestion or hides the message.
 */
package app.send.address.view;

import io.reactivex.functions.Consumer;

public final class SuggestionConsumer<T> implements Consumer<String> {
    public final AmountPresenter presenter;
    public final String query;

    public SuggestionConsumer(AmountPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void accept(String suggestion) {
        // The presenter's query is overwritten before the check, even by an empty result, so a
        // later paste uses it.
        presenter.query = suggestion;
        // Shows the suggestion only when it is non-empty and r0.s.c.j.a returns false for the
        // typed text and the result.
        if (!suggestion.isEmpty() && !r0.s.c.j.a(this.query, suggestion)) {
            ((AddressView) presenter.C).showSuggestion(suggestion);
            ((AddressView) presenter.C).updateViews();
        } else {
            ((AddressView) presenter.C).hideClipboardMessage();
        }
    }
}

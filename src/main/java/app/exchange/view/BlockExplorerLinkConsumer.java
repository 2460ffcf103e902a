/*
 * Receives a value from an Rx stream, casts it to String and asks the presenter's C, cast to
 * ExchangeView, to open it. A non-String value throws ClassCastException.
 */
package app.exchange.view;

public final class BlockExplorerLinkConsumer<T> implements io.reactivex.functions.Consumer {
    public final ExchangePresenter presenter;

    public BlockExplorerLinkConsumer(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        String link = (String) value;
        ExchangeView view = (ExchangeView) this.presenter.C;
        view.openLink(link);
    }
}

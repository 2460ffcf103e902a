package app.exchange.view;

public final class BlockExplorerLinkConsumer<T> implements o0.b.d0.d {
    public final ExchangePresenter presenter;

    public BlockExplorerLinkConsumer(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object value) {
        String link = (String) value;
        ExchangeView view = (ExchangeView) this.presenter.C;
        view.openLink(link);
    }
}

/*
 * Takes the incoming-side explorer URL fetched on a click and passes it to openLink on the
 * presenter's C field, cast to ExchangeLinkListener, just as BlockExplorerLinkConsumer does.
 */
package app.exchange.details.presenter;

import r0.s.c.j;

public final class TransactionLinkConsumer<T> implements io.reactivex.functions.Consumer<String> {
    public final ExchangeDetailsPresenter presenter;

    public TransactionLinkConsumer(ExchangeDetailsPresenter exchangeDetailsPresenter) {
        this.presenter = exchangeDetailsPresenter;
    }

    @Override
    public void accept(String str) {
        String link = str;
        ExchangeLinkListener exchangeLinkListener = (ExchangeLinkListener) this.presenter.C;
        j.d(link, "link");
        exchangeLinkListener.openLink(link);
    }
}

/*
 * Screen contract for one exchange: open a link, show the transaction's info, then either an
 * in-progress view with its stage or a completed view.
 */
package app.exchange.details;

import app.base.mvp.BaseView;
import app.exchange2.ExchangeTransaction;
import app.exchange.model.ExchangeStage;

public interface ExchangeDetailsView extends BaseView {
    void openLink(String str);

    void showExchangeInProgressView(ExchangeTransaction exchangeTransaction, ExchangeStage exchangeStage);

    void showExchangeInfo(ExchangeTransaction exchangeTransaction);

    void showExchangeCompleteView(ExchangeTransaction exchangeTransaction);
}

/*
 * View contract with two navigation commands, which ExchangeViewState's command classes also call.
 */
package app.exchange.trade;

import app.base.mvp.BaseView;

public interface ExchangeNavigationView extends BaseView {
    void showExchangePage();

    void showBuyPage();
}

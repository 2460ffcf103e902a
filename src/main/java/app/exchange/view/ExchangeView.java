/*
 * Lists twelve screen operations: exchange info, one of five progress states, the explorer link
 * label or its hiding, opening a link, closing, hold info and a support email. ExchangeViewRelay
 * implements every one.
 */
package app.exchange.view;

import app.base.mvp.BaseView;
import app.exchange.model.ExchangeStage;

import java.math.BigDecimal;

public interface ExchangeView extends BaseView {
    void closeView();

    void hideViewOnLink();

    void openLink(String link);

    void sendLumiSupportEmail(String email);

    /**
     * ExchangePresenter passes its launchType as excPage and its computed income-to-outcome ratio
     * as rate.
     */
    void showExchangeInfo(ExchangeStage excPage, String titleStatus, BigDecimal rate, String outcomeCurrency, String incomeCurrency);

    void showExchangeProgressConfirming(String name);

    void showExchangeProgressExchanging();

    void showExchangeProgressFailed();

    void showExchangeProgressHold();

    void showExchangeProgressSending(String name);

    void showHoldStatusInfo();

    void showViewOnLinkName(String name);
}

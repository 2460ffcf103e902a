/*
 * Declares the seven calls made on the exchange details screen: exchange info, opening a link,
 * showing or hiding block explorer links in both directions, and a support email.
 * ExchangeLinkRelay implements all seven.
 */
package app.exchange.details.presenter;

import app.base.mvp.BaseView;

import java.math.BigDecimal;

public interface ExchangeLinkListener extends BaseView {

    void showExchangeInfo(String id, BigDecimal outcomeRate, String footer1, String footer2, long estimateTime);
    void openLink(String url);
    void hideOutgoingBlockExplorerLink(String address);
    void showOutgoingBlockExplorerLink(String address);
    void hideIncomingBlockExplorerLink(String address);
    void showIncomingBlockExplorerLink(String address);
    void sendLumiSupportEmail(String email);
}

/*
 * Screen contract for the confirm flow: loading toggles, five preformatted figures, and success
 * navigation carrying the raw byte and EOS amounts.
 */
package app.torvafen.confirm;

import app.base.mvp.BaseView;

import java.math.BigDecimal;

public interface TorvaFenView2 extends BaseView {

    void showLoading();

    void hideLoading();

    void showTxData(String eos, String eosPrice, String bytes, String fee, String feePercent);

    void navigateToTorvaFenSuccess(BigDecimal bytes, BigDecimal eos);
}

/*
 * Declares the calls a transfer-confirmation view accepts: per-coin detail screens, loading and
 * error states, and a success screen. TxViewBroadcaster implements it by forwarding each call to a
 * set of views, and this package's consumers reach it through presenter.getView().
 */
package app.send;

import app.base.mvp.BaseView;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;

public interface TxView extends BaseView {
    void hideLoading();

    void showBchTxInfo(BchWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent);

    /**
     * BNB is the only detail call that takes both a memo and a total spent.
     */
    void showBnbTxInfo(BnbWallet tx, BigDecimal amount, String addressTo, String memo, BigDecimal totalSpent);

    void showBtcTxInfo(BtcWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent);

    void showBtcvTxInfo(BtcvWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent);

    void showDogeTxInfo(DogeWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent);

    /**
     * ElbeVik and EOS details take a memo but no total spent.
     */
    void showElbeVikTxInfo(ElbeVik tx, BigDecimal amount, String addressTo, String memo);

    void showEosTxInfo(EosWallet tx, BigDecimal amount, String addressTo, String memo);

    void showError();

    /**
     * Token details take the token together with an EthWallet as parentTx.
     */
    void showEthTokenTxInfo(EthToken tx, EthWallet parentTx, BigDecimal amount, String addressTo, BigDecimal totalSpent);

    void showEthTxInfo(EthWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent);

    void showLoading();

    void showSendEosError();

    /**
     * The success screen accepts any Coin, along with a token name and the transaction hash.
     */
    void showSuccessView(Coin tx, BigDecimal amount, String tokenName, String addressTo, String txHash);

    /**
     * The TON call takes a free-form text where other coins take a memo.
     */
    void showTonTxInfo(TonWallet tonTx, BigDecimal amount, String addressTo, String text, BigDecimal totalSpent);

    void showXdcTxInfo(XdcWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent);
}

/*
 * Declares the calls a view receives: one share method per wallet type, each taking the amount,
 * both addresses and that type's wallet object (some also a memo), plus calls to show or close the
 * send view and to show transaction details. SendPresenter implements this interface and forwards
 * each call to every view in its set, with a matching event class per method.
 */
package app.send.success;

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

/**
 * SendPresenter is a concrete class implementing this interface, so a method added here stops it
 * compiling until a matching forwarding method and event class exist.
 */
public interface SendView extends BaseView {

  void shareBchTransaction (BigDecimal amount, String fromAddress, String toAddress,
                            BchWallet transaction);

  void shareBnbTransaction (BigDecimal amount, String fromAddress, String toAddress,
                            BnbWallet transaction, String memo);

  void shareBtcTransaction(BigDecimal amount, String fromAddress, String toAddress,
                           BtcWallet transaction);

  void shareBtcvTransaction(BigDecimal amount, String fromAddress, String toAddress,
                           BtcvWallet transaction);

  void shareDogeTransaction(BigDecimal amount, String fromAddress, String toAddress,
                            DogeWallet transaction);

  void shareElbeVikTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                ElbeVik transaction, String memo);

  void shareEosTransaction(BigDecimal amount, String fromAddress, String toAddress,
                               EosWallet transaction, String memo);

  void shareEthTransaction(BigDecimal amount, String fromAddress, String toAddress,
                         EthWallet transaction);

  void shareEthTokenTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                String token, EthToken transaction);

  void shareTonTransaction(BigDecimal amount, String fromAddress, String toAddress,
                           TonWallet transaction);

  /**
   * memo comes before the XdcWallet, unlike shareBnb, shareElbeVik and shareEos, where memo is
   * last.
   */
  void shareXdcTransaction(BigDecimal amount, String fromAddress, String toAddress, String memo,
                           XdcWallet token);

  void closeSendView();

  void showSendView(Coin account);

  /**
   * Parameters are filled by position: SendPresenter passes its fromAddress as inputReceiver and
   * its toAddress as chainIdentifier.
   */
  void showTxInfo(Coin account, BigDecimal inputAmount, String inputReceiver,
                  String chainIdentifier);
}

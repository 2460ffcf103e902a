/*
 * Commands the presenter issues to the send-amount screen: wallet tabs and the selected wallet's
 * fragment, the loading state, the confirm or PIN step, network errors, and QR scanning with its
 * camera permission.
 */
package app.send.amount;

import app.base.mvp.BaseView;
import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.Coin;

import java.util.List;

public interface SendAmountView extends BaseView {
    void showConfirmView(ConfirmData confirmData);

    void showTabs(List<? extends Coin> wallets, int selectedPosition, boolean needToShowBitcoinDescription, boolean needToShowEthDescription);

    void showWalletFragment(Coin coin, FieldValueInfo fieldValueInfo, InitialSendData initialSendData);

    void hideLoading();

    void confirmSendWithPin();

    void showQrScanView();

    void showErrorNetworkConnection();

    void requestCameraPermission();

    void showLoading();
}

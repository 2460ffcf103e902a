/*
 * View contract for the sign-transaction screen. SignTransactionViewState implements every method
 * here by recording a matching command and forwarding the call, so each method added here needs a
 * command there as well.
 */
package app.dapp.sign;

import java.util.ArrayList;

public interface SignTransactionMessageView extends b.c.a.f {
    void showFee(double feeAmount, double feeRate);
    void showData(String data);
    void showMoreData(String from, String to, ArrayList<String> data);
    void showLoading();
    void hideLoading();
    void showAddress(String address);
    void showValue(double value, double fiat);
    void showSignSuccess();
    void showSignError();
    void showSignTransactionMessage();
}

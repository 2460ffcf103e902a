/*
 * Handles clicks on the fee dialog's three controls, choosing what to do from the index given at
 * construction. Every branch casts the held object to FeeSelectionDialog and works through its
 * presenter. Index 0 applies the first level-0 option as the regular fee. Index 1 opens the custom
 * fields, filled from the first level-1 option. Index 2 checks the custom price and limit that the
 * dialog's text watchers stored on the presenter, then applies them as a custom fee.
 */
package app.fee.list.dialog2;

import android.os.Bundle;
import android.view.View;

import app.fee.gas2.GasFee;

import java.math.BigInteger;
import java.util.Iterator;

public final class FeeButtonClickListener implements View.OnClickListener {
    // 0: optimal fee, 1: custom fee option, 2: custom fee confirmation
    public final int buttonIndex;
    /**
     * Cast to FeeSelectionDialog on every click, so any other object makes onClick throw a
     * ClassCastException.
     */
    public final Object dialog;

    public FeeButtonClickListener(int i, Object obj) {
        this.buttonIndex = i;
        this.dialog = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared by both search branches; it stays null when no option has the wanted level.
        GasFee gasFee = null;
        int i = this.buttonIndex;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    GasFeePresenter presenter = ((FeeSelectionDialog) this.dialog).getPresenter();
                    BigInteger zero = BigInteger.ZERO;
                    // compareTo(...) != 1 means "not greater than zero". Zero, a negative number
                    // and the zero the watcher stores for blank or unparsable text all fail here.
                    // Price is checked before limit, so each click shows at most one error.
                    if (presenter.gasPrice.compareTo(zero) != 1) {
                        presenter.view.showErrorEnterGasPrice();
                    } else if (presenter.gasLimit.compareTo(zero) != 1) {
                        presenter.view.showErrorEnterGasLimit();
                    } else {
                        GasFeeView gasFeeView = presenter.view;
                        Object noFee = GasFee.NO_FEE;
                        BigInteger bigInteger = presenter.gasPrice;
                        BigInteger bigInteger2 = presenter.gasLimit;
                        gasFeeView.applyCustomFee(new GasFee(bigInteger, bigInteger2, 1));
                    }
                    // Tracked after every click on the confirm button, whether or not validation
                    // passed. The coin is the only parameter.
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", presenter.coin);
                    presenter.getAnalytics().track("send_fee_custom_okay", bundle);
                    return;
                }
                // Any index other than 0, 1 or 2 reaches this line, and throwing null raises a
                // NullPointerException.
                throw null;
            }
            FeeSelectionDialog feeSelectionDialog = (FeeSelectionDialog) this.dialog;
            GasFeePresenter presenter2 = feeSelectionDialog.getPresenter();
            // Only the first option with level 1 is used. With no such option the click does
            // nothing.
            Iterator<GasFee> it = presenter2.feeOptions.iterator();
            while (it.hasNext()) {
                GasFee next = it.next();
                if (next.level == 1) {
                    gasFee = next;
                    break;
                }
            }
            // Integer division drops any fraction. For example, 25,000,000,000 Wei shows as 25,
            // and so does 25,500,000,000.
            if (gasFee != null) {
                // The dialog shows the gas price in Gwei
                BigInteger divide = gasFee.gasPrice.divide(BigInteger.TEN.pow(9));
                GasFeeView gasFeeView2 = presenter2.view;
                gasFeeView2.showCustomFeeOption(divide, gasFee.gasLimit);
            }
            return;
        }
        GasFeePresenter presenter3 = ((FeeSelectionDialog) this.dialog).getPresenter();
        // Same search as above but for level 0. If none matches, nothing is applied and the dialog
        // stays open.
        Iterator<GasFee> it2 = presenter3.feeOptions.iterator();
        while (it2.hasNext()) {
            GasFee next2 = it2.next();
            if (next2.level == 0) {
                gasFee = next2;
                break;
            }
        }
        if (gasFee != null) {
            presenter3.view.applyRegularFee(gasFee);
        }
    }
}

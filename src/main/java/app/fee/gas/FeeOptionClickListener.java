/*
 * Handles clicks on the fee dialog's option views, branching on the index fixed at construction
 * and acting through the dialog's GasFeePresenter. Index 0 applies the first level-0 fee in the
 * presenter's list. Index 1 opens the custom editor prefilled from the first level-1 fee. Index 2
 * checks the typed gas price and limit, applies them as a new level-1 fee and logs an analytics
 * event.
 */
package app.fee.gas;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.fee.eth2.EthFee;

import java.math.BigInteger;
import java.util.Iterator;

public final class FeeOptionClickListener implements android.view.View.OnClickListener {

    /**
     * Only 0, 1 and 2 have a branch; any other value makes onClick throw NullPointerException,
     * which is what throw null does.
     */
    public final int index;
    /**
     * Typed as Object and cast to FeeDialogFragment on each click, so any other type fails with
     * ClassCastException.
     */
    public final Object fragment;

    @Override
    public final void onClick(View v) {
        EthFee fee;
        switch(this.index) {
            case 0:
                GasFeePresenter presenter = ((FeeDialogFragment)fragment).getPresenter();
                // Stops at the first match; if no fee has level 0, the click does nothing.
                Iterator iterator = presenter.feeList.iterator();
                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if (((EthFee)element).level == 0) {
                        fee = (EthFee)element;
                        if (fee != null) {
                            presenter.view.applyRegularFee(fee);
                        }
                        break;
                    }
                }
                break;
            case 1:
                GasFeePresenter presenter2 = ((FeeDialogFragment)fragment).getPresenter();
                Iterator iterator2 = presenter2.feeList.iterator();
                while(iterator2.hasNext()) {
                    Object element = iterator2.next();
                    if (((EthFee)element).level == 1) {
                        fee = (EthFee)element;
                        if (fee != null) {
                            // The division below truncates, for example 25500000000 wei becomes 25
                            // gwei, so the prefilled price can be below the listed fee.
                            BigInteger gasPrice = fee.gasPrice;
                            BigInteger gasLimit = fee.gasLimit;
                            // wei to gwei
                            BigInteger gasPriceGwei = gasPrice.divide(BigInteger.TEN.pow(9));
                            presenter2.view.showCustomFeeOption(gasPriceGwei, gasLimit);
                        }
                        break;
                    }
                }
                break;
            case 2:
                GasFeePresenter presenter3 = ((FeeDialogFragment)fragment).getPresenter();
                BigInteger zero = BigInteger.ZERO;
                BigInteger gasPrice = presenter3.gasPrice;
                // compareTo(zero) != 1 rejects zero and negative values; the price is checked
                // first, so when both are invalid only the price error shows.
                if (gasPrice.compareTo(zero) != 1) {
                    presenter3.view.showErrorEnterGasPrice();
                } else {
                    BigInteger gasLimitStuff = presenter3.gasLimit;
                    if (gasLimitStuff.compareTo(zero) != 1) {
                        presenter3.view.showErrorEnterGasLimit();
                    } else {
                        FeeView view = presenter3.view;
                        // Built with level 1, the same level that index 1 reads to prefill the
                        // editor.
                        EthFee customFee = new EthFee(presenter3.gasPrice, presenter3.gasLimit, 1);
                        view.applyCustomFee(customFee);
                    }
                }

                // The analytics event is sent on every okay click, whether or not the values
                // passed the checks.
                Bundle args = new Bundle();
                args.putString("coin", presenter3.coin);
                AnalyticsTracker analytics = presenter3.getAnalytics();
                analytics.track("send_fee_custom_okay", args);
                break;
            default:
                throw null;
        }

    }

    public FeeOptionClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}

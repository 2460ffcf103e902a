/*
 * Turns taps in the fee dialog into FeePresenter actions, with one listener instance per tapped
 * view. The regular and fast branches take the first presenter.feeList entry of level 1 or 2 and
 * hand it to presenter.view's applyRegularFee or applyFastFee. The custom-option branch finds the
 * level-3 entry and converts an amount to fiat asynchronously, delivering the result on the main
 * thread to a FeeItemSelector. The confirm branch checks presenter.feePerByte and then logs an
 * analytics event.
 */
package app.fee;

import android.os.Bundle;
import android.view.View;

import app.fee.bch.BchFee;
import app.portfolio.fiat.BchConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;

import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

// action: 0 regular fee, 1 fast fee, 2 custom fee option, 3 confirm custom fee
public final class FeeClickListener implements View.OnClickListener {
    /**
     * Read on each click; a value outside 0 to 3 makes onClick throw a NullPointerException before
     * any cast.
     */
    public final int action;
    /**
     * Cast to FeeListDialog in all four handled branches, so any other object fails with
     * ClassCastException on the first click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    // A feePerByte of 0 counts as no usable custom entry, so the field is shaken
                    // and no fee is applied; any other value becomes a level-3 BchFee.
                    FeePresenter presenter = ((FeeListDialog) this.target).getPresenter();
                    int feePerByte = presenter.feePerByte;
                    if (feePerByte == 0) {
                        presenter.view.showErrorCustomFee();
                    } else {
                        presenter.view.applyCustomFee(new BchFee(feePerByte, 3));
                    }
                    // Tracked on every confirm tap, whether the fee was applied or rejected.
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", "BCH");
                    presenter.getAnalytics().track("send_fee_custom_okay", bundle);
                    return;
                }
                // Only the first level-3 entry counts; with none, the tap does nothing and no
                // conversion starts.
                FeePresenter presenter = ((FeeListDialog) this.target).getPresenter();
                BchFee customFee = null;
                Iterator<BchFee> iterator = presenter.feeList.iterator();
                while (iterator.hasNext()) {
                    BchFee next = iterator.next();
                    if (next.level == 3) {
                        customFee = next;
                        break;
                    }
                }
                if (customFee != null) {
                    // one satoshi, expressed in BCH
                    BigDecimal satoshi = BigDecimal.valueOf(1);
                    // DECIMAL64 keeps 16 significant digits, so 1 divided by 1.0E8 comes out as
                    // exactly 0.00000001.
                    BigDecimal feePerByteBch = satoshi.divide(new BigDecimal(String.valueOf(100000000.0d)), MathContext.DECIMAL64);
                    BchConverter converter = presenter.bchToFiatConverter;
                    Single single = converter.convert(feePerByteBch);
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Observed on the Android main thread, so FeeItemSelector receives the
                    // converted value there and not on the thread convert emits on.
                    Disposable disposable = single.observeOn(scheduler).subscribe(new FeeItemSelector<>(customFee, 1, presenter), Functions.ON_ERROR_MISSING);
                    // The subscription is handed to the presenter; this listener keeps no
                    // reference to it.
                    presenter.addDisposable(disposable);
                }
                return;
            }
            // Fast row: the first level-2 entry wins, and a list without one leaves the tap
            // without effect.
            FeePresenter presenter = ((FeeListDialog) this.target).getPresenter();
            BchFee fastFee = null;
            Iterator<BchFee> iterator = presenter.feeList.iterator();
            while (iterator.hasNext()) {
                BchFee next = iterator.next();
                if (next.level == 2) {
                    fastFee = next;
                    break;
                }
            }
            if (fastFee != null) {
                presenter.view.applyFastFee(fastFee);
            }
        } else {
            // Regular row: the same scan, for level 1.
            FeePresenter presenter = ((FeeListDialog) this.target).getPresenter();
            BchFee regularFee = null;
            Iterator<BchFee> iterator = presenter.feeList.iterator();
            while (iterator.hasNext()) {
                BchFee next = iterator.next();
                if (next.level == 1) {
                    regularFee = next;
                    break;
                }
            }
            if (regularFee != null) {
                presenter.view.applyRegularFee(regularFee);
            }
        }
    }

    public FeeClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

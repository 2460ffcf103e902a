/*
 * Handles clicks in FeeListDialog, with option choosing the branch. Options 0, 1 and 2 take the
 * first fee in the presenter's feeList whose level is 1, 2 or 3; option 3 confirms the typed
 * custom fee. Regular and fast fees go straight to the presenter's view, while the level-3 fee
 * waits for a fiat conversion of one per-byte unit. If no fee has the wanted level, the click does
 * nothing.
 */
package app.fee.list.dialog;

import android.os.Bundle;
import android.view.View;

import app.fee.btcv.BtcvFee;
import app.portfolio.fiat.BtcvConverter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FeeOptionClickListener implements View.OnClickListener {
    public final int option;
    /**
     * Cast to FeeListDialog in every branch, so it must be one.
     */
    public final Object target;

    public FeeOptionClickListener(int i, Object obj) {
        this.option = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        if (i == 0) {
            SendFeePresenter presenter = ((FeeListDialog) this.target).getPresenter();
            // A linear search where the first match wins. For fees at levels 3, 1 and 1, option 0
            // stops at the second element.
            Iterator it = presenter.feeList.iterator();
            BtcvFee btcvFee = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((BtcvFee) next).level == 1) {
                    btcvFee = (BtcvFee) next;
                    break;
                }
            }
            BtcvFee btcvFee2 = btcvFee;
            if (btcvFee2 != null) {
                presenter.view.applyRegularFee(btcvFee2);
            }
        } else if (i == 1) {
            SendFeePresenter presenter2 = ((FeeListDialog) this.target).getPresenter();
            Iterator it2 = presenter2.feeList.iterator();
            BtcvFee btcvFee3 = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                if (((BtcvFee) next2).level == 2) {
                    btcvFee3 = (BtcvFee) next2;
                    break;
                }
            }
            BtcvFee btcvFee4 = btcvFee3;
            if (btcvFee4 != null) {
                presenter2.view.applyFastFee(btcvFee4);
            }
        } else if (i == 2) {
            SendFeePresenter presenter3 = ((FeeListDialog) this.target).getPresenter();
            Iterator it3 = presenter3.feeList.iterator();
            BtcvFee btcvFee5 = null;
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Object next3 = it3.next();
                if (((BtcvFee) next3).level == 3) {
                    btcvFee5 = (BtcvFee) next3;
                    break;
                }
            }
            BtcvFee btcvFee6 = btcvFee5;
            if (btcvFee6 != null) {
                BigDecimal valueOf = BigDecimal.valueOf(1L);
                // one unit per byte, expressed in BTCV (1 / 10^8)
                BigDecimal divide = valueOf.divide(new BigDecimal(String.valueOf(1E08)), MathContext.DECIMAL64);
                BtcvConverter btcvConverter = presenter3.convertBtcvToFiatUseCase;
                // A null convertBtcvToFiatUseCase throws UninitializedPropertyAccessException
                // instead of selecting anything.
                if (btcvConverter != null) {
                    // The conversion result is observed on the Android main thread and goes to a
                    // FeeSelectedConsumer given the level-3 fee, 1L and the presenter. The
                    // subscription is registered with the presenter through addDisposable.
                    Single convert = btcvConverter.convert(divide);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    Disposable disposable = new SingleObserveOn<>(convert, mainThread).subscribe(new FeeSelectedConsumer<>(btcvFee6, 1L, presenter3), Functions.ON_ERROR_MISSING);
                    presenter3.addDisposable(disposable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("convertBtcvToFiatUseCase");
                    throw null;
                }
            }
        } else if (i == 3) {
            SendFeePresenter presenter4 = ((FeeListDialog) this.target).getPresenter();
            // Reads the presenter's feePerByte. A value of 0 shakes the field; otherwise a level-3
            // fee with that value is applied, so 40 gives new BtcvFee(40, 3).
            if (presenter4.feePerByte == 0) {
                presenter4.view.showErrorCustomFee();
            } else {
                presenter4.view.applyCustomFee(new BtcvFee((long) presenter4.feePerByte, 3));
            }
            // The analytics event is tracked after either outcome, so rejected taps are counted
            // too.
            Bundle bundle = new Bundle();
            bundle.putString("coin", "BTCV");
            presenter4.getAnalytics().track("send_fee_custom_okay", bundle);
        } else {
            // Any other option code throws a NullPointerException.
            throw null;
        }
    }
}

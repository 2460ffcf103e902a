/*
 * Handles taps in the fee selection dialog. One class serves four controls, told apart by the
 * index FeeDialog passes at construction: 0 for the regular row, 1 for the fast row, 2 for the
 * custom row and 3 for the custom okay button. Each tap reads the dialog's presenter and acts on
 * its fee options or on its typed custom fee. Regular and fast pick the matching option and hand
 * it to the presenter's view to apply. The custom row starts an asynchronous fiat conversion, and
 * the okay button applies or rejects the typed fee and records an analytics event.
 */
package app.fee.select;

import android.os.Bundle;
import android.view.View;

import app.fee.btc.BtcFee;
import app.portfolio.fiat.BtcConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import r0.s.c.j;
import io.reactivex.disposables.Disposable;

public final class FeeClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Held as Object and cast to FeeDialog in every case, so any other type fails with
     * ClassCastException on the first tap.
     */
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                FeeDialog feeDialog = (FeeDialog) this.dialog;
                FeeSelectionPresenter feeSelectionPresenter =
                        feeDialog.getPresenter();
                // Linear scan that keeps the first option whose level is 1; with no such option,
                // the tap does nothing.
                Iterator<BtcFee> iterator = feeSelectionPresenter.feeOptions.iterator();
                BtcFee btcFee = null;
                while (iterator.hasNext()) {
                    BtcFee next = iterator.next();
                    if (next.level == 1) {
                        btcFee = next;
                        break;
                    }
                }
                if (btcFee != null) {
                    feeSelectionPresenter.view.applyRegularFee(btcFee);
                    return;
                }
                return;
            }
            case 1: {
                FeeDialog feeDialog = (FeeDialog) this.dialog;
                FeeSelectionPresenter feeSelectionPresenter =
                        feeDialog.getPresenter();
                // Matches level 2; when no fast option exists the dialog stays open, since only
                // applyFastFee dismisses it.
                Iterator<BtcFee> iterator = feeSelectionPresenter.feeOptions.iterator();
                BtcFee btcFee2 = null;
                while (iterator.hasNext()) {
                    BtcFee next = iterator.next();
                    if (next.level == 2) {
                        btcFee2 = next;
                        break;
                    }
                }
                if (btcFee2 != null) {
                    feeSelectionPresenter.view.applyFastFee(btcFee2);
                    return;
                }
                return;
            }
            case 2: {
                FeeDialog feeDialog = (FeeDialog) this.dialog;
                FeeSelectionPresenter feeSelectionPresenter =
                        feeDialog.getPresenter();
                Iterator<BtcFee> iterator = feeSelectionPresenter.feeOptions.iterator();
                BtcFee btcFee3 = null;
                while (iterator.hasNext()) {
                    BtcFee next = iterator.next();
                    if (next.level == 3) {
                        btcFee3 = next;
                        break;
                    }
                }
                // Only a level-3 option starts the conversion; without one the tap does nothing.
                if (btcFee3 != null) {
                    // one satoshi expressed in BTC
                    BigDecimal feePerByteBtc =
                            BigDecimal.valueOf(1)
                                    .divide(new BigDecimal(String.valueOf(1E08)), MathContext.DECIMAL64);
                    BtcConverter convertBtcToFiatUseCase =
                            feeSelectionPresenter.convertBtcToFiatUseCase;
                    if (convertBtcToFiatUseCase == null) {
                        j.k("convertBtcToFiatUseCase");
                        throw null;
                    }
                    j.d(feePerByteBtc, "feePerByteBtc");
                    // The result reaches FeeSelectedHandler on the main thread through observeOn,
                    // together with the level-3 option and the presenter; this method returns
                    // before the conversion completes.
                    Single convert = convertBtcToFiatUseCase.convert(feePerByteBtc);
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Disposable disposable =
                            convert.observeOn(scheduler).subscribe(
                            new FeeSelectedHandler<>(
                                    btcFee3, 1, feeSelectionPresenter), Functions.ON_ERROR_MISSING);
                    j.d(disposable, "convertBtcToFiatUseCase(…on(fee)\n                }");
                    // The subscription is handed to the presenter's addDisposable rather than kept
                    // here, and the listener holds no reference to it.
                    feeSelectionPresenter.addDisposable(disposable);
                    return;
                }
                return;
            }
            case 3: {
                FeeDialog feeDialog = (FeeDialog) this.dialog;
                FeeSelectionPresenter feeSelectionPresenter =
                        feeDialog.getPresenter();
                // A value of 0 takes the error path, which shakes the field through
                // showErrorCustomFee and applies nothing; otherwise a value such as 25 becomes
                // BtcFee(25, 3) and goes to applyCustomFee, which passes it on and dismisses the
                // dialog.
                int customFee = feeSelectionPresenter.selectedFeePerByte;
                if (customFee == 0) {
                    feeSelectionPresenter.view.showErrorCustomFee();
                } else {
                    feeSelectionPresenter.view.applyCustomFee(new BtcFee(customFee, 3));
                }
                // The analytics event is sent after either branch, so it counts every okay tap,
                // rejected ones included.
                Bundle bundle = new Bundle();
                bundle.putString("coin", "BTC");
                feeSelectionPresenter.getAnalytics().track("send_fee_custom_okay", bundle);
                return;
            }
            // FeeDialog creates indices 0 to 3 only; any other value ends here in a thrown
            // exception.
            default: {
                throw null;
            }
        }
    }

    public FeeClickListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }
}

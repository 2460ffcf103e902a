/*
 * Turns a tap in the fee dialog into an action on the FeePresenter: the index fixed at
 * construction picks one of four branches. Branches 0 to 2 scan the presenter's feeList for the
 * first DogeFee of level 1, 2 or 3 and pass it on. Branch 3 applies the fee per byte the presenter
 * already holds. Each branch reaches the presenter by casting owner to FeeSelectionDialog at click
 * time, so the presenter must be set before the first tap.
 */
package app.fee.select2;

import android.os.Bundle;
import android.view.View;

import app.fee.doge.DogeFee;
import app.portfolio.fiat.DogeConverter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Iterator;

/*
 * Click handler for the fee options of FeeSelectionDialog; index selects the option.
 */
public final class FeeOptionClickListener implements View.OnClickListener {
    /**
     * Only 0 to 3 are handled; any other value reaches the default branch, where throw null throws
     * a NullPointerException.
     */
    public final int index;
    public final Object owner;


    @Override
    public final void onClick(final View v) {
        switch(this.index) {
            case 0: {
                FeePresenter presenter = ((FeeSelectionDialog) this.owner).getPresenter();

                Iterator<DogeFee> iterator = presenter.feeList.iterator();
                DogeFee regularFee;
                while (true) {
                    if (iterator.hasNext()) {
                        regularFee = iterator.next();
                        // The loop stops at the first level-1 entry, so later entries of the same
                        // level are ignored.
                        if (regularFee.level != 1) {
                            continue;
                        }
                        break;
                    }

                    // Reached only when the list runs out without a match; the null makes this
                    // click do nothing.
                    regularFee = null;
                    break;
                }

                if (regularFee != null) {
                    presenter.view.applyRegularFee(regularFee);
                }
                return;
            }
            // onCreateView sets this row to GONE, and a GONE view gets no touch events, so this
            // branch runs only if the row is shown again or the click is performed in code.
            case 1: {
                FeePresenter presenter = ((FeeSelectionDialog)this.owner).getPresenter();

                Iterator<DogeFee> iterator = presenter.feeList.iterator();
                DogeFee fastFee;
                while (true) {
                    if (iterator.hasNext()) {
                        fastFee = iterator.next();
                        if (fastFee.level != 2) {
                            continue;
                        }
                        break;
                    }

                    fastFee = null;
                    break;
                }

                if (fastFee != null) {
                    presenter.view.applyFastFee(fastFee);
                }
                return;
            }
            case 2: {
                FeePresenter presenter = ((FeeSelectionDialog) this.owner).getPresenter();

                Iterator<DogeFee> iterator = presenter.feeList.iterator();
                DogeFee customFee;
                while (true) {
                    if (iterator.hasNext()) {
                        customFee = iterator.next();
                        if (customFee.level != 3) {
                            continue;
                        }
                        break;
                    }

                    customFee = null;
                    break;
                }

                // This branch does not apply the fee at once; it first asks for a fiat price and
                // lets FeeSelectionHandler act on the result.
                if (customFee != null) {
                    // 1 satoshi per byte expressed in DOGE
                    BigDecimal oneSatoshi = BigDecimal.valueOf(1L);
                    // 1 divided by 1.0E8 with 16-digit DECIMAL64 precision gives exactly
                    // 0.00000001.
                    BigDecimal feePerByteDoge = oneSatoshi.divide(new BigDecimal(String.valueOf(1E08)), MathContext.DECIMAL64);
                    DogeConverter converter = presenter.convertUseCase;

                    Single fiatSource = converter.convert(feePerByteDoge);
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // SingleObserveOn delivers the conversion result on the Android main thread.
                    // Errors go to Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins
                    // rather than to this code.
                    Disposable disposable = new SingleObserveOn<>(fiatSource, scheduler).subscribe(
                            new FeeSelectionHandler<>(
                                    customFee,
                                    1L,
                                    presenter
                            ),
                            Functions.ON_ERROR_MISSING);

                    // Handing over the Disposable lets the presenter dispose of the pending
                    // conversion.
                    presenter.addDisposable(disposable);
                }

                return;
            }
            case 3: {
                FeePresenter presenter = ((FeeSelectionDialog)this.owner).getPresenter();
                long feePerByte = presenter.selectedFeePerByte;
                // Zero counts as no entry; any other value is wrapped as a level-3 DogeFee, so 25
                // becomes DogeFee(25, 3).
                if(feePerByte == 0L) {
                    presenter.view.showErrorCustomFee();
                } else {
                    presenter.view.applyCustomFee(new DogeFee(feePerByte, 3));
                }

                // The analytics event is sent in both branches, including when a zero entry was
                // rejected.
                Bundle bundle = new Bundle();
                bundle.putString("coin", "DOGE");
                presenter.getAnalytics().track("send_fee_custom_okay", bundle);
                return;
            }
            default:
                throw null;
        }
    }

    public FeeOptionClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}

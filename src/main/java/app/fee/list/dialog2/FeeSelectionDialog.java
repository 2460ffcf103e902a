/*
 * A dialog fragment, acting as the GasFeeView its presenter drives, that offers an optimal fee or
 * a custom gas price and limit. onCreateView wires the three controls to FeeButtonClickListener
 * indexes 0, 1 and 2 and hides the custom parts. onStart attaches two text watchers and a keyboard
 * listener and onStop removes them, so the watchers run only while the dialog is started. The
 * watchers parse each field into the presenter's gasPrice and gasLimit and ask it for a new
 * estimate. Applying a fee notifies the listener and dismisses the dialog.
 */
package app.fee.list.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AppExtensionsKt;
import app.base.BaseFragment;
import app.fee.gas2.GasFee;
import app.ui.KeyboardHeightObserver;

import common.util.text.helpers.LayoutInflaterHelper;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

public final class FeeSelectionDialog extends BaseFragment implements GasFeeView {
    /**
     * Assigned by FeeDialogPresenterProvider's spec. The watchers and click listeners use it
     * without a null check, so it must be bound before the dialog starts.
     */
    public GasFeePresenter presenter;
    /**
     * Optional: every use checks for null, so leaving it unset just drops the fee and stop
     * callbacks.
     */
    public FeeSelectionListener listener;
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    public HashMap findViewCache;
    // Keeps the custom fee fields visible above the keyboard
    public final KeyboardHeightObserver.KeyboardStateListener scrollToBottomListener = new KeyboardHeightObserver.KeyboardStateListener() {
        @Override
        public void onKeyboardStateChanged(boolean visible) {
            if (visible) {
                ScrollView scrollView = (ScrollView) FeeSelectionDialog.this.findCachedView(R.id.scroll_eth_fee);
                if (scrollView != null) {
                    // Posting defers the scroll to a later UI-thread message instead of running it
                    // inside the keyboard callback.
                    scrollView.post(new Runnable() {
                        @Override
                        public final void run() {
                            ScrollView target = (ScrollView) FeeSelectionDialog.this.findCachedView(R.id.scroll_eth_fee);
                            if (target != null) {
                                ScrollView sizeSource = (ScrollView) FeeSelectionDialog.this.findCachedView(R.id.scroll_eth_fee);
                                // ScrollView clamps scrollTo to its maximum offset, so scrolling
                                // by the view's own height lands at the bottom whenever the
                                // content overflows.
                                target.scrollTo(0, sizeSource != null ? sizeSource.getHeight() : 0);
                            }
                        }
                    });
                }
            }
        }
    };
    public final TextWatcher gasPriceWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            GasFeePresenter gasFeePresenter = FeeSelectionDialog.this.getPresenter();
            String value;
            // Null text becomes "", which fails to parse below and so stores zero.
            if (editable == null || (value = editable.toString()) == null) {
                value = "";
            }
            BigInteger gasPrice;
            // The field takes Gwei; the presenter keeps the price in Wei
            try {
                // Example: typing "25" stores 25,000,000,000. Text like "2.5" or "" throws
                // NumberFormatException and becomes zero. "-3" parses to a negative value, which
                // the confirm check also rejects.
                gasPrice = new BigInteger(value).multiply(BigInteger.TEN.pow(9));
            } catch (NumberFormatException e) {
                gasPrice = BigInteger.ZERO;
            }
            // Only the presenter keeps the typed price, and the confirm branch of
            // FeeButtonClickListener reads it from there.
            gasFeePresenter.gasPrice = gasPrice;
            BigInteger gasLimit = gasFeePresenter.gasLimit;
            // Each edit recomputes the estimate from the new price and the last stored limit.
            gasFeePresenter.showEstimatedFee(gasPrice, gasLimit);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    public final TextWatcher gasLimitWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            GasFeePresenter gasFeePresenter = FeeSelectionDialog.this.getPresenter();
            String value;
            if (editable == null || (value = editable.toString()) == null) {
                value = "";
            }
            BigInteger gasLimit;
            try {
                // The limit is a plain integer with no scaling, so "21000" stays 21000. Blank or
                // non-integer text becomes zero.
                gasLimit = new BigInteger(value);
            } catch (NumberFormatException e) {
                gasLimit = BigInteger.ZERO;
            }
            gasFeePresenter.gasLimit = gasLimit;
            BigInteger gasPrice = gasFeePresenter.gasPrice;
            // Reads back the value just stored, so the estimate uses the new limit with the last
            // stored price.
            BigInteger currentGasLimit = gasFeePresenter.gasLimit;
            gasFeePresenter.showEstimatedFee(gasPrice, currentGasLimit);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };

    /**
     * Host callbacks. onFeeSelected receives the applied fee, and onFeeDialogStopped runs on every
     * onStop.
     */
    public interface FeeSelectionListener {
        void onFeeDialogStopped();

        void onFeeSelected(GasFee gasFee);
    }

    public final GasFeePresenter getPresenter() {
        return this.presenter;
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void applyCustomFee(GasFee gasFee) {
        FeeSelectionListener feeSelectionListener = this.listener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeSelected(gasFee);
        }
        // The listener gets the fee before dismissal, and the onStop that follows dismissal then
        // sends onFeeDialogStopped.
        dismiss();
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void applyRegularFee(GasFee gasFee) {
        FeeSelectionListener feeSelectionListener = this.listener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeSelected(gasFee);
        }
        dismiss();
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void selectMeldaNex() {
        // INVISIBLE hides the custom check image but keeps its space, so the layout does not shift
        // when the selection changes.
        ImageView imageView = (ImageView) findCachedView(R.id.image_custom_fee);
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.image_optimal_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void showCustomFeeOption(BigInteger bigInteger, BigInteger bigInteger2) {
        View findCachedView = findCachedView(R.id.view2);
        if (findCachedView != null) {
            findCachedView.setVisibility(View.GONE);
        }
        TextView textView = (TextView) findCachedView(R.id.text_optimal_gas_price);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.layout_custom_fee_field);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        View findCachedView2 = findCachedView(R.id.view6);
        if (findCachedView2 != null) {
            findCachedView2.setVisibility(View.VISIBLE);
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_custom_okay);
        if (materialButton != null) {
            materialButton.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView) findCachedView(R.id.image_custom_fee);
        // Unlike the views above, these two images are used without a null check.
        imageView.setVisibility(View.VISIBLE);
        ImageView imageView2 = (ImageView) findCachedView(R.id.image_optimal_fee);
        imageView2.setVisibility(View.INVISIBLE);
        // Non-positive values leave the fields empty
        BigInteger bigInteger3 = BigInteger.ZERO;
        // Filling the fields fires the watchers attached in onStart, which write the values back
        // to the presenter. For example, a price of 25 is stored again as 25,000,000,000 Wei.
        if (bigInteger.compareTo(bigInteger3) != 1) {
            EditText editText = (EditText) findCachedView(R.id.edit_gas_price);
            editText.setText("");
        } else {
            ((EditText) findCachedView(R.id.edit_gas_price)).setText(bigInteger.toString(10));
        }
        if (bigInteger2.compareTo(bigInteger3) != 1) {
            EditText editText2 = (EditText) findCachedView(R.id.edit_gas_limit);
            editText2.setText("");
            // Returning early skips filling the limit field.
            return;
        }
        ((EditText) findCachedView(R.id.edit_gas_limit)).setText(bigInteger2.toString(10));
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void showCustomFeeTotal(BigDecimal bigDecimal, BigDecimal bigDecimal2, String str) {
        TextView textView = (TextView) findCachedView(R.id.text_fee_total);
        if (textView != null) {
            // The crypto total, the fiat total and the fiat name fill the three arguments of the
            // eth_fee_total string.
            textView.setText(getString(R.string.eth_fee_total, new Object[]{AppExtensionsKt.formatCryptoAmount(bigDecimal, 16, false, 0, 6), AppExtensionsKt.formatFiatAmount(bigDecimal2, 0, false, 3), str}));
        }
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void showErrorEnterGasLimit() {
        EditText editText = (EditText) findCachedView(R.id.edit_gas_limit);
        // The only error feedback is a shake; no message text is set.
        AppExtensionsKt.shakeView(editText, 0L, 1);
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void showErrorEnterGasPrice() {
        EditText editText = (EditText) findCachedView(R.id.edit_gas_price);
        AppExtensionsKt.shakeView(editText, 0L, 1);
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void showMeldaNexPrice(BigDecimal bigDecimal, BigDecimal bigDecimal2, String str) {
        TextView textView = (TextView) findCachedView(R.id.text_optimal_fee_description);
        if (textView != null) {
            // The currency label is the literal "XDC", whatever coin the presenter holds.
            textView.setText(getString(R.string.fee_text_format, new Object[]{AppExtensionsKt.formatCryptoAmount(bigDecimal, 16, false, 0, 6), "XDC", AppExtensionsKt.formatFiatAmount(bigDecimal2, 0, false, 3), str}));
        }
    }

    @Override // app.fee.list.dialog2.GasFeeView
    public void showOptimalGasPrice(String str) {
        TextView textView = (TextView) findCachedView(R.id.text_optimal_gas_price);
        // The gas price text is inserted as given, with no formatting here.
        textView.setText(getString(R.string.eth_fee_optimal_gas_price, new Object[]{str}));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_eth_fee_list, viewGroup, false);
        ((LinearLayout) inflate.findViewById(R.id.layout_optimal_fee)).setOnClickListener(new FeeButtonClickListener(0, this));
        ((LinearLayout) inflate.findViewById(R.id.layout_custom_fee)).setOnClickListener(new FeeButtonClickListener(1, this));
        ((MaterialButton) inflate.findViewById(R.id.button_custom_okay)).setOnClickListener(new FeeButtonClickListener(2, this));
        // The initial state hides the view2 divider, the custom check image and the
        // layout_custom_fee row.
        View findViewById = inflate.findViewById(R.id.view2);
        findViewById.setVisibility(View.GONE);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_custom_fee);
        imageView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_custom_fee);
        linearLayout.setVisibility(View.GONE);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so that a recreated view never reuses views from the destroyed
        // one.
        onDestroyViewHook();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Dialog takes 80% of the screen width
                int width = (int) (((float) AppExtensionsKt.getScreenWidth(getContext())) * 0.8f);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = width;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Passes the computed width, a WRAP_CONTENT height and the adjust-resize soft
                // input mode to applyWindowParams.
                LayoutInflaterHelper.applyWindowParams(window, attributes, attributes, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The watchers are fields, so the same instances added here are removed in onStop. This
        // keeps each field with at most one copy of its watcher across start and stop cycles.
        EditText editText = (EditText) findCachedView(R.id.edit_gas_price);
        if (editText != null) {
            editText.addTextChangedListener(this.gasPriceWatcher);
        }
        EditText editText2 = (EditText) findCachedView(R.id.edit_gas_limit);
        if (editText2 != null) {
            editText2.addTextChangedListener(this.gasLimitWatcher);
        }
        KeyboardHeightObserver.Companion keyboardHeightObserver = KeyboardHeightObserver.NO_INSTANCE;
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        // Attached with the hosting activity and detached in onStop using the same listener
        // instance.
        keyboardHeightObserver.attach(requireActivity, this.scrollToBottomListener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // Called on every stop, including the one after a fee was applied and the dialog
        // dismissed.
        FeeSelectionListener feeSelectionListener = this.listener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeDialogStopped();
        }
        // The view still exists during onStop, so the cache can still find the fields to detach
        // the watchers.
        EditText editText = (EditText) findCachedView(R.id.edit_gas_price);
        if (editText != null) {
            editText.removeTextChangedListener(this.gasPriceWatcher);
        }
        EditText editText2 = (EditText) findCachedView(R.id.edit_gas_limit);
        if (editText2 != null) {
            editText2.removeTextChangedListener(this.gasLimitWatcher);
        }
        KeyboardHeightObserver.Companion keyboardHeightObserver = KeyboardHeightObserver.NO_INSTANCE;
        keyboardHeightObserver.detach(this.scrollToBottomListener);
    }

    // Looks views up once per id and caches them until the view is destroyed
    public View findCachedView(int i) {
        // When getView() is null, it returns null and caches nothing. A findViewById miss is
        // cached as null, but because get then returns null, the lookup runs again next time.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        // Clears the map instead of discarding it, so findCachedView reuses the same map for the
        // next view.
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}

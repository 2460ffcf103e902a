/*
 * Shows a dialog for picking an Ethereum fee, either a preset option or a custom gas price and gas
 * limit typed by the user. Its GasFeePresenter, assigned by FeeSelectPresenterBinder, drives the
 * screen through the FeeView methods here. Two text watchers write the typed gas price and gas
 * limit back into the presenter and ask it to show the fiat fee. Clicks on the option views go
 * through FeeOptionClickListener, and a chosen fee goes to the Listener before the dialog
 * dismisses itself. Watchers and the keyboard observer live from onStart to onStop, and looked-up
 * views are cached until the view is destroyed.
 */
package app.fee.gas;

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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.fee.eth2.EthFee;
import app.ui.KeyboardHeightObserver;
import app.util.Extensions;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

public final class FeeDialogFragment extends BaseFragment implements FeeView {
    /**
     * Maps view ids to views found under getView(). findViewCached creates it lazily and
     * onDestroyViewHook empties it, so no view from a destroyed hierarchy is reused.
     */
    public HashMap viewCache;

    /**
     * Assigned by FeeSelectPresenterBinder's binding; the watchers and FeeOptionClickListener use
     * it without a null check, so it must be set before any text change or click arrives.
     */
    public GasFeePresenter presenter;

    /**
     * When the keyboard opens, scrolls the fee ScrollView to its bottom; closing the keyboard does
     * nothing.
     */
    public final KeyboardHeightObserver.KeyboardStateListener keyboardListener = new KeyboardHeightObserver.KeyboardStateListener() {
        @Override
        public void onKeyboardStateChanged(boolean visible) {
            if (visible) {
                ScrollView scrollView = (ScrollView) findViewCached(R.id.scroll_eth_fee);
                if (scrollView != null) {
                    // The scroll is posted rather than run at once, so it runs on a later turn of
                    // the UI thread, after the window may have resized for the keyboard (onResume
                    // passes SOFT_INPUT_ADJUST_RESIZE).
                    scrollView.post(new Runnable() {
                        @Override
                        public final void run() {
                            ScrollView scrollView = (ScrollView) findViewCached(R.id.scroll_eth_fee);
                            if (scrollView != null) {
                                ScrollView scrollView2 = (ScrollView) findViewCached(R.id.scroll_eth_fee);
                                // Uses the view's own height as the y offset, which ScrollView
                                // clamps to its maximum scroll; for example, a 600 px view holding
                                // 900 px of content ends at y = 300, its bottom.
                                scrollView.scrollTo(0, scrollView2 != null ? scrollView2.getHeight() : 0);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Runs after every change to the gas price field, including setText calls from
     * showCustomFeeOption while the watcher is attached.
     */
    public final TextWatcher gasPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { /* no-op */ }
        @Override
        public void afterTextChanged(Editable s) {
            GasFeePresenter presenter = getPresenter();
            String value = (s != null) ? s.toString() : "";
            BigInteger gasPrice;
            // entered in gwei, kept in wei
            try {
                // For example "20" gives 20 × 10^9 = 20000000000 wei; an empty field or text like
                // "1.5" throws NumberFormatException and falls back to zero, while "-5" parses and
                // gives a negative price.
                gasPrice = (new BigInteger(value)).multiply(BigInteger.TEN.pow(9));
            } catch (NumberFormatException e) {
                gasPrice = BigInteger.ZERO;
            }

            // The new price is stored before showFeeInFiat is called and is paired with whatever
            // gas limit the presenter holds at that moment.
            presenter.gasPrice = gasPrice;
            BigInteger gasLimit = presenter.gasLimit;
            presenter.showFeeInFiat(gasPrice, gasLimit);
        }
    };

    /**
     * Same flow as gasPriceWatcher, but the number is used as is with no unit scaling: "21000"
     * sets gasLimit to 21000, and empty or non-integer text sets zero.
     */
    public final TextWatcher gasLimitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no-op */ }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { /* no-op */ }
        @Override
        public void afterTextChanged(Editable s) {
            GasFeePresenter presenter = getPresenter();
            String value = s != null ? s.toString() : "";
            BigInteger limit;
            try {
                limit = new BigInteger(value);
            } catch (NumberFormatException e) {
                limit = BigInteger.ZERO;
            }
            presenter.gasLimit = limit;
            BigInteger gasPrice = presenter.gasPrice;

            BigInteger gasLimit = presenter.gasLimit;
            presenter.showFeeInFiat(gasPrice, gasLimit);
        }
    };

    /**
     * Receives the chosen fee and a stop notice; it may stay null, and each use checks for that.
     */
    public Listener listener;

    public final GasFeePresenter getPresenter() {
        return presenter;
    }

    /**
     * Prints gasPriceGwei in base 10 into the eth_fee_optimal_gas_price string.
     */
    @Override
    public void showOptimalGasPrice(BigInteger gasPriceGwei) {
        TextView textOptimalGasPrice = (TextView) findViewCached(R.id.text_optimal_gas_price);
        textOptimalGasPrice.setText(getString(R.string.eth_fee_optimal_gas_price, gasPriceGwei.toString(10)));
    }

    @Override
    public void applyRegularFee(EthFee fee) {
        // The listener is told first, and dismiss runs whether or not a listener is set, so the
        // dialog closes even when no one receives the fee.
        Listener feeListener = listener;
        if (feeListener != null) {
            feeListener.onFeeSelected(fee);
        }

        dismiss();
    }

    @Override
    public void showMeldaNexPrice(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
        TextView textMeldaNex = (TextView) findViewCached(R.id.text_optimal_fee_description);
        if (textMeldaNex != null) {
            // Fills fee_text_format with the formatted ETH amount, the literal unit "ETH", the
            // formatted fiat amount and the fiat name; nothing is shown if the text view is not
            // found.
            String fee = getString(R.string.fee_text_format, Extensions.formatEthAmount(feeEth, 7, false, 0, 6), "ETH", Extensions.formatFiatAmount(feeFiat, 0, false, 3), fiatName);
            textMeldaNex.setText(fee);
        }
    }

    @Override
    public void applyCustomFee(EthFee fee) {
        // Same order as applyRegularFee: notify the listener, then dismiss.
        Listener feeListener = listener;
        if (feeListener != null) {
            feeListener.onFeeSelected(fee);
        }

        dismiss();
    }

    @Override
    public void showCustomFeeTotal(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
        TextView textFeeTotal = (TextView) findViewCached(R.id.text_fee_total);
        if (textFeeTotal != null) {
            // Unlike showMeldaNexPrice, the eth_fee_total format gets no separate unit argument.
            String fee = getString(R.string.eth_fee_total, Extensions.formatEthAmount(feeEth, 7, false, 0, 6), Extensions.formatFiatAmount(feeFiat, 0, false, 3), fiatName);
            textFeeTotal.setText(fee);
        }
    }


    /**
     * Switches to custom-fee mode: hides the optimal-price row, shows the editor fields and okay
     * button, moves the check mark from the optimal option to the custom one, then prefills both
     * fields.
     */
    @Override
    public void showCustomFeeOption(BigInteger gasPriceGwei, BigInteger gasLimit) {
        View fdView = findViewCached(R.id.view2);
        if (fdView != null) {
            fdView.setVisibility(View.GONE);
        }

        TextView meldaNexText = (TextView) findViewCached(R.id.text_optimal_gas_price);
        if (meldaNexText != null) {
            meldaNexText.setVisibility(View.GONE);
        }

        ConstraintLayout customFeeField = (ConstraintLayout) findViewCached(R.id.layout_custom_fee_field);
        if (customFeeField != null) {
            customFeeField.setVisibility(View.VISIBLE);
        }

        View sixthView = findViewCached(R.id.view6);
        if (sixthView != null) {
            sixthView.setVisibility(View.VISIBLE);
        }

        MaterialButton customOkayButton = (MaterialButton) findViewCached(R.id.button_custom_okay);
        if (customOkayButton != null) {
            customOkayButton.setVisibility(View.VISIBLE);
        }

        ImageView customFeeImage = (ImageView) findViewCached(R.id.image_custom_fee);
        customFeeImage.setVisibility(View.VISIBLE);

        ImageView meldaNexImage = (ImageView) findViewCached(R.id.image_optimal_fee);
        // INVISIBLE rather than GONE keeps the image's space in the layout, so the row does not
        // shift when the mark moves.
        meldaNexImage.setVisibility(View.INVISIBLE);

        BigInteger zero = BigInteger.ZERO;
        // compareTo(zero) != 1 means the value is zero or negative, and then the field is left
        // empty instead of showing "0"; a positive value such as 30 is written as "30".
        if (gasPriceGwei.compareTo(zero) != 1) {
            EditText gasPriceEdit = (EditText) findViewCached(R.id.edit_gas_price);
            // setText fires gasPriceWatcher when it is attached, so prefilling also resets
            // presenter.gasPrice: a level-1 fee of 25500000000 wei, passed in as 25 gwei, comes
            // back as 25000000000 wei, and empty text gives zero.
            gasPriceEdit.setText("");
        } else {
            EditText gasPriceEdit2 = (EditText) findViewCached(R.id.edit_gas_price);
            gasPriceEdit2.setText(gasPriceGwei.toString(10));
        }

        if (gasLimit.compareTo(zero) != 1) {
            EditText gasLimitEdit = (EditText) findViewCached(R.id.edit_gas_limit);
            // Same rule for the gas limit, which gasLimitWatcher then stores without scaling.
            gasLimitEdit.setText("");
        } else {
            EditText gasLimitEdit2 = (EditText) findViewCached(R.id.edit_gas_limit);
            gasLimitEdit2.setText(gasLimit.toString(10));
        }
    }

    /**
     * Reverses the check-mark swap of showCustomFeeOption; the editor fields keep their current
     * visibility.
     */
    @Override
    public void selectMeldaNex() {
        ImageView customImage = (ImageView) findViewCached(R.id.image_custom_fee);
        if (customImage != null) {
            customImage.setVisibility(View.INVISIBLE);
        }

        ImageView optimalImage = (ImageView) findViewCached(R.id.image_optimal_fee);
        if (optimalImage != null) {
            optimalImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both error methods pass the same extra arguments to Extensions.showInputError and differ
     * only in which field they mark.
     */
    @Override
    public void showErrorEnterGasPrice() {
        EditText edit = (EditText) findViewCached(R.id.edit_gas_price);
        Extensions.showInputError(edit, 0L, 1);
    }

    @Override
    public void showErrorEnterGasLimit() {
        EditText edit = (EditText) findViewCached(R.id.edit_gas_limit);
        Extensions.showInputError(edit, 0L, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up on the freshly inflated root, because getView() is still null here
        // and findViewCached would return null.
        View view = inflater.inflate(R.layout.dialog_eth_fee_list, container, false);

        // The index chooses the branch in FeeOptionClickListener: 0 applies the level-0 fee, 1
        // opens the custom editor from the level-1 fee, 2 checks and applies the typed values.
        view.findViewById(R.id.layout_optimal_fee)
                .setOnClickListener(new FeeOptionClickListener(0, this));
        view.findViewById(R.id.layout_custom_fee)
                .setOnClickListener(new FeeOptionClickListener(1, this));
        view.findViewById(R.id.button_custom_okay)
                .setOnClickListener(new FeeOptionClickListener(2, this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialogx = getDialog();
        if (dialogx != null) {
            Window window = dialogx.getWindow();
            // With a 1080 px screen width the dialog is 864 px wide; the int cast truncates, so
            // 1081 px (864.8) also gives 864.
            if (window != null) {
                // 80% of the screen width, wrap content height
                WindowManager.LayoutParams params = common.util.text.helpers.LayoutInflaterHelper.layoutDialogWindow(window, (int) (Extensions.getScreenWidth(getContext()) * 0.8F),
                        ViewGroup.LayoutParams.WRAP_CONTENT, window, "window");
                // Passes SOFT_INPUT_ADJUST_RESIZE, the soft-input mode under which the window
                // resizes for the keyboard instead of being covered by it.
                common.util.text.helpers.LayoutInflaterHelper.applyDialogWindow(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Watchers are added here and removed in onStop, one add per remove, so a dialog that
        // stops and starts again does not collect a second copy of each watcher.
        EditText gasPriceText = (EditText) findViewCached(R.id.edit_gas_price);
        if (gasPriceText != null) {
            gasPriceText.addTextChangedListener(gasPriceWatcher);
        }

        EditText gasLimitText = (EditText) findViewCached(R.id.edit_gas_limit);
        if (gasLimitText != null) {
            gasLimitText.addTextChangedListener(gasLimitWatcher);
        }

        // Paired with detach in onStop in the same way.
        KeyboardHeightObserver.attach(requireActivity(), keyboardListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener hears onStopped before the watchers and the keyboard observer are detached.
        if (listener != null) {
            Listener currentListener = listener;
            if (currentListener != null) {
                currentListener.onStopped();
            }
        }

        EditText editText = (EditText) findViewCached(R.id.edit_gas_price);
        if (editText != null) {
            editText.removeTextChangedListener(gasPriceWatcher);
        }

        EditText editText2 = (EditText) findViewCached(R.id.edit_gas_limit);
        if (editText2 != null) {
            editText2.removeTextChangedListener(gasLimitWatcher);
        }

        KeyboardHeightObserver.detach(keyboardListener);
    }

    /**
     * Returns null when the fragment has no view yet or the id is not found. A null result is
     * stored, but get then yields null again, so that id is searched again on the next call.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            View fragmentView = getView();
            if (fragmentView == null) {
                return null;
            }

            cachedView = fragmentView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    /**
     * Emptying the cache forces fresh lookups once the view is recreated; the map itself is kept
     * for reuse.
     */
    @Override
    public void onDestroyViewHook() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied only after super.onDestroyView() returns.
        onDestroyViewHook();
    }

    /**
     * onFeeSelected receives the fee from applyRegularFee or applyCustomFee; onStopped is sent
     * from each onStop.
     */
    public interface Listener {
        void onFeeSelected(EthFee fee);

        void onStopped();
    }
}

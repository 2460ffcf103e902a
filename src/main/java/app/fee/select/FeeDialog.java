/*
 * Shows the BTC fee choices (regular, fast, custom) as a dialog and implements FeeView, so a
 * presenter pushes prices, totals and selection marks into it while user input flows back through
 * the presenter. Taps reach the presenter through four FeeClickListener instances created in
 * onCreateView. Typed custom fees reach it through a text watcher that is attached in onStart and
 * removed in onStop. Once a fee is chosen, one of the apply methods hands it to the listener and
 * dismisses the dialog. Views are looked up through a cache that lives for one view hierarchy and
 * is cleared in onDestroyView.
 */
package app.fee.select;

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

import app.base.BaseFragment;
import app.fee.btc.BtcFee;
import app.ui.KeyboardHeightObserver;
import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.HashMap;

import r0.s.c.j;

public final class FeeDialog extends BaseFragment implements FeeView {

    /**
     * Must be set before any tap or text change, because getPresenter does not return when this is
     * null.
     */
    public FeeSelectionPresenter presenter;

    /**
     * Optional: when null, a chosen fee is dropped but the dialog still dismisses, and stop events
     * go nowhere.
     */
    public FeeDialogListener listener;

    public final TextWatcher feeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Sends the whole current text on every edit, with a null Editable sent as the empty
        // string; parsing is left to onCustomFeeChanged.
        @Override
        public void afterTextChanged(Editable s) {
            FeeSelectionPresenter presenter = getPresenter();
            String source = "";
            if (s != null) {
                String editableToString = s.toString();
                if (editableToString != null) {
                    source = editableToString;
                }
            }
            presenter.onCustomFeeChanged(source);
        }
    };

    public final KeyboardHeightObserver.KeyboardStateListener keyboardVisibilityListener =
            new KeyboardHeightObserver.KeyboardStateListener() {
                // Only the keyboard appearing is handled. The scroll is posted to the view's queue
                // instead of running now, and it then moves to the bottom of the content; the
                // window is set to SOFT_INPUT_ADJUST_RESIZE in onResume.
                @Override
                public void onKeyboardStateChanged(boolean isVisible) {
                    if (!isVisible) {
                        return;
                    }
                    final ScrollView scrollView = (ScrollView) findCachedView(R.id.scroll_btc_fee);
                    if (scrollView == null) {
                        return;
                    }
                    scrollView.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Looked up again when the runnable runs, since the view may have been
                            // destroyed by then; findCachedView then returns null and nothing
                            // scrolls.
                            ScrollView scrollView = (ScrollView) findCachedView(R.id.scroll_btc_fee);
                            if (scrollView != null) {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    });
                }
            };

    public final FeeSelectionPresenter getPresenter() {
        FeeSelectionPresenter feeSelectionPresenter = presenter;
        if (feeSelectionPresenter != null) {
            return feeSelectionPresenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The index given to each FeeClickListener selects its switch case and must stay in step
        // with it: 0 for the regular row, 1 for the fast row, 2 for the custom row and 3 for the
        // okay button.
        View inflate = inflater.inflate(R.layout.dialog_btc_fee_list, container, false);
        j.d(inflate, "view");
        ((LinearLayout) inflate.findViewById(R.id.layout_regular_fee))
                .setOnClickListener(new FeeClickListener(0, this));
        ((LinearLayout) inflate.findViewById(R.id.layout_fast_fee))
                .setOnClickListener(new FeeClickListener(1, this));
        ((LinearLayout) inflate.findViewById(R.id.layout_custom_fee))
                .setOnClickListener(new FeeClickListener(2, this));
        ((MaterialButton) inflate.findViewById(R.id.button_custom_okay))
                .setOnClickListener(new FeeClickListener(3, this));
        return inflate;
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // Resizing is skipped when there is no dialog or no window. The current attributes are
        // copied first, so fields other than width and height keep their values.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            WindowManager.LayoutParams paramsToUpdate =
                    new WindowManager.LayoutParams();
            paramsToUpdate.copyFrom(window.getAttributes());
            // The width is 80% of the screen, truncated: a 1080 px wide screen gives 864. Height
            // This runs on every resume, so the
            // size is applied again each time.
            paramsToUpdate.width = (int) (((float) AppExtensionsKt.getScreenWidth(getContext())) * 0.8f);
            paramsToUpdate.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // SOFT_INPUT_ADJUST_RESIZE is passed along with the params; it asks the window to
            // resize when the soft keyboard shows.
            LayoutInflaterHelper.applyLayoutParams(window, paramsToUpdate, paramsToUpdate, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The watcher is added here and removed in onStop; without the removal, each restart would
        // add another copy and each edit would notify the presenter more than once.
        EditText editText = (EditText) findCachedView(R.id.edit_custom_fee);
        if (editText != null) {
            editText.addTextChangedListener(feeTextWatcher);
        }
        // This attach pairs with the detach in onStop, and both must use the same listener
        // instance.
        KeyboardHeightObserver.NO_INSTANCE.attach(requireActivity(), keyboardVisibilityListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        EditText editText = (EditText) findCachedView(R.id.edit_custom_fee);
        if (editText != null) {
            editText.removeTextChangedListener(feeTextWatcher);
        }
        KeyboardHeightObserver.NO_INSTANCE.detach(keyboardVisibilityListener);
        // The listener hears of every stop, not only of a dismissal after a selection.
        FeeDialogListener feeDialogListener = listener;
        if (feeDialogListener != null) {
            feeDialogListener.onDialogStopped();
        }
    }

    @Override
    public void applyRegularFee(BtcFee btcFee) {
        j.e(btcFee, "fee");
        // The listener is told first and the dialog is dismissed after; applyFastFee and
        // applyCustomFee use the same order.
        FeeDialogListener feeDialogListener = listener;
        if (feeDialogListener != null) {
            feeDialogListener.onFeeSelected(btcFee);
        }
        dismiss();
    }

    @Override
    public void showCustomFeePrice(int i, BigDecimal bigDecimal, String str) {
        j.e(bigDecimal, "price");
        j.e(str, "currencyName");
        TextView textView = (TextView) findCachedView(R.id.text_custom_fee_description);
        if (textView != null) {
            String format;
            // j.a is called with the first formatAmount result and "0", and its result chooses
            // between a second call with arguments 4, false, 2 and one with 0, false, 3. Every
            // price and total method below repeats this pattern for its fiat amount.
            String formatAmount =
                    AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
            if (j.a(formatAmount, "0")) {
                format = AppExtensionsKt.formatAmount(bigDecimal, 4, false, 2);
            } else {
                format = AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
            }
            // The custom description shows only the price and the currency name, while regular and
            // fast also show i as a per-byte number.
            textView.setText(getString(R.string.send_custom_fee_description, format, str));
        }
    }

    @Override
    public void showRegularFeePrice(int i, BigDecimal bigDecimal, String str) {
        j.e(bigDecimal, "price");
        j.e(str, "currencyName");
        TextView textView = (TextView) findCachedView(R.id.text_regular_fee_description);
        if (textView != null) {
            String format;
            String formatAmount =
                    AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
            if (j.a(formatAmount, "0")) {
                format = AppExtensionsKt.formatAmount(bigDecimal, 4, false, 2);
            } else {
                format = AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
            }
            textView.setText(getString(R.string.fee_per_byte_format, String.valueOf(i), format, str));
        }
    }

    @Override
    public void selectRegularFee() {

        // Marks regular as chosen by showing its image and hiding the fast one; the custom image
        // is left as it is.
        ImageView imageView = (ImageView) findCachedView(R.id.image_regular_fee);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showFastTotalFee(BigDecimal bigDecimal, String str) {
        j.e(bigDecimal, "feeInFiat");
        j.e(str, "currencyName");
        TextView textView = (TextView) findCachedView(R.id.text_fast_total_fee);
        // The TextView is used without a null check, so this must only be called while the view
        // exists.
        j.d(textView, "text_fast_total_fee");
        String format;
        String formatAmount =
                AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
        if (j.a(formatAmount, "0")) {
            format = AppExtensionsKt.formatAmount(bigDecimal, 4, false, 2);
        } else {
            format = AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
        }
        textView.setText(getString(
                R.string.btc_total_fee, format, str));
    }

    @Override
    public void showTotalFee(BigDecimal bigDecimal, BigDecimal bigDecimal2, String str) {
        j.e(bigDecimal, "feeInBtc");
        j.e(bigDecimal2, "feeInFiat");
        j.e(str, "currencyName");
        TextView textView = (TextView) findCachedView(R.id.text_total_fee);
        if (textView != null) {
            String format;
            // The BTC amount goes through formatBtcAmount with the literal unit "BTC", and the
            // fiat amount goes through the formatAmount pattern.
            String formatBtcAmount = AppExtensionsKt
                    .formatBtcAmount(bigDecimal, 6, false, 0, 6);
            String formatAmount =
                    AppExtensionsKt.formatAmount(bigDecimal2, 0, false, 3);
            if (j.a(formatAmount, "0")) {
                format = AppExtensionsKt.formatAmount(bigDecimal2, 4, false, 2);
            } else {
                format = AppExtensionsKt.formatAmount(bigDecimal2, 0, false, 3);
            }
            textView.setText(getString(R.string.btc_fee_total, formatBtcAmount, "BTC", format, str));
        }
    }

    @Override
    public void showRegularTotalFee(BigDecimal bigDecimal, String str) {
        j.e(bigDecimal, "feeInFiat");
        j.e(str, "currencyName");
        // As in showFastTotalFee, call this only while the view exists.
        TextView textView = (TextView) findCachedView(R.id.text_regular_total_fee);
        j.d(textView, "text_regular_total_fee");
        String format;
        String formatAmount =
                AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
        if (j.a(formatAmount, "0")) {
            format = AppExtensionsKt.formatAmount(bigDecimal, 4, false, 2);
        } else {
            format = AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
        }
        textView.setText(getString(
                R.string.btc_total_fee, format, str));
    }

    @Override
    public void showErrorCustomFee() {
        EditText editText = (EditText) findCachedView(R.id.edit_custom_fee);
        if (editText != null) {
            // Feedback for the okay button when the typed custom fee is 0.
            AppExtensionsKt.shakeView(editText, 0L, 1);
        }
    }

    @Override
    public void selectFastFee() {
        ImageView imageView = (ImageView) findCachedView(R.id.image_regular_fee);
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFastFeePrice(int i, BigDecimal bigDecimal, String str) {
        j.e(bigDecimal, "price");
        j.e(str, "currencyName");
        TextView textView = (TextView) findCachedView(R.id.text_fast_fee_description);
        if (textView != null) {
            String format;
            String formatAmount =
                    AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
            if (j.a(formatAmount, "0")) {
                format = AppExtensionsKt.formatAmount(bigDecimal, 4, false, 2);
            } else {
                format = AppExtensionsKt.formatAmount(bigDecimal, 0, false, 3);
            }
            textView.setText(getString(R.string.fee_per_byte_format, String.valueOf(i), format, str));
        }
    }

    @Override
    public void showCustomFeeOption(BtcFee btcFee) {
        j.e(btcFee, "fee");
        // Switches to the custom option: of the three images only the custom one is shown. The
        // input field, okay button and view6 appear, while view4 and textView11 are hidden.
        ImageView imageView = (ImageView) findCachedView(R.id.image_regular_fee);

        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
        ImageView imageView5 = (ImageView) findCachedView(R.id.image_custom_fee);
        if (imageView5 != null) {
            imageView5.setVisibility(View.VISIBLE);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.layout_custom_fee_field);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.button_custom_okay);
        if (materialButton != null) {
            materialButton.setVisibility(View.VISIBLE);
        }
        View view = findCachedView(R.id.view6);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View view7 = findCachedView(R.id.view4);
        if (view7 != null) {
            view7.setVisibility(View.INVISIBLE);
        }
        TextView textView5 = (TextView) findCachedView(R.id.textView11);
        if (textView5 != null) {
            textView5.setVisibility(View.INVISIBLE);
        }
        // A fee of 0 shows an empty field rather than "0"; otherwise the number is shown, so 25
        // becomes "25". While the watcher is attached, setText fires afterTextChanged, so the
        // presenter's onCustomFeeChanged receives this text too.
        if (btcFee.feePerByte == 0) {
            EditText editText2 = (EditText) findCachedView(R.id.edit_custom_fee);
            if (editText2 != null) {
                editText2.setText("");
            }
        } else {
            EditText editText3 = (EditText) findCachedView(R.id.edit_custom_fee);
            if (editText3 != null) {
                editText3.setText(String.valueOf(btcFee.feePerByte));
            }
        }
    }

    @Override
    public void applyCustomFee(BtcFee btcFee) {
        j.e(btcFee, "fee");
        FeeDialogListener feeDialogListener = listener;
        if (feeDialogListener != null) {
            feeDialogListener.onFeeSelected(btcFee);
        }
        dismiss();
    }

    @Override
    public void applyFastFee(BtcFee btcFee) {
        j.e(btcFee, "fee");
        FeeDialogListener feeDialogListener = listener;
        if (feeDialogListener != null) {
            feeDialogListener.onFeeSelected(btcFee);
        }
        dismiss();
    }

    /**
     * Keyed by view id; it lives for one view hierarchy and is cleared in onDestroyView.
     */
    public HashMap viewCache;

    public View findCachedView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(viewId);

        // A null entry counts as a miss, so an id not found in the layout is looked up again on
        // every call. With no view (before onCreateView returns or after the view is destroyed),
        // the method returns null and caches nothing.
        if (view == null) {
            View parentView = getView();

            if (parentView == null) {
                return null;
            } else {
                view = parentView.findViewById(viewId);

                viewCache.put(viewId, view);
            }
        }

        return view;
    }

    @Override
    public void onDestroyViewHook() {
        // Clearing drops the views of the destroyed hierarchy, so after the view is recreated,
        // lookups fetch the new ones.
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        onDestroyViewHook();
    }

    public interface FeeDialogListener {

        /**
         * Called with the chosen fee just before the dialog dismisses.
         */
        void onFeeSelected(BtcFee fee);

        /**
         * Called on every onStop of the dialog.
         */
        void onDialogStopped();
    }
}

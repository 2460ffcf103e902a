/*
 * Shows the fee-selection dialog and routes its input to a SendFeePresenter. Row and button clicks
 * are handled by FeeOptionClickListener instances set up in onCreateView. These look up a fee in
 * the presenter and call presenter.view. The FeeSelectView methods here then update labels and
 * check marks or, in the apply methods, hand the fee to selectionListener and dismiss. Text typed
 * into the custom fee field reaches the presenter through amountWatcher, which is attached in
 * onStart and removed in onStop together with the keyboard listener. View lookups go through a
 * cache tied to the current view hierarchy, which onDestroyView clears.
 */
package app.fee.list.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AppExtensionsKt;
import app.base.BaseFragment;
import app.fee.btcv.BtcvFee;
import common.util.text.helpers.LayoutInflaterHelper;
import app.ui.KeyboardHeightObserver;
import app.ui.KeyboardHeightObserver.KeyboardStateListener;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FeeListDialog extends BaseFragment implements FeeSelectView {
    /**
     * Maps view id to View for the current view hierarchy. It is created on first lookup and
     * cleared when the view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * When the keyboard appears, scrolls the fee scroll view to its bottom. The scroll is posted
     * so it runs after the pending layout pass. The view is looked up again inside the posted
     * action because the fragment's view may be gone by then.
     */
    public final KeyboardStateListener keyboardListener = new KeyboardStateListener() {
        @Override
        public void onKeyboardStateChanged(boolean visible) {
            if (visible) {
                ScrollView scrollView = (ScrollView) _$_findCachedViewById(R.id.scroll_btc_fee);
                if (scrollView != null) {
                    scrollView.post(() -> {
                        ScrollView view = (ScrollView) _$_findCachedViewById(R.id.scroll_btc_fee);
                        if (view != null) {
                            // 130 is View.FOCUS_DOWN: scroll to the bottom above the keyboard
                            view.fullScroll(130);
                        }
                    });
                }
            }
        }
    };
    /**
     * Sends every change of the custom fee field's text to the presenter as a string, with a null
     * Editable sent as the empty string. Programmatic setText calls, such as those in
     * showCustomFeeOption, also pass through it while it is attached.
     */
    public final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            SendFeePresenter feePresenter = getPresenter();
            String text;
            if (editable == null || (text = editable.toString()) == null) {
                text = "";
            }
            feePresenter.setFeePerByte(text);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    /**
     * Must be assigned before any access through getPresenter, which throws otherwise.
     */
    public SendFeePresenter presenter;
    /**
     * Optional; every notification to it is skipped while it is null.
     */
    public FeeSelectionListener selectionListener;

    public interface FeeSelectionListener {
        void onFeeDialogDismissed();

        void onFeeSelected(BtcvFee btcvFee);
    }

    @Override // app.base.BaseFragment
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, otherwise looks it up in the fragment's current view and
     * caches it. Returns null without caching when the fragment has no view, as before
     * onCreateView or after onDestroyView. A null findViewById result is stored, but since get
     * then returns null again, the lookup simply repeats next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass destroys the view, so a recreated view never
        // receives View objects from the old hierarchy.
        super.onDestroyView();
        onDestroyViewHook();
    }

    public final SendFeePresenter getPresenter() {
        SendFeePresenter sendFeePresenter = this.presenter;
        if (sendFeePresenter != null) {
            return sendFeePresenter;
        }
        // Throws UninitializedPropertyAccessException naming presenter; the throw after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both listeners are added here and removed in onStop, so they are active only while the
        // fragment is started, and each start is paired with the stop that removes them.
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText != null) {
            editText.addTextChangedListener(this.amountWatcher);
        }
        KeyboardHeightObserver keyboardHeightObserver = KeyboardHeightObserver.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        KeyboardHeightObserver.attach(requireActivity, this.keyboardListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText != null) {
            editText.removeTextChangedListener(this.amountWatcher);
        }
        KeyboardHeightObserver keyboardHeightObserver = KeyboardHeightObserver.INSTANCE;
        KeyboardHeightObserver.detach(this.keyboardListener);
        // Called on every stop, not only on dismissal. After an apply method's dismiss(), the
        // listener first gets onFeeSelected and then onFeeDialogDismissed when the fragment stops.
        // Moving the app to the background also triggers it.
        FeeSelectionListener feeSelectionListener = this.selectionListener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeDialogDismissed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 80% of the screen width, truncated to an int (a 1080 px screen gives
                // 864), and height wraps content. It is reapplied on every resume, together with
                // SOFT_INPUT_ADJUST_RESIZE.
                WindowManager.LayoutParams createLayoutParams = LayoutInflaterHelper.createLayoutParams(window, (int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT, window, "window");
                LayoutInflaterHelper.applyLayoutParams(window, createLayoutParams, createLayoutParams, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showRegularFeePrice(long j, BigDecimal bigDecimal, String str) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_regular_fee_description);
        if (textView != null) {
            // The fiat value is formatted first with 0 as the second argument. If that text is
            // exactly "0", the form with 4 as the second argument is shown instead; otherwise the
            // first form is used. The per-byte amount j appears as plain decimal text.
            textView.setText(getString(R.string.fee_per_byte_format, String.valueOf(j), Intrinsics.areEqual(AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), "0") ? AppExtensionsKt.formatFiat$default(bigDecimal, 4, false, 2) : AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), str));
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showFastFeePrice(long j, BigDecimal bigDecimal, String str) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fast_fee_description);
        if (textView != null) {
            // Same fiat fallback as showRegularFeePrice, written to the fast fee description.
            textView.setText(getString(R.string.fee_per_byte_format, String.valueOf(j), Intrinsics.areEqual(AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), "0") ? AppExtensionsKt.formatFiat$default(bigDecimal, 4, false, 2) : AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), str));
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showCustomFeePrice(long j, BigDecimal bigDecimal, String str) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_custom_fee_description);
        if (textView != null) {
            // Same fiat fallback, but the custom description takes no per-byte amount, only the
            // fiat text and currency.
            textView.setText(getString(R.string.send_custom_fee_description, Intrinsics.areEqual(AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), "0") ? AppExtensionsKt.formatFiat$default(bigDecimal, 4, false, 2) : AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), str));
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showTotalFee(BigDecimal bigDecimal, BigDecimal bigDecimal2, String str) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_total_fee);
        if (textView != null) {
            // The BTCV amount is formatted with 6 as the second argument and labelled "BTCV". It
            // is followed by the fiat value, using the same "0" fallback, and the currency text.
            textView.setText(getString(R.string.btc_fee_total, AppExtensionsKt.formatBtcv$default(bigDecimal, 6, false, 0, 6), "BTCV", Intrinsics.areEqual(AppExtensionsKt.formatFiat$default(bigDecimal2, 0, false, 3), "0") ? AppExtensionsKt.formatFiat$default(bigDecimal2, 4, false, 2) : AppExtensionsKt.formatFiat$default(bigDecimal2, 0, false, 3), str));
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showRegularTotalFee(BigDecimal bigDecimal, String str) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_regular_total_fee);
        // Same fiat fallback as the price descriptions, written to the regular total label.
        textView.setText(getString(R.string.btc_total_fee, Intrinsics.areEqual(AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), "0") ? AppExtensionsKt.formatFiat$default(bigDecimal, 4, false, 2) : AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), str));
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showFastTotalFee(BigDecimal bigDecimal, String str) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fast_total_fee);
        // Same fiat fallback, written to the fast total label.
        textView.setText(getString(R.string.btc_total_fee, Intrinsics.areEqual(AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), "0") ? AppExtensionsKt.formatFiat$default(bigDecimal, 4, false, 2) : AppExtensionsKt.formatFiat$default(bigDecimal, 0, false, 3), str));
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showCustomFeeOption(BtcvFee btcvFee) {
        // Switches the dialog to custom mode. Both preset check marks are hidden; the custom check
        // mark, input field, okay button and view6 are shown; view4 and textView11 are hidden.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.image_regular_fee);
        if (imageView != null) {
            // View.INVISIBLE: the rows keep their space, so the layout doesn't jump when the
            // custom field appears.
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
        ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.image_custom_fee);
        if (imageView3 != null) {
            imageView3.setVisibility(View.VISIBLE);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.layout_custom_fee_field);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        Button button = (MaterialButton) _$_findCachedViewById(R.id.button_custom_okay);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
        View _$_findCachedViewById = _$_findCachedViewById(R.id.view6);
        if (_$_findCachedViewById != null) {
            _$_findCachedViewById.setVisibility(View.VISIBLE);
        }
        View _$_findCachedViewById2 = _$_findCachedViewById(R.id.view4);
        if (_$_findCachedViewById2 != null) {
            _$_findCachedViewById2.setVisibility(View.INVISIBLE);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.textView11);
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        // A feePerByte of 0 leaves the field empty instead of showing "0"; otherwise the number is
        // written, so 25 becomes "25". Either setText reaches amountWatcher if onStart has
        // attached it, so the presenter receives "" or the same number back.
        if (btcvFee.feePerByte == 0) {
            EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
            if (editText != null) {
                editText.setText("");
                return;
            }
            return;
        }
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText2 != null) {
            editText2.setText(String.valueOf(btcvFee.feePerByte));
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void showErrorCustomFee() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText != null) {
            // Shakes the field instead of showing a message. The okay handler calls this when the
            // presenter's feePerByte is 0.
            AppExtensionsKt.shakeView(editText, 0L, 1);
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void selectRegularFee() {
        // Only the two preset check marks change; the custom check mark and field keep whatever
        // state showCustomFeeOption left.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.image_regular_fee);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void selectFastFee() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.image_regular_fee);
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void applyCustomFee(BtcvFee btcvFee) {
        // Notifies the listener first, then dismisses. The three apply methods do the same thing
        // and differ only in which click path calls them.
        FeeSelectionListener feeSelectionListener = this.selectionListener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeSelected(btcvFee);
        }
        dismiss();
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void applyRegularFee(BtcvFee btcvFee) {
        FeeSelectionListener feeSelectionListener = this.selectionListener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeSelected(btcvFee);
        }
        dismiss();
    }

    @Override // app.fee.list.dialog.FeeSelectView
    public void applyFastFee(BtcvFee btcvFee) {
        FeeSelectionListener feeSelectionListener = this.selectionListener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeSelected(btcvFee);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FeeOptionClickListener codes: 0 for the regular row, 1 for the fast row, 2 for the
        // custom row and 3 for the custom okay button. The fast row gets code 1 but is hidden
        // below, so it takes no clicks while GONE.
        View inflate = layoutInflater.inflate(R.layout.dialog_btc_fee_list, viewGroup, false);
        ((LinearLayout) inflate.findViewById(R.id.layout_regular_fee)).setOnClickListener(new FeeOptionClickListener(0, this));
        ((LinearLayout) inflate.findViewById(R.id.layout_fast_fee)).setOnClickListener(new FeeOptionClickListener(1, this));
        ((LinearLayout) inflate.findViewById(R.id.layout_custom_fee)).setOnClickListener(new FeeOptionClickListener(2, this));
        ((MaterialButton) inflate.findViewById(R.id.button_custom_okay)).setOnClickListener(new FeeOptionClickListener(3, this));
        // These lookups are not null-checked, so the layout must contain each id. View.GONE:
        // the fast fee row, its check image and view3 take no space.
        View findViewById = inflate.findViewById(R.id.view3);
        findViewById.setVisibility(View.GONE);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_fast_fee);
        imageView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_fast_fee);
        linearLayout.setVisibility(View.GONE);
        return inflate;
    }
}

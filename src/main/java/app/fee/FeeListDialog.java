/*
 * Presents the BCH fee choices in a fragment shown as a dialog and serves as FeePresenter's
 * FeeView. Row and button taps go through FeeClickListener, custom-fee typing goes to
 * onFeePerByteInput, and the presenter calls back into the show and select methods to fill in
 * prices and selection marks. Each apply method passes the fee to the DialogListener, if one is
 * set, and then dismisses. onStart attaches the text watcher and keyboard listener and onStop
 * removes them, so the two must stay paired; view lookups go through an id cache that is emptied
 * when the view is destroyed.
 */
package app.fee;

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
import androidx.fragment.app.FragmentActivity;

import app.analytics.AppExtensionsKt;
import app.fee.bch.BchFee;
import app.base.BaseFragment;
import app.ui.KeyboardHeightObserver;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.HashMap;

public final class FeeListDialog extends BaseFragment implements FeeView {
    /**
     * May stay null: picks still dismiss the dialog, the fee just reaches no one, and onStop skips
     * the stop notice.
     */
    public DialogListener listener;

    /**
     * Not assigned in this class; the click listener and text watcher dereference it directly, so
     * it must be set before the user can tap or type.
     */
    public FeePresenter presenter;

    /**
     * Registered in onStart and removed in onStop, so edits are forwarded only while the fragment
     * is started.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String text;
            FeePresenter presenter = FeeListDialog.this.getPresenter();
            // A null Editable or a null toString result is sent as an empty string, so
            // onFeePerByteInput never receives null.
            if (editable == null || (text = editable.toString()) == null) {
                text = "";
            }
            presenter.onFeePerByteInput(text);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    /**
     * Acts only when z is true. The scroll is posted to the scroll view and not run inside this
     * callback.
     */
    public final KeyboardHeightObserver.KeyboardStateListener keyboardListener = new KeyboardHeightObserver.KeyboardStateListener() {
        @Override
        public void onKeyboardStateChanged(boolean z) {
            ScrollView scrollView;
            if (z && (scrollView = (ScrollView) FeeListDialog.this._$_findCachedViewById(R.id.scroll_btc_fee)) != null) {
                scrollView.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Looked up again when the Runnable runs, since the fragment's view can be
                        // gone by then; a null result skips the fullScroll.
                        ScrollView scrollView2 = (ScrollView) FeeListDialog.this._$_findCachedViewById(R.id.scroll_btc_fee);
                        if (scrollView2 != null) {
                            scrollView2.fullScroll(130);
                        }
                    }
                });
            }
        }
    };
    /**
     * Id-to-view map built on first lookup and emptied by onDestroyViewHook, so views from a
     * destroyed layout are not handed out after the view is recreated.
     */
    public HashMap viewCache;

    public interface DialogListener {
        void onDialogStopped();

        void onFeePicked(BchFee fee);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the returned view is attached by the fragment
        // framework; the four listener codes must match the branches in FeeClickListener.onClick.
        View view = inflater.inflate(R.layout.dialog_bch_fee_list, viewGroup, false);
        ((LinearLayout) view.findViewById(R.id.layout_regular_fee)).setOnClickListener(new FeeClickListener(0, this));
        ((LinearLayout) view.findViewById(R.id.layout_fast_fee)).setOnClickListener(new FeeClickListener(1, this));
        ((LinearLayout) view.findViewById(R.id.layout_custom_fee)).setOnClickListener(new FeeClickListener(2, this));
        ((MaterialButton) view.findViewById(R.id.button_custom_okay)).setOnClickListener(new FeeClickListener(3, this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog and getWindow may each be null, and in either case the window sizing is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 80% of the screen width truncated to int, so 1080 px gives 864 px;
                // height stays wrap-content, and the next line sets adjust-resize so the keyboard
                // resizes the window.
                WindowManager.LayoutParams params = common.util.text.helpers.LayoutInflaterHelper.layoutDialogWindow(window, (int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8F),
                        ViewGroup.LayoutParams.WRAP_CONTENT, window, "window");
                common.util.text.helpers.LayoutInflaterHelper.applyDialogWindow(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and not in onCreateView, so the watcher is live only between onStart and
        // onStop; setText calls on the field outside that span do not reach the presenter.
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText != null) {
            editText.addTextChangedListener(this.textWatcher);
        }
        KeyboardHeightObserver observer = KeyboardHeightObserver.INSTANCE;
        FragmentActivity activity = requireActivity();
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        KeyboardHeightObserver.addListener(activity, this.keyboardListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText != null) {
            editText.removeTextChangedListener(this.textWatcher);
        }
        KeyboardHeightObserver observer = KeyboardHeightObserver.INSTANCE;
        KeyboardHeightObserver.removeListener(this.keyboardListener);
        // Sent on every stop, whether or not a fee was picked first.
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onDialogStopped();
        }
    }

    @Override
    public void applyCustomFee(BchFee fee) {
        // onFeePicked reaches the listener before dismiss is requested; the regular and fast apply
        // methods keep the same order.
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onFeePicked(fee);
        }
        dismiss();
    }

    @Override
    public void applyRegularFee(BchFee fee) {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onFeePicked(fee);
        }
        dismiss();
    }

    public final FeePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void selectFastFee() {
        // Only the regular and fast marks change; the custom mark and the custom input views keep
        // whatever showCustomFeeOption set.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.image_regular_fee);
        if (imageView != null) {
            // View.INVISIBLE keeps the layout space.
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void applyFastFee(BchFee fee) {
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onFeePicked(fee);
        }
        dismiss();
    }

    @Override
    public void selectRegularFee() {
        // Mirror of selectFastFee: regular mark shown, fast mark hidden, custom views left alone.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.image_regular_fee);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.image_fast_fee);
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCustomFeeOption(BchFee fee) {
        // Hides both preset marks and shows the custom mark, input field, confirm button and
        // view6, while hiding view4 and textView11; no method in this class reverses these
        // visibility changes.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.image_regular_fee);
        if (imageView != null) {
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
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.button_custom_okay);
        if (materialButton != null) {
            materialButton.setVisibility(View.VISIBLE);
        }
        View view6 = _$_findCachedViewById(R.id.view6);
        if (view6 != null) {
            view6.setVisibility(View.VISIBLE);
        }
        View view4 = _$_findCachedViewById(R.id.view4);
        if (view4 != null) {
            view4.setVisibility(View.INVISIBLE);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.textView11);
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        // A rate of 0 leaves the field empty instead of showing "0", the same value the confirm
        // tap rejects; while the fragment is started, both setText calls also fire textWatcher, so
        // the shown value is passed back to onFeePerByteInput.
        if (fee.feePerByte == 0) {
            EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
            if (editText != null) {
                editText.setText("");
                return;
            }
            return;
        }
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText2 != null) {
            editText2.setText(String.valueOf(fee.feePerByte));
        }
    }

    @Override
    public void showErrorCustomFee() {
        // The entered text is left as it is; shaking is the only feedback for a rejected custom
        // fee.
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_custom_fee);
        if (editText != null) {
            AppExtensionsKt.shakeView(editText, 0L, 1);
        }
    }

    @Override
    public void showFastFeePrice(int i, BigDecimal price, String currencyName) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fast_fee_description);
        if (textView != null) {
            // a price that rounds to "0" is shown with four decimals instead
            textView.setText(getString(R.string.fee_per_byte_format, String.valueOf(i), "0".equals(AppExtensionsKt.formatFiat(price, 0, false, 3)) ? AppExtensionsKt.formatFiat(price, 4, false, 2) : AppExtensionsKt.formatFiat(price, 0, false, 3), currencyName));
        }
    }

    @Override
    public void showCustomFeePrice(int i, BigDecimal price, String currencyName) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_custom_fee_description);
        if (textView != null) {
            textView.setText(getString(R.string.send_custom_fee_description, "0".equals(AppExtensionsKt.formatFiat(price, 0, false, 3)) ? AppExtensionsKt.formatFiat(price, 4, false, 2) : AppExtensionsKt.formatFiat(price, 0, false, 3), currencyName));
        }
    }

    @Override
    public void showRegularFeePrice(int i, BigDecimal price, String currencyName) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_regular_fee_description);
        if (textView != null) {
            textView.setText(getString(R.string.fee_per_byte_format, String.valueOf(i), "0".equals(AppExtensionsKt.formatFiat(price, 0, false, 3)) ? AppExtensionsKt.formatFiat(price, 4, false, 2) : AppExtensionsKt.formatFiat(price, 0, false, 3), currencyName));
        }
    }

    @Override
    public void showFastTotalFee(BigDecimal feeInFiat, String currencyName) {
        // Writes the fast row's fiat total with the btc_total_fee string and the same zero
        // fallback as the price methods.
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_fast_total_fee);
        textView.setText(getString(R.string.btc_total_fee, "0".equals(AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3)) ? AppExtensionsKt.formatFiat(feeInFiat, 4, false, 2) : AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3), currencyName));
    }

    @Override
    public void showRegularTotalFee(BigDecimal feeInFiat, String currencyName) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_regular_total_fee);
        textView.setText(getString(R.string.btc_total_fee, "0".equals(AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3)) ? AppExtensionsKt.formatFiat(feeInFiat, 4, false, 2) : AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3), currencyName));
    }

    @Override
    public void showTotalFee(BigDecimal feeInBch, BigDecimal feeInFiat, String currencyName) {
        // The BCH amount goes through formatBch with the literal unit "BCH"; only the fiat amount
        // gets the four-decimal fallback.
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_total_fee);
        if (textView != null) {
            textView.setText(getString(R.string.btc_fee_total, AppExtensionsKt.formatBch(feeInBch, 6, false, 0, 6), "BCH", "0".equals(AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3)) ? AppExtensionsKt.formatFiat(feeInFiat, 4, false, 2) : AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3), currencyName));
        }
    }

    public View _$_findCachedViewById(int i) {
        // Returns null while getView() is null, that is before onCreateView or after the view is
        // destroyed, which is why callers check the result.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing id is stored as null, and a null hit counts as a miss, so such ids are
        // searched again on every call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // Views that were found are reused until the cache is emptied, so a recreated layout
            // depends on onDestroyViewHook having cleared it.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

/*
 * Dialog fragment that shows a single optimal-fee row and lets the user apply it. onCreateView
 * hides the custom and fast rows, onViewCreated fills the row with zero placeholders, and
 * FeeListPresenter later replaces them through showMeldaNexPrice. Tapping the row takes the first
 * level-1 fee from the presenter's list and routes it to applyMeldaNex, which notifies the
 * listener and dismisses. A keyboard observer is registered between onStart and onStop, and
 * onResume sizes the window to 80% of the screen width.
 */
package app.meldanex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;
import app.analytics.AppExtensionsKt;
import app.fee.simple.SimpleFee;
import app.ui.KeyboardHeightObserver;

import common.util.text.helpers.LayoutInflaterHelper;
import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.util.HashMap;
import java.util.Iterator;

public final class FeeListDialog extends BaseFragment implements MeldaNexView {
    /**
     * Must be set before the regular row is clicked, because the click handler dereferences it
     * without a null check.
     */
    public FeeListPresenter presenter;
    /**
     * Optional; every use checks for null, so an unset listener just skips the callbacks.
     */
    public FeeSelectionListener listener;
    /**
     * View lookups keyed by id, created on the first lookup and cleared when the view is
     * destroyed.
     */
    public HashMap _$_findViewCache;

    // Scrolls the fee list to the bottom once the keyboard is shown
    public final KeyboardHeightObserver.KeyboardStateListener keyboardListener = new KeyboardHeightObserver.KeyboardStateListener() {
        @Override
        public void onKeyboardStateChanged(boolean visible) {
            if (visible) {
                ScrollView scrollView = (ScrollView) _$_findCachedViewById(R.id.scroll_btc_fee);
                if (scrollView != null) {
                    // Posting defers the scroll until after the pending layout pass. The view is
                    // fetched again inside the Runnable because it may be gone by then.
                    scrollView.post(new Runnable() {
                        @Override
                        public final void run() {
                            ScrollView view = (ScrollView) _$_findCachedViewById(R.id.scroll_btc_fee);
                            if (view != null) {
                                view.fullScroll(130);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * onDismiss is called from every onStop; onFeeChosen is called from applyMeldaNex just before
     * the dialog dismisses itself.
     */
    public interface FeeSelectionListener {
        void onDismiss();

        void onFeeChosen(SimpleFee simpleFee);
    }

    @Override
    public void selectMeldaNex() {
    }

    /**
     * Returns null while there is no fragment view. A null findViewById result is cached too, but
     * a cached null counts as a miss, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyboardHeightObserver.Companion keyboardHeightObserver = KeyboardHeightObserver.NO_INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        // Paired with the detach in onStop, so the listener is registered only while the fragment
        // is started.
        KeyboardHeightObserver.attach(requireActivity, this.keyboardListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardHeightObserver.Companion keyboardHeightObserver = KeyboardHeightObserver.NO_INSTANCE;
        KeyboardHeightObserver.detach(this.keyboardListener);
        // Runs on every stop, not only after a fee is chosen.
        FeeSelectionListener feeSelectionListener = this.listener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_btc_fee_list, viewGroup, false);
        // Applies the first fee of the optimal level
        ((LinearLayout) inflate.findViewById(R.id.layout_regular_fee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeeListPresenter feeListPresenter = FeeListDialog.this.presenter;
                SimpleFee t = null;
                // Same first-match search on level 1 as the presenter's onFirstViewAttach. If no
                // fee has level 1, the click does nothing and the dialog stays open.
                Iterator<SimpleFee> it = feeListPresenter.feeList.iterator();
                while (it.hasNext()) {
                    SimpleFee next = it.next();
                    if (next.level == 1) {
                        t = next;
                        break;
                    }
                }
                if (t != null) {
                    // Routed through the presenter's view reference instead of calling
                    // applyMeldaNex on this fragment directly.
                    feeListPresenter.view.applyMeldaNex(t);
                }
            }
        });
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.button_custom_okay);
        // The custom-fee and fast-fee rows are hidden, so only the regular row
        // remains, relabelled as the optimal fee.
        materialButton.setVisibility(View.GONE);
        View findViewById = inflate.findViewById(R.id.view2);
        findViewById.setVisibility(View.GONE);
        View findViewById2 = inflate.findViewById(R.id.view3);
        findViewById2.setVisibility(View.GONE);
        View findViewById3 = inflate.findViewById(R.id.view4);
        findViewById3.setVisibility(View.GONE);
        View findViewById4 = inflate.findViewById(R.id.view5);
        findViewById4.setVisibility(View.GONE);
        View findViewById5 = inflate.findViewById(R.id.view6);
        findViewById5.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_custom_fee);
        linearLayout.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.layout_custom_fee_field);
        constraintLayout.setVisibility(View.GONE);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_custom_fee);
        imageView.setVisibility(View.GONE);
        TextView textView = (TextView) inflate.findViewById(R.id.textView11);
        textView.setVisibility(View.GONE);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.image_fast_fee);
        imageView2.setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layout_fast_fee);
        linearLayout2.setVisibility(View.GONE);
        TextView textView2 = (TextView) inflate.findViewById(R.id.layout_regular_fee_header);
        textView2.setText(getString(R.string.dialog_gas_optimal_fee));
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // View lookup works here because getView already returns the inflated view after
        // onCreateView. The zeros and USD remain until the presenter delivers a price, or stay for
        // good if it never does.
        showMeldaNexPrice("0", "0", "USD");
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps lookups on a recreated view from returning views of the
        // destroyed hierarchy.
        onDestroyViewHook();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 80% of the screen width truncated to int: 1080 px gives 864, and 1081
                // px gives 864 as well. Height wraps the content.
                WindowManager.LayoutParams params = LayoutInflaterHelper.createLayoutParams(window, (int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT, window, "window");
                // Adjust-resize lets the window shrink when the keyboard opens, and the keyboard
                // listener then scrolls the list down.
                LayoutInflaterHelper.applyLayoutParams(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void showMeldaNexPrice(String price, String fiatPrice, String fiatCurrency) {
        // Must only be called while the view exists; otherwise the lookup returns null and setText
        // throws.
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_regular_fee_description);
        // Format arguments in order: crypto amount, the fixed unit label EVER, fiat amount, fiat
        // currency.
        textView.setText(getString(R.string.fee_text_format, price, "EVER", fiatPrice, fiatCurrency));
    }

    @Override
    public void applyMeldaNex(SimpleFee fee) {
        FeeSelectionListener feeSelectionListener = this.listener;
        if (feeSelectionListener != null) {
            feeSelectionListener.onFeeChosen(fee);
        }
        dismiss();
    }
}

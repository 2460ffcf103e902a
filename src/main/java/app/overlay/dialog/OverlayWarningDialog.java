/*
 * Non-cancelable dialog that warns about an overlay and lets the user close the app or skip. Its
 * checkbox writes the presenter's doNotShowAgain flag. Its two buttons use ButtonClickListener,
 * which saves the detector setting and then calls closeApp or closeView on the presenter's view.
 * onResume sizes the window to 80% of the screen width and centres it each time the dialog
 * resumes.
 */
package app.overlay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.base.BaseFragment;

import com.dordeza.android.R;

import r0.s.c.j;

public final class OverlayWarningDialog 
extends BaseFragment 
implements OverlayWarningView {

    /**
     * Assigned by OverlayWarningPresenterBinder; getPresenter guards against reading it before
     * then.
     */
    public OverlayWarningPresenter presenter;

    public final OverlayWarningPresenter getPresenter() {
        OverlayWarningPresenter overlayWarningPresenter = this.presenter;
        if (overlayWarningPresenter != null) {
            return overlayWarningPresenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void closeApp() {
        Activity activity = getActivity();
        if (activity != null) {
            // Finishing the task's activities first closes the visible screens before System.exit
            // ends the process with status 0.
            activity.finishAffinity();
        }
        System.exit(0);
        // Reached only if System.exit returns, which it does not when the exit succeeds.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public void closeView() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_overlay_warning, viewGroup, false);
        View view = inflate;
        ((CheckBox) view
        .findViewById(R.id.check_do_not_show))
        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag is read only when a button is clicked, so the last checkbox state wins.
                getPresenter().doNotShowAgain = isChecked;
            }
        });

        ((TextView) view.findViewById(R.id.button_close_app)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) view.findViewById(R.id.button_skip)).setOnClickListener(new ButtonClickListener(1, this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The superclass call invokes onDestroyViewHook, which does nothing here.
        super.onDestroyView();
    }

    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps cannot dismiss the dialog; only the buttons close it.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        WindowManager.LayoutParams attributes = null;
        if (dialog2 != null) {
            window = dialog2.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // Width is 80% of the screen width, truncated: for 1080 px it is 864 px. Height wraps
            // the content.
            window.setLayout((int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                attributes = window3.getAttributes();
            }
        }
        // The current attributes, including the size and gravity just set, are copied into a fresh
        // LayoutParams and then set back on the window.
        layoutParams.copyFrom(attributes);
        Dialog dialog5 = getDialog();
        if (dialog5 != null) {
            Window window5 = dialog5.getWindow();
            if (window5 != null) {
                window5.setAttributes(layoutParams);
            }
        }
        Dialog dialog6 = getDialog();
        if (dialog6 != null) {
            Window window6 = dialog6.getWindow();
            if (window6 != null) {
                common.util.text.helpers.LayoutInflaterHelper.applyWindowStyle(0, window6);
            }
        }
    }
}

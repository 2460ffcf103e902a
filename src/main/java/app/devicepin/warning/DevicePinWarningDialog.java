/*
 * Shows a centered warning dialog that cannot be canceled, with a settings button, a skip button
 * and a "do not show again" checkbox. The checkbox writes straight into the presenter's
 * doNotShowAgain flag. The buttons hand off to PinWarningClickListener, which saves that flag
 * through the presenter and then calls closeView or showSettings on the presenter's view. onResume
 * sizes and styles the window each time the dialog resumes.
 */
package app.devicepin.warning;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import common.util.text.helpers.LayoutInflaterHelper;

import com.dordeza.android.R;

import r0.s.c.j;

public final class DevicePinWarningDialog extends BaseFragment implements DevicePinWarningView {
    /**
     * Written by DevicePinWarningBinder's binding; read it through getPresenter, which refuses an
     * unset value.
     */
    public DevicePinWarningPresenter presenter;

    public final DevicePinWarningPresenter getPresenter() {
        DevicePinWarningPresenter devicePinWarningPresenter = this.presenter;
        // An unset presenter never yields null here: the method ends by throwing instead.
        if (devicePinWarningPresenter == null) {
            j.k("presenter");
            throw null;
        }
        return devicePinWarningPresenter;
    }

    @Override
    public void closeView() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_device_pin_warning, viewGroup, false);
        // In the listeners below, action code 0 is the settings path and 1 the skip path, as
        // PinWarningClickListener decodes them.
        j.d(view, "view");
        ((TextView) view.findViewById(R.id.button_settings)).setOnClickListener(new PinWarningClickListener(0, this));
        ((TextView) view.findViewById(R.id.button_skip)).setOnClickListener(new PinWarningClickListener(1, this));
        ((CheckBox) view.findViewById(R.id.check_do_not_show)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Only stores the choice; it is persisted when either button is clicked.
                getPresenter().doNotShowAgain = z;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window;
        Dialog dialog2 = getDialog();
        WindowManager.LayoutParams layoutParams = null;
        if (dialog2 != null) {
            // The dialog cannot be canceled by the back key, so only the buttons close it.
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            window = dialog3.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // Width is 80% of the screen width, truncated, so a width of 1080 gives 864; height
            // wraps the content.
            window.setLayout((int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        Dialog dialog4 = getDialog();
        if (!(dialog4 == null || (window = dialog4.getWindow()) == null)) {
            layoutParams = window.getAttributes();
        }
        // Copies the window's current attributes into fresh params, then writes them back
        // unchanged.
        layoutParams2.copyFrom(layoutParams);
        Dialog dialog5 = getDialog();
        if (!(dialog5 == null || (window = dialog5.getWindow()) == null)) {
            window.setAttributes(layoutParams2);
        }
        Dialog dialog6 = getDialog();
        if (dialog6 != null && (window = dialog6.getWindow()) != null) {
            LayoutInflaterHelper.applyWindowStyle(0, window);
        }
    }

    @Override
    public void showSettings() {
        // If no activity handles the general settings action, the error is only printed and the
        // dialog still dismisses.
        try {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dismiss();
    }
}

/*
 * Shows a one-button notice by reusing the withdraw confirmation layout. The confirm button is
 * relabelled to close and dismisses the dialog, the cancel button is hidden, and the title shows a
 * waiting text. onStart sizes the window the same way as WithdrawTonStakeDialog.
 */
package app.stake.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.base.BaseFragment;
import app.base.mvp.BaseView;
import common.util.text.helpers.LayoutInflaterHelper;

import com.dordeza.android.R;

import kotlin.Unit;

public final class WithdrawWaitDialog extends BaseFragment implements BaseView {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdraw_ton_stake_dialog, container, false);
        TextView confirm = view.findViewById(R.id.button_confirm);
        // Relabelled so the one remaining button reads as close; its click only dismisses and
        // notifies nobody.
        confirm.setText(R.string.action_close);
        AppExtensionsKt.setOnClick(confirm, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView cancel = view.findViewById(R.id.button_cancel);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        cancel.setVisibility(View.GONE);

        TextView textTitle = view.findViewById(R.id.text_title);

        String text = getString(R.string.withdraw_ton_stake_dialog_wait_text);
        textTitle.setText(text);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // No sizing happens without a dialog or its window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 80% of the screen width with content height: a 720-pixel screen gives 576.
                WindowManager.LayoutParams params = LayoutInflaterHelper.layoutDialogWindow(window,
                        (int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8f),
                        ViewGroup.LayoutParams.WRAP_CONTENT, window, "window");
                LayoutInflaterHelper.applyWindowParams(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

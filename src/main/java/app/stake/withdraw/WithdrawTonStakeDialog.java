/*
 * Shows a two-button dialog whose confirm button notifies the host and whose cancel button only
 * closes it. onAttach captures the host context as a WithdrawDialogCallback when it implements
 * that interface. onCreateView wires the confirm and cancel buttons to DialogButtonAction with ids
 * 0 and 1, and onStart sets the window size.
 */
package app.stake.withdraw;

import android.app.Dialog;
import android.content.Context;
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

public final class WithdrawTonStakeDialog extends BaseFragment implements BaseView {

    /**
     * Stays null unless the context given to onAttach implements WithdrawDialogCallback;
     * DialogButtonAction checks for null before calling it.
     */
    public WithdrawDialogCallback callback;

    @Override
    public void onAttach(Context context) {
        // A host without the interface leaves callback unset, so confirming then only dismisses.
        if (context instanceof WithdrawDialogCallback) {
            callback = (WithdrawDialogCallback) context;
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdraw_ton_stake_dialog, container, false);
        TextView confirm = view.findViewById(R.id.button_confirm);
        AppExtensionsKt.setOnClick(confirm, new DialogButtonAction(0, this));
        TextView cancel = view.findViewById(R.id.button_cancel);
        AppExtensionsKt.setOnClick(cancel, new DialogButtonAction(1, this));

        TextView textTitle = view.findViewById(R.id.text_title);

        // Joins the two strings with a blank line between them: "A" and "B" become "A\n\nB".
        String text = String.format("%s\n\n%s", getString(R.string.withdraw_ton_stake_dialog_text), getString(R.string.withdraw_ton_stake_dialog_text_ii));
        textTitle.setText(text);
        return view;
    }

    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sizing is skipped when there is no dialog or it has no window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is 80% of the screen width and the height fits the content: a
                // 1080-pixel screen gives (int)(1080 * 0.8f) = 864.
                WindowManager.LayoutParams params = LayoutInflaterHelper.layoutDialogWindow(
                        window, (int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8f),
                        ViewGroup.LayoutParams.WRAP_CONTENT, window, "window"
                );
                LayoutInflaterHelper.applyWindowParams(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    public interface WithdrawDialogCallback {

        void onConfirmed();
    }
}

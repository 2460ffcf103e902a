/*
 * Alert dialog shown in the TON stake withdrawal flow. The view is inflated, the confirm button is
 * relabelled to close and dismisses the dialog, the cancel button is hidden, and the title shows
 * the fee alert text. When the dialog starts, its window is sized to 80% of the screen width with
 * a height that wraps the content.
 */
package app.stake.withdraw.dialog;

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

import r0.s.c.j;

public final class WithdrawTonStakeDialog extends BaseFragment implements BaseView {
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      j.e(inflater, "inflater");
      View view = inflater.inflate(R.layout.withdraw_ton_stake_dialog, container, false);
      TextView buttonConfirm = (TextView)view.findViewById(R.id.button_confirm);
      buttonConfirm.setText(R.string.action_close);
      // The same button is looked up again, so the checks and the click setup below act on the
      // view that was just relabelled.
      buttonConfirm = (TextView)view.findViewById(R.id.button_confirm);
      j.d(buttonConfirm, "button_confirm");

      // Wraps dismiss as a no-argument Kotlin function, which setSafeOnClickListener expects;
      // super(0) declares that it takes no arguments and invoke returns Unit.
      class DismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         public DismissAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            WithdrawTonStakeDialog.this.dismiss();
            return kotlin.Unit.INSTANCE;
         }
      }

      AppExtensionsKt.setSafeOnClickListener(buttonConfirm, new DismissAction());
      buttonConfirm = (TextView)view.findViewById(R.id.button_cancel);
      j.d(buttonConfirm, "button_cancel");
      // With View.GONE the hidden cancel button also takes no layout space.
      buttonConfirm.setVisibility(View.GONE);
      TextView alertMessage = (TextView)view.findViewById(R.id.text_title);
      j.d(alertMessage, "text_title");
      // The title view carries the body text of the alert rather than a heading.
      alertMessage.setText(this.getString(R.string.ton_fee_alert_dialog_text));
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
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      Window window;
      int width;
      // getDialog or getWindow can return null, for example when the fragment is not shown as a
      // dialog; the resize is then skipped.
      if (dialog != null && (window = dialog.getWindow()) != null) {
         width = AppExtensionsKt.getScreenWidth(this.getContext());
         // The width is truncated to an int, for example a 1080 px screen gives 864 and a 1079 px
         // screen gives 863.2, which becomes 863.
         int windowWidth = (int)((float)width * 0.8F);
         WindowManager.LayoutParams params = window.getAttributes();
         params.width = windowWidth;
         params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         params = window.getAttributes();
         j.d(params, "window.attributes");
         // The current attributes are passed with the adjust-resize soft input mode, so the window
         // can shrink when a keyboard appears.
         LayoutInflaterHelper.applyDialogWindow(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }

   }
}

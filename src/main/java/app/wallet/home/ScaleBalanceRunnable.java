/*
 * Animates the total balance text back to normal scale, 1.0 on both axes over 400 ms, once run on
 * the fragment's view.
 */
package app.wallet.home;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;

/**
 * Runnable, чтобы обновить анимацию поля с общим балансом.
 */
public final class ScaleBalanceRunnable implements Runnable {

	public final MainWalletFragment fragment;

	public ScaleBalanceRunnable(MainWalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		TextView textTotalBalance = (TextView) fragment.getViewById(R.id.text_total_balance);
		// Each link is null-checked, so a missing text_total_balance view makes the run do
		// nothing.
		if (textTotalBalance != null) {
			ViewPropertyAnimator animate = textTotalBalance.animate();
			if (animate != null) {
				ViewPropertyAnimator scaleX = animate.scaleX(1.0f);
				if (scaleX != null) {
					ViewPropertyAnimator scaleY = scaleX.scaleY(1.0f);
					if (scaleY != null) {
						scaleY.setDuration(400L);
					}
				}
			}
		}
	}
}

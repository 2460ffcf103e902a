package app.filter;

import android.view.View;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

/** Focuses the rename dialog's name field and shows the keyboard for it. */
public final class ShowKeyboardRunnable implements Runnable {
    public final View content;

    public ShowKeyboardRunnable(View content) {
        this.content = content;
    }

    @Override
    public void run() {
        AppExtensionsKt.showKeyboard(content.findViewById(R.id.edit_eth_account));
    }
}

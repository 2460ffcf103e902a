package app.receive.ui;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;

/**
 * View contract for the receive screen. Error display comes from BaseView's showErrorMessage and
 * showErrorResId.
 */
public interface ReceiveView extends MvpView {
    void showWalletInfo(String address, String coinShortName, Bitmap qrBitmap);
}

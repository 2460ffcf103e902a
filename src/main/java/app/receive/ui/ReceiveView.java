/*
 * View contract for the receive screen: shows an address, a coin short name and a QR bitmap.
 */
package app.receive.ui;

import android.graphics.Bitmap;

import app.base.mvp.BaseView;

public interface ReceiveView extends BaseView {
    void showWalletInfo(String address, String coinShortName, Bitmap qrBitmap);
}

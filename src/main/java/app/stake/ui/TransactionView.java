/*
 * View contract for the transaction screen: preloader show and hide, sharing and email intents,
 * explorer and browser links, and TON transaction display.
 */
package app.stake.ui;

import android.content.Intent;

import app.base.mvp.BaseView;

public interface TransactionView extends BaseView {
    void showPreloader();

    void sendEmail(Intent intent);

    void showTonTransaction(app.wallet.model2.TonTransaction transaction);

    void showBlockExplorer(String hash);

    void shareTransaction(Intent intent);

    void showInBrowser(String url);

    void hidePreloader();
}

/*
 * Screen actions for a sell transaction: launch an email intent, show a transaction, or copy a
 * hash string.
 */
package app.trade.sell;

import android.content.Intent;

import app.base.mvp.BaseView;
import app.wallet.sell2.SellTransaction;

public interface SellTransactionView extends BaseView {
    void sendEmail(Intent intent);

    void showFiatTransaction(SellTransaction sellTransaction);

    void copyHash(String str);
}

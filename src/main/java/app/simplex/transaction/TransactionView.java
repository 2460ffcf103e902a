/*
 * Declares the calls a screen showing one transaction must accept: display calls carrying plain
 * values, plus copy, share, email and status-check actions. TransactionPresenter2 implements each
 * method by queuing and forwarding it to attached views.
 */
package app.simplex.transaction;

import android.content.Intent;

import app.base.mvp.BaseView;

import java.util.Date;

public interface TransactionView extends BaseView {
    void copyTransactionId(String transactionId);

    void showFiatPrice(String amount);

    void showEmptyTransaction();

    void showTransactionStatus(int statusCode);

    void showTransactionTo(String to, String toLabel);

    void share(String first, String second, String third, String fourth);

    void sendEmail(Intent intent);

    void showTransactionId(String transactionId);

    void showTransactionAbout(int transactionIndex);

    void showDate(Date date);

    void checkTransactionStatus(String transactionId);

    void showTransactionFrom(String from, String fromLabel);
}

/*
 * Handles the four taps on the buy-transaction screen, chosen by the id given at construction.
 * Each tap casts the held object to BuyTransactionActivity and works through its presenter. One
 * tap starts an asynchronous lookup of the support email, and the presenter keeps that
 * subscription for disposal. The other taps read the presenter's current transaction and pass
 * derived strings to the view state. When the transaction or one of its fields is null, sharing
 * uses empty strings in its place, while opening the status page and copying the id do nothing.
 */
package com.dordeza.android.presentation.screens.exchanges.buy.transaction;

import app.client.mobile.presentation.screens.exchanges.buy.transaction.BuyTransactionPresenter;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.BuyTransactionView;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.EmailHandler;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.EmailMapper;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.ErrorLogger;
import app.client.mobile.domain.models.transactions.Transaction;
import app.client.mobile.data.status.SimplexStatus;
import app.client.mobile.services.support.ContactSupport;

import android.view.View;

import java.math.BigDecimal;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class ActionClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $this;

    public ActionClickListener(int i, Object obj) {
        this.$id = i;
        this.$this = obj;
    }

    // 0: contact support, 1: share, 2: open the payment status page, 3: copy the transaction id
    @Override
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            BuyTransactionPresenter presenter = ((BuyTransactionActivity) this.$this).getPresenter();
            ContactSupport contactSupport = presenter.contactSupport;
            // Fetches the support email for the "Buy" topic and maps it with EmailMapper.
            // EmailHandler receives the success and ErrorLogger receives the error. Registering
            // the observer with the presenter lets it be disposed together with the presenter's
            // other subscriptions.
            Single emailSingle = contactSupport.getEmailFor("Buy").map(EmailMapper.INSTANCE);
            EmailHandler emailHandler = new EmailHandler<>(presenter);
            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(emailHandler, errorLogger);
            emailSingle.subscribe(observer);
            presenter.addDisposable(observer);
        } else if (i == 1) {
            BuyTransactionPresenter presenter2 = ((BuyTransactionActivity) this.$this).getPresenter();
            BuyTransactionView buyTransactionView = presenter2.viewState;
            Transaction transaction = presenter2.transaction;
            // string stays empty unless the transaction has a status, so a missing status is
            // parsed from the empty string.
            String string = "";
            String id;
            if (transaction == null || (id = transaction.id) == null) {
                id = "";
            }
            String currency;
            if (transaction == null || (currency = transaction.currency) == null) {
                currency = "";
            }
            BigDecimal amount;
            String amountText;
            // The amount is shared in plain notation. For example, a BigDecimal of 1.5E+2 becomes
            // "150" rather than scientific notation.
            if (transaction == null || (amount = transaction.amount) == null || (amountText = amount.toPlainString()) == null) {
                amountText = "";
            }
            SimplexStatus.Parser parser = SimplexStatus.DEFAULT_PARSER;
            Transaction transaction2 = presenter2.transaction;
            if (transaction2 != null) {
                String status = transaction2.status;
                if (status != null) {
                    string = status;
                }
            }
            // The status passed on is the name() of the value returned by the default parser, not
            // the raw status text.
            buyTransactionView.shareTransaction(id, currency, amountText, parser.parse(string).name());
        } else if (i == 2) {
            BuyTransactionPresenter presenter3 = ((BuyTransactionActivity) this.$this).getPresenter();
            Transaction transaction3 = presenter3.transaction;
            if (transaction3 != null) {
                String id = transaction3.id;
                if (id != null) {
                    // The payment-status page address is a fixed prefix followed by the
                    // transaction id, and the view is asked to open it in the in-app browser.
                    presenter3.viewState.openBrowser("https://payment-status.simplex.com/#/payment/" + id);
                }
            }
        } else if (i == 3) {
            BuyTransactionPresenter presenter4 = ((BuyTransactionActivity) this.$this).getPresenter();
            Transaction transaction4 = presenter4.transaction;
            if (transaction4 != null) {
                String id = transaction4.id;
                if (id != null) {
                    presenter4.viewState.copyTransactionId(id);
                }
            }
        } else {
            // Any id outside 0 to 3 ends in a NullPointerException, because throw null raises one.
            throw null;
        }
    }
}

/*
 * Click handler for the four actions on the buy transaction screen. The index chosen at creation
 * picks the branch, and each branch reads the screen's presenter through `getPresenter` at click
 * time. The support branch builds an email intent through an Rx chain and hands the subscription
 * to the presenter. The share and copy branches read the presenter's transaction, turning nulls
 * into empty strings or skipping the action. The status branch appends the payment id to a fixed
 * status-page address, and every result goes back to the screen through the presenter's view.
 */
package com.dordeza.android.presentation.screens.main.trade.buy.transaction;

import android.view.View;

import app.model.tx.option.TransactionStatus;
import app.buy.model2.BuyTransaction;
import app.simplex.transaction.EmailIntentConsumer;
import app.simplex.transaction.ErrorLogConsumer;
import app.simplex.transaction.IntentSingleTransformer;
import app.simplex.transaction.TransactionPresenter;
import app.simplex.transaction.TransactionView;
import app.transfer.SupportEmailIntentUseCase;
import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;

import io.reactivex.disposables.Disposable;

import r0.s.c.j;

public final class BuyTransactionClickListener implements View.OnClickListener {
  public final int index;
  public final Object target;

  // 0 contacts support, 1 shares the transaction, 2 opens its status page, 3 copies its id.
  @Override public final void onClick(View it) {
    switch (index) {
      case 0:
        TransactionPresenter presenter = ((BuyTransactionActivity) target).getPresenter();
        SupportEmailIntentUseCase supportEmailIntentUseCase = presenter.contactSupport;
        if (supportEmailIntentUseCase != null) {
          // The support-email Single goes through IntentSingleTransformer; its intent is delivered
          // to EmailIntentConsumer and any error to ErrorLogConsumer.
          Disposable disposable = supportEmailIntentUseCase.createSupportEmail("Buy").compose(
            IntentSingleTransformer.INSTANCE).subscribe(new EmailIntentConsumer<>(presenter),
            ErrorLogConsumer.INSTANCE);
          j.d(disposable, "contactSupport.getEmailF\u2026Trace()\n                }");
          // The subscription is handed to the presenter through `addDisposable` rather than
          // dropped here.
          presenter.addDisposable(disposable);
          // The event is tracked right after subscribing, before the email intent has necessarily
          // arrived.
          AppExtensionsKt.trackEvent(presenter.getAnalytics(),
            "transaction_details_contact_support");
          return;
        } else {
          j.k("contactSupport");
          throw null;
        }
      case 1:
        TransactionPresenter presenter1 = ((BuyTransactionActivity) target).getPresenter();
        TransactionView transactionView = presenter1.view;
        BuyTransaction buyTransaction = presenter1.transaction;
        // A missing transaction or payment id becomes an empty string, so share always gets four
        // non-null values.
        String paymentId = buyTransaction != null ? buyTransaction.paymentId : null;
        String str = paymentId != null ? paymentId : "";
        BuyTransaction buyTransaction2 = presenter1.transaction;
        String fiatCurrency = buyTransaction2 != null ? buyTransaction2.fiatCurrency : null;
        if (fiatCurrency == null) {
          fiatCurrency = "";
        }
        BuyTransaction buyTransaction3 = presenter1.transaction;
        BigDecimal fiatAmount = buyTransaction3 != null ? buyTransaction3.fiatAmount : null;
        // `toPlainString` avoids exponent notation, e.g. an amount of 1E+3 is shared as 1000.
        String plainString = fiatAmount != null ? fiatAmount.toPlainString() : null;
        String str2 = plainString != null ? plainString : "";
        TransactionStatus.Companion companion = TransactionStatus.Companion;
        BuyTransaction buyTransaction4 = presenter1.transaction;
        String str3 = buyTransaction4 != null ? buyTransaction4.status : null;
        if (str3 == null) {
          str3 = "";
        }
        // The raw status code is mapped through `fromCode` and shared by its enum constant name;
        // an empty code is passed when none is stored.
        transactionView.share(str, fiatCurrency, str2, companion.fromCode(str3).name());
        return;
      case 2:
        TransactionPresenter presenter2 = ((BuyTransactionActivity) target).getPresenter();
        BuyTransaction buyTransaction5 = presenter2.transaction;
        String paymentId2 = buyTransaction5 != null ? buyTransaction5.paymentId : null;
        // With no payment id nothing opens, but the check-status event below is still tracked.
        if (paymentId2 != null) {
          presenter2.view.checkTransactionStatus("https://payment-status.simplex.com/#/payment/" + paymentId2);
        }
        AppExtensionsKt.trackEvent(presenter2.getAnalytics(),
          "transaction_details_check_status");
        return;
      case 3:
        TransactionPresenter presenter3 = ((BuyTransactionActivity) target).getPresenter();
        BuyTransaction buyTransaction6 = presenter3.transaction;
        String paymentId3 = buyTransaction6 != null ? buyTransaction6.paymentId : null;
        // Without a payment id, nothing is copied and no toast is shown.
        if (paymentId3 != null) {
          presenter3.view.copyTransactionId(paymentId3);
          return;
        }
        return;
      default:
        // Only indexes 0 to 3 are handled; any other value throws here.
        throw null;
    }
  }

  public BuyTransactionClickListener(int index, Object target) {
    this.index = index;
    this.target = target;
  }
}

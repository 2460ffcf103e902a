/*
 * Handles clicks for the two views wired in WithdrawTransactionActivity, with actionId choosing
 * the behaviour. The activity field is typed Object but is cast to WithdrawTransactionActivity in
 * both branches, so it must be that activity. Both branches go through the activity's public
 * presenter field rather than holding the presenter themselves.
 */
package com.dordeza.android.presentation.screens.main.trade.withdraw.transaction;

import android.view.View;

import app.transfer.SupportEmailIntentUseCase;
import app.trade.sell.EmailIntentConsumer;
import app.trade.sell.ErrorLogConsumer;
import app.trade.sell.SellTransactionPresenter;
import app.trade.sell.SellTransactionView;

import io.reactivex.disposables.Disposable;

import r0.s.c.j;

// Action 0 opens the support e-mail, action 1 copies the transaction id.
public final class ActionClickListener implements View.OnClickListener {
  public final int actionId;
  public final Object activity;

  @Override
  public final void onClick(View view) {
    switch(this.actionId) {
      case 0: {
        SellTransactionPresenter presenter = ((WithdrawTransactionActivity)this.activity).presenter;
        if (presenter == null) {
          j.k("presenter");
        }

        SupportEmailIntentUseCase contactSupport;
        if ((contactSupport = presenter.dataLoader) == null) {
          j.k("contactSupport");
        }

        // The use case is asked for a support e-mail labelled "Withdraw"; the result goes to
        // EmailIntentConsumer built on the presenter and errors go to ErrorLogConsumer.
        Disposable disposable = contactSupport.createSupportEmail("Withdraw").subscribe(new EmailIntentConsumer<>(presenter), ErrorLogConsumer.INSTANCE);
        j.d(disposable, "contactSupport.getEmailF…Trace()\n                }");
        // The subscription is registered with the presenter through addDisposable instead of being
        // kept in this listener.
        presenter.addDisposable(disposable);
        break;
      }
      // Copies the paymentId of the presenter's current sellTransaction through the presenter's
      // view, which is the same id shown in text_transaction_id.
      case 1: {
        SellTransactionPresenter presenter = ((WithdrawTransactionActivity)this.activity).presenter;
        if (presenter == null) {
          j.k("presenter");
        }

        ((SellTransactionView)presenter.view).copyHash(presenter.sellTransaction.paymentId);
        break;
      }
      default:
        throw null;
    }

  }

  /**
   * actionId is fixed at construction, so one instance always performs the same action.
   */
  public ActionClickListener(int actionId, Object activity) {
    this.actionId = actionId;
    this.activity = activity;
  }
}

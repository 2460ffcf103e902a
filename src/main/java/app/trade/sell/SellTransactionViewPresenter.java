/*
 * Forwards SellTransactionView calls to every view in the set z and records each one with
 * mViewCommands. A method wraps its argument in a command, calls beforeApply, calls the views, and
 * calls afterApply only when z held at least one view. All three commands use
 * OneExecutionStateStrategy, and a command's a(...) repeats the call with its stored argument.
 */
package app.trade.sell;

import android.content.Intent;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import app.wallet.sell2.SellTransaction;

import java.util.Set;

public class SellTransactionViewPresenter extends b.c.a.l.a<SellTransactionView> implements SellTransactionView {

    /**
     * Stores the hash string exactly as given; a null string is stored and passed on unchanged.
     */
    public class CopyHashCommand extends b.c.a.l.b_2 {
        public final String hash;

        public CopyHashCommand(String str) {
            super("copyHash", OneExecutionStateStrategy.class);
            this.hash = str;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SellTransactionView) feeEventTarget).copyHash(this.hash);
        }
    }

    public class SendEmailCommand extends b.c.a.l.b_2 {
        public final Intent intent;

        public SendEmailCommand(Intent intent) {
            super("sendEmail", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SellTransactionView) feeEventTarget).sendEmail(this.intent);
        }
    }

    public class ShowFiatTransactionCommand extends b.c.a.l.b_2 {
        public final SellTransaction transaction;

        public ShowFiatTransactionCommand(SellTransaction sellTransaction) {
            super("showFiatTransaction", OneExecutionStateStrategy.class);
            this.transaction = sellTransaction;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SellTransactionView) feeEventTarget).showFiatTransaction(this.transaction);
        }
    }

    @Override
    public void copyHash(String str) {
        CopyHashCommand copyHashCommand = new CopyHashCommand(str);
        // beforeApply runs before the emptiness check, so the command reaches mViewCommands even
        // when no view is present.
        this.mViewCommands.beforeApply(copyHashCommand);
        Set<SellTransactionView> set = this.z;
        // Example: copyHash("abc") with z empty calls only beforeApply; with two views, both
        // receive "abc" and afterApply then runs once.
        if (set != null && !set.isEmpty()) {
            for (SellTransactionView sellTransactionView : this.z) {
                sellTransactionView.copyHash(str);
            }
            this.mViewCommands.afterApply(copyHashCommand);
        }
    }

    @Override
    public void sendEmail(Intent intent) {
        SendEmailCommand sendEmailCommand = new SendEmailCommand(intent);
        // The Intent is neither built nor started here; the same object is stored in the command
        // and given to each view.
        this.mViewCommands.beforeApply(sendEmailCommand);
        Set<SellTransactionView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SellTransactionView sellTransactionView : this.z) {
                sellTransactionView.sendEmail(intent);
            }
            this.mViewCommands.afterApply(sendEmailCommand);
        }
    }

    @Override
    public void showFiatTransaction(SellTransaction sellTransaction) {
        ShowFiatTransactionCommand showFiatTransactionCommand = new ShowFiatTransactionCommand(sellTransaction);
        // The command keeps the transaction reference, so later changes made to that object show
        // up if the command is replayed.
        this.mViewCommands.beforeApply(showFiatTransactionCommand);
        Set<SellTransactionView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SellTransactionView sellTransactionView : this.z) {
                sellTransactionView.showFiatTransaction(sellTransaction);
            }
            this.mViewCommands.afterApply(showFiatTransactionCommand);
        }
    }
}

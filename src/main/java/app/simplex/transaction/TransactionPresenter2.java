/*
 * Acts as the TransactionView that callers talk to, and keeps a record so views attached later can
 * catch up. Each of the twelve methods builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply. It then calls the same method directly on each attached view and
 * finishes with afterApply. That queue is the shared state. The order beforeApply, deliver,
 * afterApply is repeated in every method, and an early return when no view is attached skips the
 * last step.
 */
package app.simplex.transaction;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

/**
 * Each TransactionView call is wrapped in a named command object. That command goes to the
 * strategy from mViewCommands and is then forwarded to every attached view. The command classes are
 * non-static, so every instance also holds a reference to this presenter.
 */
public class TransactionPresenter2 extends MvpViewState<TransactionView> implements TransactionView {    public class CopyTransactionIdCommand extends ViewCommand<TransactionView> {
        /**
         * Kept on the command so the queue can replay this exact argument to a view that attaches
         * after the call was made.
         */
        public final String transactionId;

        public CopyTransactionIdCommand(String transactionId) {
            // The name and strategy class are the only settings passed up. This command uses
            // OneExecutionStateStrategy, as share and sendEmail do, while the display commands use
            // AddToEndStrategy.
            super("copyTransactionId", OneExecutionStateStrategy.class);
            this.transactionId = transactionId;
        }

        /**
         * The target is a TransactionView already, so the cast always holds.
         */
        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).copyTransactionId(transactionId);
        }
    }

    /**
     * Records before it delivers, so the strategy sees the call even when no view is attached;
     * delivery to current views goes through the loop here, not through apply.
     */
    @Override
    public void copyTransactionId(String transactionId) {

        CopyTransactionIdCommand command = new CopyTransactionIdCommand(transactionId);

        // Runs ahead of the view check, so a call made while no view is attached is still queued
        // by the strategy.
        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        // Returning here skips afterApply; with OneExecutionStateStrategy that leaves the command
        // queued, so it runs once on the next view that attaches.
        if (todo == null || todo.isEmpty()) {return;}

        // The iterator is raw, which is why each element needs the TransactionView cast in the
        // loop.
        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).copyTransactionId(transactionId);
        }


        // With OneExecutionStateStrategy this drops the command after delivery, so a view
        // attaching later does not get the copy request again.
        mViewCommands.afterApply(command);
    }public class ShowFiatPriceCommand extends ViewCommand<TransactionView> {
        /**
         * The price arrives as ready-made text; nothing here parses or checks it before it is
         * queued and shown.
         */
        public final String amount;

        public ShowFiatPriceCommand(String amount) {
            // AddToEndStrategy appends every call: after showFiatPrice("1") and showFiatPrice("2")
            // with no view attached, a view attaching later receives both, "1" first.
            super("showFiatPrice", AddToEndStrategy.class);
            this.amount = amount;
        }

        /**
         * The queue calls apply when replaying to a newly attached view; the loop in showFiatPrice
         * delivers to current views without it.
         */
        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showFiatPrice(amount);
        }
    }

    @Override
    public void showFiatPrice(String amount) {

        ShowFiatPriceCommand command = new ShowFiatPriceCommand(amount);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        // With AddToEndStrategy an early return loses nothing, because the command was already
        // appended by beforeApply.
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showFiatPrice(amount);
        }


        // afterApply leaves AddToEndStrategy commands in place, so this one stays queued whether
        // or not a view was present.
        mViewCommands.afterApply(command);
    }public class ShowEmptyTransactionCommand extends ViewCommand<TransactionView> {
        /**
         * Carries no arguments, yet each call still adds a separate entry to the queue, so
         * repeated calls are all replayed.
         */
        public ShowEmptyTransactionCommand() {
            super("showEmptyTransaction", AddToEndStrategy.class);
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showEmptyTransaction();
        }
    }

    @Override
    public void showEmptyTransaction() {

        ShowEmptyTransactionCommand command = new ShowEmptyTransactionCommand();

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showEmptyTransaction();
        }


        // Same closing step as the other display methods; the command remains queued for future
        // views.
        mViewCommands.afterApply(command);
    }public class ShowTransactionStatusCommand extends ViewCommand<TransactionView> {
        /**
         * Passed through as a raw int; this class gives the value no meaning and never checks its
         * range.
         */
        public final int statusCode;

        public ShowTransactionStatusCommand(int statusCode) {
            super("showTransactionStatus", AddToEndStrategy.class);
            this.statusCode = statusCode;
        }

        /**
         * Replays the stored code, so a view attaching later gets each status in the order the
         * calls were made.
         */
        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showTransactionStatus(statusCode);
        }
    }

    @Override
    public void showTransactionStatus(int statusCode) {

        ShowTransactionStatusCommand command = new ShowTransactionStatusCommand(statusCode);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionStatus(statusCode);
        }


        mViewCommands.afterApply(command);
    }public class ShowTransactionToCommand extends ViewCommand<TransactionView> {
        /**
         * Address and label are stored together so a replay always shows them as the pair given in
         * one call.
         */
        public final String to;
        public final String toLabel;

        public ShowTransactionToCommand(String to, String toLabel) {
            // Uses AddToEndStrategy, so earlier addresses are not replaced: a later view receives
            // every showTransactionTo call in order.
            super("showTransactionTo", AddToEndStrategy.class);
            this.to = to;
            this.toLabel = toLabel;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showTransactionTo(to, toLabel);
        }
    }

    @Override
    public void showTransactionTo(String to, String toLabel) {

        ShowTransactionToCommand command = new ShowTransactionToCommand(to, toLabel);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionTo(to, toLabel);
        }


        mViewCommands.afterApply(command);
    }public class ShareCommand extends ViewCommand<TransactionView> {
        /**
         * The four strings are stored and forwarded in the same positions they were passed;
         * nothing here combines or checks them.
         */
        public final String first;
        public final String second;
        public final String third;
        public final String fourth;

        public ShareCommand(String first, String second, String third, String fourth) {
            // OneExecutionStateStrategy suits this call: once delivered it is not replayed, so a
            // view attaching later does not open sharing again.
            super("share", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).share(first, second, third, fourth);
        }
    }

    @Override
    public void share(String first, String second, String third, String fourth) {

        ShareCommand command = new ShareCommand(first, second, third, fourth);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        // With no view attached the share request stays queued and fires once on the first view
        // that attaches.
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).share(first, second, third, fourth);
        }


        mViewCommands.afterApply(command);
    }public class SendEmailCommand extends ViewCommand<TransactionView> {
        /**
         * The Intent is held by reference for as long as the command remains queued.
         */
        public final Intent intent;

        public SendEmailCommand(Intent intent) {
            // Uses the one-shot strategy, so a delivered email request is removed by afterApply
            // and not resent to later views.
            super("sendEmail", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).sendEmail(intent);
        }
    }

    @Override
    public void sendEmail(Intent intent) {

        SendEmailCommand command = new SendEmailCommand(intent);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).sendEmail(intent);
        }


        // Only reached when at least one view received the Intent; an earlier return leaves the
        // command queued.
        mViewCommands.afterApply(command);
    }public class ShowTransactionIdCommand extends ViewCommand<TransactionView> {
        /**
         * Stored so the id can be shown again on a view that attaches after this call.
         */
        public final String transactionId;

        public ShowTransactionIdCommand(String transactionId) {
            super("showTransactionId", AddToEndStrategy.class);
            this.transactionId = transactionId;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showTransactionId(transactionId);
        }
    }

    @Override
    public void showTransactionId(String transactionId) {

        ShowTransactionIdCommand command = new ShowTransactionIdCommand(transactionId);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionId(transactionId);
        }


        mViewCommands.afterApply(command);
    }public class ShowTransactionAboutCommand extends ViewCommand<TransactionView> {
        /**
         * Passed through as given; this class does not check it against any range.
         */
        public final int transactionIndex;

        public ShowTransactionAboutCommand(int transactionIndex) {
            super("showTransactionAbout", AddToEndStrategy.class);
            this.transactionIndex = transactionIndex;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showTransactionAbout(transactionIndex);
        }
    }

    @Override
    public void showTransactionAbout(int transactionIndex) {

        ShowTransactionAboutCommand command = new ShowTransactionAboutCommand(transactionIndex);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionAbout(transactionIndex);
        }


        mViewCommands.afterApply(command);
    }public class ShowDateCommand extends ViewCommand<TransactionView> {
        /**
         * The Date is stored as passed, not copied, so the replayed command reads whatever that
         * object holds at replay time.
         */
        public final Date date;

        public ShowDateCommand(Date date) {
            super("showDate", AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showDate(date);
        }
    }

    @Override
    public void showDate(Date date) {

        ShowDateCommand command = new ShowDateCommand(date);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showDate(date);
        }


        mViewCommands.afterApply(command);
    }public class CheckTransactionStatusCommand extends ViewCommand<TransactionView> {
        public final String transactionId;

        public CheckTransactionStatusCommand(String transactionId) {
            // Unlike the other actions this uses AddToEndStrategy, so every call stays queued and
            // a later view receives each checkTransactionStatus call made so far.
            super("checkTransactionStatus", AddToEndStrategy.class);
            this.transactionId = transactionId;
        }

        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).checkTransactionStatus(transactionId);
        }
    }

    @Override
    public void checkTransactionStatus(String transactionId) {

        CheckTransactionStatusCommand command = new CheckTransactionStatusCommand(transactionId);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        // An early return still leaves the command appended, so the check reaches the next view
        // that attaches.
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).checkTransactionStatus(transactionId);
        }


        mViewCommands.afterApply(command);
    }public class ShowTransactionFromCommand extends ViewCommand<TransactionView> {
        /**
         * Sender address and its label are kept together so a replay passes them as one pair.
         */
        public final String from;
        public final String fromLabel;

        public ShowTransactionFromCommand(String from, String fromLabel) {
            super("showTransactionFrom", AddToEndStrategy.class);
            this.from = from;
            this.fromLabel = fromLabel;
        }

        /**
         * Replay through apply uses the stored pair, so the view sees the same arguments as the
         * direct call.
         */
        @Override
        public void apply(TransactionView target) {
            ((TransactionView)target).showTransactionFrom(from, fromLabel);
        }
    }

    @Override
    public void showTransactionFrom(String from, String fromLabel) {

        ShowTransactionFromCommand command = new ShowTransactionFromCommand(from, fromLabel);

        mViewCommands.beforeApply(command);
        Set<TransactionView> todo = mViews;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = mViews.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionFrom(from, fromLabel);
        }


        // The last method follows the same order as the rest: record, deliver to each view, then
        // afterApply, which keeps this display command queued.
        mViewCommands.afterApply(command);
    }

}

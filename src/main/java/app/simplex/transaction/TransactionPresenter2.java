package app.simplex.transaction;

import android.content.Intent;

import app.di2.FeeEventTarget;
import app.di2.event.EventSupportBase;
import app.di2.event.FeeEvent;
import app.di2.event.tag.ErrorCommandTag;
import app.di2.event.tag.MessageCommandTag;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

/**
 * Each TransactionView call is wrapped in a named command object. That command goes to the
 * strategy from viewCommands and is then forwarded to every attached view. The command classes are
 * non-static, so every instance also holds a reference to this presenter.
 */
public class TransactionPresenter2 extends EventSupportBase<TransactionView> implements TransactionView {    public class CopyTransactionIdCommand extends FeeEvent {
        public final String transactionId;

        public CopyTransactionIdCommand(String transactionId) {
            // The name and tag class are the only settings passed up. This command uses
            // ErrorCommandTag, as share and sendEmail do, while the display commands use
            // MessageCommandTag.
            super("copyTransactionId", ErrorCommandTag.class);
            this.transactionId = transactionId;
        }

        /**
         * The target must be a TransactionView. Any other FeeEventTarget makes this cast throw
         * ClassCastException.
         */
        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).copyTransactionId(transactionId);
        }
    }

    @Override
    public void copyTransactionId(String transactionId) {

        CopyTransactionIdCommand command = new CopyTransactionIdCommand(transactionId);

        // beforeApply runs before the view check, so the strategy receives the command even when
        // no view is attached.
        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        // With no attached view the method returns here. Only beforeApply has seen the command,
        // and afterApply never runs for it.
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        // Every view gets the same arguments, in the set's iteration order. A view that throws
        // stops the call from reaching the views after it.
        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).copyTransactionId(transactionId);
        }


        // afterApply runs only once every attached view has received the call. If any view throws,
        // afterApply is skipped.
        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowFiatPriceCommand extends FeeEvent {
        public final String amount;

        public ShowFiatPriceCommand(String amount) {
            super("showFiatPrice", MessageCommandTag.class);
            this.amount = amount;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showFiatPrice(amount);
        }
    }

    @Override
    public void showFiatPrice(String amount) {

        ShowFiatPriceCommand command = new ShowFiatPriceCommand(amount);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showFiatPrice(amount);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowEmptyTransactionCommand extends FeeEvent {
        /**
         * This command takes no arguments, so every instance forwards the same call.
         */
        public ShowEmptyTransactionCommand() {
            super("showEmptyTransaction", MessageCommandTag.class);
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showEmptyTransaction();
        }
    }

    @Override
    public void showEmptyTransaction() {

        ShowEmptyTransactionCommand command = new ShowEmptyTransactionCommand();

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showEmptyTransaction();
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowTransactionStatusCommand extends FeeEvent {
        public final int statusCode;

        /**
         * statusCode is passed through without any validation.
         */
        public ShowTransactionStatusCommand(int statusCode) {
            super("showTransactionStatus", MessageCommandTag.class);
            this.statusCode = statusCode;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showTransactionStatus(statusCode);
        }
    }

    @Override
    public void showTransactionStatus(int statusCode) {

        ShowTransactionStatusCommand command = new ShowTransactionStatusCommand(statusCode);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionStatus(statusCode);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowTransactionToCommand extends FeeEvent {
        public final String to;
        public final String toLabel;

        /**
         * to and toLabel are stored together and always forwarded together in one call.
         */
        public ShowTransactionToCommand(String to, String toLabel) {
            super("showTransactionTo", MessageCommandTag.class);
            this.to = to;
            this.toLabel = toLabel;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showTransactionTo(to, toLabel);
        }
    }

    @Override
    public void showTransactionTo(String to, String toLabel) {

        ShowTransactionToCommand command = new ShowTransactionToCommand(to, toLabel);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionTo(to, toLabel);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShareCommand extends FeeEvent {
        public final String first;
        public final String second;
        public final String third;
        public final String fourth;

        /**
         * The four strings are forwarded unchanged and in the same order. All four are Strings, so
         * the compiler cannot catch two arguments being swapped here or at the call site.
         */
        public ShareCommand(String first, String second, String third, String fourth) {
            super("share", ErrorCommandTag.class);
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).share(first, second, third, fourth);
        }
    }

    @Override
    public void share(String first, String second, String third, String fourth) {

        ShareCommand command = new ShareCommand(first, second, third, fourth);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).share(first, second, third, fourth);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class SendEmailCommand extends FeeEvent {
        /**
         * The Intent is kept by reference, so every apply hands views the same instance.
         */
        public final Intent intent;

        public SendEmailCommand(Intent intent) {
            super("sendEmail", ErrorCommandTag.class);
            this.intent = intent;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).sendEmail(intent);
        }
    }

    @Override
    public void sendEmail(Intent intent) {

        SendEmailCommand command = new SendEmailCommand(intent);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).sendEmail(intent);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowTransactionIdCommand extends FeeEvent {
        public final String transactionId;

        public ShowTransactionIdCommand(String transactionId) {
            super("showTransactionId", MessageCommandTag.class);
            this.transactionId = transactionId;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showTransactionId(transactionId);
        }
    }

    @Override
    public void showTransactionId(String transactionId) {

        ShowTransactionIdCommand command = new ShowTransactionIdCommand(transactionId);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionId(transactionId);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowTransactionAboutCommand extends FeeEvent {
        public final int transactionIndex;

        /**
         * transactionIndex is forwarded as given, with no range check here.
         */
        public ShowTransactionAboutCommand(int transactionIndex) {
            super("showTransactionAbout", MessageCommandTag.class);
            this.transactionIndex = transactionIndex;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showTransactionAbout(transactionIndex);
        }
    }

    @Override
    public void showTransactionAbout(int transactionIndex) {

        ShowTransactionAboutCommand command = new ShowTransactionAboutCommand(transactionIndex);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionAbout(transactionIndex);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowDateCommand extends FeeEvent {
        public final Date date;

        /**
         * The Date reference is kept exactly as passed. Later changes to that object are seen by
         * any later apply.
         */
        public ShowDateCommand(Date date) {
            super("showDate", MessageCommandTag.class);
            this.date = date;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showDate(date);
        }
    }

    @Override
    public void showDate(Date date) {

        ShowDateCommand command = new ShowDateCommand(date);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showDate(date);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class CheckTransactionStatusCommand extends FeeEvent {
        public final String transactionId;

        public CheckTransactionStatusCommand(String transactionId) {
            super("checkTransactionStatus", MessageCommandTag.class);
            this.transactionId = transactionId;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).checkTransactionStatus(transactionId);
        }
    }

    @Override
    public void checkTransactionStatus(String transactionId) {

        CheckTransactionStatusCommand command = new CheckTransactionStatusCommand(transactionId);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).checkTransactionStatus(transactionId);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }public class ShowTransactionFromCommand extends FeeEvent {
        public final String from;
        public final String fromLabel;

        /**
         * from and fromLabel are stored together and always forwarded together in one call.
         */
        public ShowTransactionFromCommand(String from, String fromLabel) {
            super("showTransactionFrom", MessageCommandTag.class);
            this.from = from;
            this.fromLabel = fromLabel;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((TransactionView)target).showTransactionFrom(from, fromLabel);
        }
    }

    @Override
    public void showTransactionFrom(String from, String fromLabel) {

        ShowTransactionFromCommand command = new ShowTransactionFromCommand(from, fromLabel);

        viewCommands.getStrategy(command).beforeApply(viewCommands.commands, command);
        Set<TransactionView> todo = views;
        if (todo == null || todo.isEmpty()) {return;}

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            ((TransactionView) iterator.next()).showTransactionFrom(from, fromLabel);
        }


        viewCommands.getStrategy(command).afterApply(viewCommands.commands, command);
    }

}

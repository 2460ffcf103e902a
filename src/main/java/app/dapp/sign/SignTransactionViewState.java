/*
 * Moxy view state for SignTransactionMessageView. Each of the ten interface methods wraps its
 * arguments in a matching inner command and hands it to beforeApply on viewCommands. It then calls
 * the same method on every view in the delegate set and, only if that set was non-empty, passes
 * the command to afterApply. Each command's a method casts the view it receives back to
 * SignTransactionMessageView and repeats the stored call with the stored arguments.
 */
package app.dapp.sign;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;
import java.util.Set;

/**
 * Records every view command so that views attached later get the same state,
 * and forwards each command to the currently attached views.
 */
public class SignTransactionViewState extends b.c.a.l.a<SignTransactionMessageView> implements SignTransactionMessageView {

    @Override
    public void showFee(double feeAmount, double feeRate) {
        // Example: showFee(0.002, 40.0) builds a ShowFeeCommand holding feeAmount 0.002 and
        // feeRate 40.0. If the set holds two views, each receives showFee(0.002, 40.0), and
        // afterApply runs once after the loop rather than once per view.
        ShowFeeCommand command = new ShowFeeCommand(feeAmount, feeRate);
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        // beforeApply is called whether or not any view is present. A null or empty set skips both
        // the delivery loop and afterApply.
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showFee(feeAmount, feeRate);
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showData(String data) {
        // The string is passed on as given, null included, and ShowDataCommand keeps that same
        // reference for replay.
        ShowDataCommand command = new ShowDataCommand(data);
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showData(data);
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showMoreData(String from, String to, ArrayList<String> data) {
        // ShowMoreDataCommand stores the ArrayList reference without copying it, so a replay shows
        // the list's contents as they are at replay time, not at call time.
        ShowMoreDataCommand command = new ShowMoreDataCommand(from, to, data);
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showMoreData(from, to, data);
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        // Takes no arguments, so every call builds a fresh ShowLoadingCommand.
        // AddToEndSingleStrategy works on command type, and showLoading and hideLoading are
        // different command classes, so neither replaces the other.
        ShowLoadingCommand command = new ShowLoadingCommand();
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showLoading();
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        // Example under AddToEndSingleStrategy's rule of dropping an earlier command of the same
        // type and appending the new one. The sequence showLoading, hideLoading leaves [show,
        // hide], so a newly attached view ends up hidden. A later showLoading turns the queue into
        // [hide, show].
        HideLoadingCommand command = new HideLoadingCommand();
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.hideLoading();
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showAddress(String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showAddress(address);
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showValue(double value, double fiat) {
        // The argument named fiat is stored in ShowValueCommand as valueCurrency and returned in
        // the same position. For example, showValue(1.5, 3000.0) replays as showValue(1.5,
        // 3000.0).
        ShowValueCommand command = new ShowValueCommand(value, fiat);
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showValue(value, fiat);
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showSignSuccess() {
        // Success and error use separate command classes with distinct tags, so a same-type rule
        // such as AddToEndSingleStrategy's never lets one displace the other.
        SendSignSuccessCommand command = new SendSignSuccessCommand();
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showSignSuccess();
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showSignError() {
        // Issued by SignMessageErrorConsumer, and by SignMessageSuccessConsumer on a null result,
        // each time right after hideLoading.
        SendSignErrorCommand command = new SendSignErrorCommand();
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showSignError();
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showSignTransactionMessage() {
        // Like the other argument-free commands, this one stores no data, so every replay of it is
        // identical.
        ShowSignTransactionMessageCommand command = new ShowSignTransactionMessageCommand();
        b.c.a.l.c<SignTransactionMessageView> viewCommands = y;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = z;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : z) {
                delegate.showSignTransactionMessage();
            }
            b.c.a.l.c<SignTransactionMessageView> viewCommands2 = y;
            viewCommands2.afterApply(command);
        }
    }

    /**
     * Each command passes a tag and AddToEndSingleStrategy.class to its superclass. Tags are distinct per
     * command; most differ from the view method they call.
     */
    public class ShowSignTransactionMessageCommand extends b.c.a.l.b_2 {

        public ShowSignTransactionMessageCommand() {
            super("showSignTransactionMessage", AddToEndSingleStrategy.class);
        }

        /**
         * The parameter is typed as b.c.a.f. The cast throws ClassCastException for any object
         * that is not a SignTransactionMessageView.
         */
        @Override
        public void a(b.c.a.f t) {
            ((SignTransactionMessageView) t).showSignTransactionMessage();
        }
    }

    public class ShowMoreDataCommand extends b.c.a.l.b_2 {

        /**
         * first and second carry showMoreData's from and to, in that order, and items carries its
         * list.
         */
        public final String first;
        public final String second;
        public final ArrayList<String> items;

        public ShowMoreDataCommand(String first, String second, ArrayList<String> items) {
            super("showSignTransactionMessageMoreData", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
            this.items = items;
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showMoreData(first, second, items);
        }
    }

    public class ShowDataCommand extends b.c.a.l.b_2 {

        public final String data;

        public ShowDataCommand(String data) {
            super("showSignTransactionMessageData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showData(data);
        }
    }

    public class ShowFeeCommand extends b.c.a.l.b_2 {

        /**
         * Both values are stored exactly as passed and replayed in the same order, amount first
         * and rate second.
         */
        public final double feeAmount, feeRate;

        public ShowFeeCommand(double feeAmount, double feeRate) {
            super("showSignTransactionMessageFee", AddToEndSingleStrategy.class);
            this.feeAmount = feeAmount;
            this.feeRate = feeRate;
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showFee(feeAmount, feeRate);
        }
    }

    public class ShowValueCommand extends b.c.a.l.b_2 {

        /**
         * valueAmount holds showValue's value, and valueCurrency holds its fiat argument.
         */
        public final double valueAmount, valueCurrency;

        public ShowValueCommand(double valueAmount, double valueCurrency) {
            super("showSignTransactionMessageValue", AddToEndSingleStrategy.class);
            this.valueAmount = valueAmount;
            this.valueCurrency = valueCurrency;
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showValue(valueAmount, valueCurrency);
        }
    }

    public class ShowAddressCommand extends b.c.a.l.b_2 {

        public final String address;

        public ShowAddressCommand(String address) {
            super("showSignTransactionMessageAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showAddress(address);
        }
    }

    public class SendSignErrorCommand extends b.c.a.l.b_2 {
        public SendSignErrorCommand() {
            super("sendSignTransactionMessageWrong", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showSignError();
        }
    }

    public class SendSignSuccessCommand extends b.c.a.l.b_2 {
        public SendSignSuccessCommand() {
            super("sendSignTransactionMessageSuccessfully", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showSignSuccess();
        }
    }

    public class HideLoadingCommand extends b.c.a.l.b_2 {

        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).hideLoading();
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f vt) {
            ((SignTransactionMessageView) vt).showLoading();
        }
    }
}

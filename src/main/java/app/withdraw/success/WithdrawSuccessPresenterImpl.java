/*
 * Implements WithdrawSuccessView by recording each call as a named command object. Each command
 * stores the call's arguments, and its a method repeats that call on the view it is given. Each of
 * the five interface methods hands its command to y, and when z holds views it calls each of them
 * directly before handing the command to y once more.
 */
package app.withdraw.success;

import app.wallet.model.WithdrawTransactionInfo;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class WithdrawSuccessPresenterImpl extends b.c.a.l.a<WithdrawSuccessView> implements WithdrawSuccessView {

    /**
     * The one-off actions (amount screen, close, share) pass OneExecutionStateStrategy, while
     * showTransactionInfo and openUrl pass AddToEndStrategy; each command also carries a tag
     * string, which here is showAmountView rather than the method's name.
     */
    public class ShowAmountViewCommand extends b.c.a.l.b_2<WithdrawSuccessView> {

        public ShowAmountViewCommand() {
            super("showAmountView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.openAmountView();
        }
    }

    public class CloseViewCommand extends b.c.a.l.b_2<WithdrawSuccessView> {

        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.close();
        }
    }

    /**
     * Keeps the url, so the command carries everything its a method needs.
     */
    public class OpenUrlCommand extends b.c.a.l.b_2<WithdrawSuccessView> {
        public final String url;

        public OpenUrlCommand(String str) {
            super("openUrl", AddToEndStrategy.class);
            this.url = str;
        }

        @Override
        public void a(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.openUrl(url);
        }
    }

    /**
     * Holds the transaction, so the same object is passed to every view the command is applied to.
     */
    public class ShowTransactionInfoCommand extends b.c.a.l.b_2<WithdrawSuccessView> {
        public final WithdrawTransactionInfo transactionInfo;

        public ShowTransactionInfoCommand(WithdrawTransactionInfo withdrawTransactionInfo) {
            super("showTransactionInfo", AddToEndStrategy.class);
            this.transactionInfo = withdrawTransactionInfo;
        }

        @Override
        public void a(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.showTransactionInfo(transactionInfo);
        }
    }

    /**
     * Keeps both the transaction and the hash in the order shareTransaction takes them.
     */
    public class ShareBtcTransactionCommand extends b.c.a.l.b_2<WithdrawSuccessView> {
        public final String hash;
        public final WithdrawTransactionInfo transactionInfo;

        public ShareBtcTransactionCommand(WithdrawTransactionInfo withdrawTransactionInfo, String str) {
            super("shareBtcTransaction", OneExecutionStateStrategy.class);
            this.transactionInfo = withdrawTransactionInfo;
            this.hash = str;
        }

        @Override
        public void a(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.shareTransaction(transactionInfo, hash);
        }
    }

    /**
     * Hands the command to y's a step first. Only if z is non-null and non-empty does it then call
     * every view in z directly and afterwards give the command to y's b step. With no views in z,
     * only the first step happens. The other four methods keep the same order.
     */
    @Override
    public void shareTransaction(WithdrawTransactionInfo withdrawTransactionInfo, String str) {
        ShareBtcTransactionCommand command = new ShareBtcTransactionCommand(withdrawTransactionInfo, str);
        y.a(command)
                .a(y.a_6, command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : z) {
                view.shareTransaction(withdrawTransactionInfo, str);
            }
            y.a(command)
                    .b(y.a_6, command);
        }
    }

    @Override
    public void showTransactionInfo(WithdrawTransactionInfo withdrawTransactionInfo) {
        ShowTransactionInfoCommand command = new ShowTransactionInfoCommand(withdrawTransactionInfo);
        y.a(command)
                .a(y.a_6, command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : z) {
                view.showTransactionInfo(withdrawTransactionInfo);
            }
            y.a(command)
                    .b(y.a_6, command);
        }
    }

    @Override
    public void close() {
        CloseViewCommand command = new CloseViewCommand();
        y.a(command)
                .a(y.a_6, command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : z) {
                view.close();
            }
            y.a(command)
                    .b(y.a_6, command);
        }
    }

    @Override
    public void openAmountView() {
        ShowAmountViewCommand command = new ShowAmountViewCommand();
        y.a(command)
                .a(y.a_6, command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : z) {
                view.openAmountView();
            }
            y.a(command)
                    .b(y.a_6, command);
        }
    }

    @Override
    public void openUrl(String str) {
        OpenUrlCommand command = new OpenUrlCommand(str);
        y.a(command)
                .a(y.a_6, command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : z) {
                view.openUrl(str);
            }
            y.a(command)
                    .b(y.a_6, command);
        }
    }
}

package app.transactiondetails;

import android.content.Intent;

import app.di2.f;
import b.c.a.l.a;
import b.c.a.l.b_2;
import app.wallet.model2.BchTransaction;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.XdcTransaction;

/**
 * Records every view call as a command in the saved command state and forwards it
 * to the currently attached views; the command strategy is applied before and after delivery.
 */
public class TransactionViewDelegate extends a<TransactionView> implements TransactionView {
    /**
     * Every method below keeps one order: build the command, call a on the result of
     * this.y.a(cmd), deliver to each element of z, then call b on it. When z is null or empty, a
     * still runs but b never does, so no view receives the call and the closing step is skipped.
     */
    @Override
    public void showPreloader() {
        // One command instance is created per call and the same object goes to both the a and the
        // b call, so both steps see the identical command.
        b_2 cmd = new ShowPreloaderCommand();
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            // Views are called in the iteration order of z; if one throws, the loop stops, later
            // views get nothing and b is skipped for this command.
            for (TransactionView view : this.z) {
                view.showPreloader();
            }
            // b runs once after all views have been called, not once per view.
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void hideLoadingFee() {
        b_2 cmd = new HideLoadingFeeCommand();
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.hideLoadingFee();
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void sendEmail(Intent shareIntent) {
        // The same Intent reference is stored in the command and handed to every view, so a change
        // one view makes to it is seen by the next view and by any replay of this command.
        b_2 cmd = new SendEmailCommand(shareIntent);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.sendEmail(shareIntent);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showBtcTransaction(BtcTransaction transaction) {
        b_2 cmd = new ShowBtcTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showBtcTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showTonTransaction(TonTransaction transaction) {
        b_2 cmd = new ShowTonTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showTonTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showBlockExplorer(String urlExplorer) {
        b_2 cmd = new ShowBlockExplorerCommand(urlExplorer);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showBlockExplorer(urlExplorer);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showXdcTransaction(XdcTransaction transaction) {
        b_2 cmd = new ShowXdcTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showXdcTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showBnbTransaction(BnbTransaction transaction) {
        b_2 cmd = new ShowBnbTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showBnbTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showEthTransaction(EthTransaction transaction) {
        b_2 cmd = new ShowEthTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showEthTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showEosTransaction(EosTransaction transaction, CpuInfo cpuInfo) {
        // The transaction and its CpuInfo are captured together in one command, so a replay always
        // shows the pair that was passed in this call.
        b_2 cmd = new ShowEosTransactionCommand(transaction, cpuInfo);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showEosTransaction(transaction, cpuInfo);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showDogeTransaction(DogeTransaction transaction) {
        b_2 cmd = new ShowDogeTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showDogeTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void shareTransaction(Intent intentShare) {
        b_2 cmd = new ShareTransactionCommand(intentShare);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.shareTransaction(intentShare);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showElbeVikTransaction(ElbeVikTransaction transaction, CpuInfo cpuInfo) {
        b_2 cmd = new ShowElbeVikTransactionCommand(transaction, cpuInfo);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showElbeVikTransaction(transaction, cpuInfo);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showLoadingFee() {
        b_2 cmd = new ShowLoadingFeeCommand();
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showLoadingFee();
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showBtcvTransaction(BtcvTransaction transaction) {
        b_2 cmd = new ShowBtcvTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showBtcvTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showInBrowser(String urlFeeExplorer) {
        // This is the only method whose command is built with b.c.a.l.d.c.class rather than
        // b.c.a.l.d.b_2.class; see ShowInBrowserCommand.
        b_2 cmd = new ShowInBrowserCommand(urlFeeExplorer);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showInBrowser(urlFeeExplorer);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showEthTokenTransaction(EthTokenTransaction transaction) {
        b_2 cmd = new ShowEthTokenTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showEthTokenTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void hidePreloader() {
        b_2 cmd = new HidePreloaderCommand();
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.hidePreloader();
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    @Override
    public void showBchTransaction(BchTransaction transaction) {
        b_2 cmd = new ShowBchTransactionCommand(transaction);
        this.y.a(cmd).a(this.y.a_6, cmd);
        if (this.z != null && !this.z.isEmpty()) {
            for (TransactionView view : this.z) {
                view.showBchTransaction(transaction);
            }
            this.y.a(cmd).b(this.y.a_6, cmd);
        }
    }

    /**
     * Each command is a non-static inner class, so every stored instance also holds a reference to
     * this delegate for as long as it is kept. The string passed to super equals the name of the
     * interface method the command replays.
     */
    public class ShareTransactionCommand extends b_2 {
        public final Intent intent;

        public ShareTransactionCommand(Intent intent) {
            // All commands except ShowInBrowserCommand pass b.c.a.l.d.b_2.class here; a new
            // command following this pattern would pass the same.
            super("shareTransaction", b.c.a.l.d.b_2.class);
            this.intent = intent;
        }

        /**
         * Replays the call with the argument captured at construction. The cast throws
         * ClassCastException when given an f that is not a TransactionView.
         */
        @Override
        public void a(f view) {
            ((TransactionView) view).shareTransaction(this.intent);
        }
    }

    public class HidePreloaderCommand extends b_2 {
        public HidePreloaderCommand() {
            super("hidePreloader", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).hidePreloader();
        }
    }

    public class ShowPreloaderCommand extends b_2 {
        public ShowPreloaderCommand() {
            super("showPreloader", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showPreloader();
        }
    }

    public class ShowBtcvTransactionCommand extends b_2 {
        public final BtcvTransaction transaction;

        public ShowBtcvTransactionCommand(BtcvTransaction transaction) {
            super("showBtcvTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showBtcvTransaction(this.transaction);
        }
    }

    public class ShowDogeTransactionCommand extends b_2 {
        public final DogeTransaction transaction;

        public ShowDogeTransactionCommand(DogeTransaction transaction) {
            super("showDogeTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showDogeTransaction(this.transaction);
        }
    }

    public class HideLoadingFeeCommand extends b_2 {
        public HideLoadingFeeCommand() {
            super("hideLoadingFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).hideLoadingFee();
        }
    }

    public class ShowLoadingFeeCommand extends b_2 {
        public ShowLoadingFeeCommand() {
            super("showLoadingFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showLoadingFee();
        }
    }

    public class ShowElbeVikTransactionCommand extends b_2 {
        /**
         * Holds the CpuInfo, despite the field name; it is always passed as the second argument on
         * replay.
         */
        public final CpuInfo options;
        public final ElbeVikTransaction transaction;

        /**
         * The constructor takes the transaction first even though options is declared first; field
         * declaration order has no effect on the call order.
         */
        public ShowElbeVikTransactionCommand(ElbeVikTransaction transaction, CpuInfo options) {
            super("showElbeVikTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
            this.options = options;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showElbeVikTransaction(this.transaction, this.options);
        }
    }

    public class ShowTonTransactionCommand extends b_2 {
        public final TonTransaction transaction;

        public ShowTonTransactionCommand(TonTransaction transaction) {
            super("showTonTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showTonTransaction(this.transaction);
        }
    }

    public class ShowBnbTransactionCommand extends b_2 {
        public final BnbTransaction transaction;

        public ShowBnbTransactionCommand(BnbTransaction transaction) {
            super("showBnbTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showBnbTransaction(this.transaction);
        }
    }

    public class ShowEosTransactionCommand extends b_2 {
        public final CpuInfo options;
        public final EosTransaction transaction;

        public ShowEosTransactionCommand(EosTransaction transaction, CpuInfo options) {
            super("showEosTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
            this.options = options;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showEosTransaction(this.transaction, this.options);
        }
    }

    public class ShowEthTokenTransactionCommand extends b_2 {
        public final EthTokenTransaction transaction;

        public ShowEthTokenTransactionCommand(EthTokenTransaction transaction) {
            super("showEthTokenTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showEthTokenTransaction(this.transaction);
        }
    }

    public class ShowXdcTransactionCommand extends b_2 {
        public final XdcTransaction transaction;

        public ShowXdcTransactionCommand(XdcTransaction transaction) {
            super("showXdcTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showXdcTransaction(this.transaction);
        }
    }

    public class ShowEthTransactionCommand extends b_2 {
        public final EthTransaction transaction;

        public ShowEthTransactionCommand(EthTransaction transaction) {
            super("showEthTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showEthTransaction(this.transaction);
        }
    }

    public class ShowBchTransactionCommand extends b_2 {
        public final BchTransaction transaction;

        public ShowBchTransactionCommand(BchTransaction transaction) {
            super("showBchTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showBchTransaction(this.transaction);
        }
    }

    public class ShowBtcTransactionCommand extends b_2 {
        public final BtcTransaction transaction;

        public ShowBtcTransactionCommand(BtcTransaction transaction) {
            super("showBtcTransaction", b.c.a.l.d.b_2.class);
            this.transaction = transaction;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showBtcTransaction(this.transaction);
        }
    }

    public class ShowInBrowserCommand extends b_2 {
        public final String url;

        public ShowInBrowserCommand(String url) {
            // The class literal here differs from the b.c.a.l.d.b_2.class every other command
            // passes, so this command is the only one handed to super with it.
            super("showInBrowser", b.c.a.l.d.c.class);
            this.url = url;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showInBrowser(this.url);
        }
    }

    public class ShowBlockExplorerCommand extends b_2 {
        public final String url;

        /**
         * The URL is stored exactly as given; nothing here checks it for null or format before it
         * is replayed.
         */
        public ShowBlockExplorerCommand(String url) {
            super("showBlockExplorer", b.c.a.l.d.b_2.class);
            this.url = url;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).showBlockExplorer(this.url);
        }
    }

    public class SendEmailCommand extends b_2 {
        public final Intent intent;

        public SendEmailCommand(Intent intent) {
            super("sendEmail", b.c.a.l.d.b_2.class);
            this.intent = intent;
        }

        @Override
        public void a(f view) {
            ((TransactionView) view).sendEmail(this.intent);
        }
    }
}

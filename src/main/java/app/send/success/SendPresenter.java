/*
 * Fans each SendView call out to every view in the set read from z, and records the call as an
 * event object for mViewCommands. Every forwarding method follows the same order: build an event
 * holding the arguments, pass it to mViewCommands.beforeApply, read z, and only if z is non-null
 * and non-empty forward the same call to each view and then call mViewCommands.afterApply. Each
 * nested event class keeps one call's arguments in final fields. Its super call names the SendView
 * method and OneExecutionStateStrategy, and a(target) replays that call on one view. Adding a
 * SendView method therefore needs a matching forwarding method and event class here.
 */
package app.send.success;

import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Extending the base class with SendView as its type argument while also implementing SendView
 * lets this object stand wherever a SendView is expected, so each call passes through here before
 * reaching real views.
 */
public class SendPresenter extends b.c.a.l.a<app.send.success.SendView>
        implements app.send.success.SendView {

    /**
     * The event is built and handed to beforeApply before z is checked, so mViewCommands sees it
     * even when no view is present. afterApply runs only if at least one view got the call.
     * Example: with z empty, beforeApply(event) runs and the method returns without afterApply.
     */
    @Override public void shareBchTransaction(BigDecimal amount, String fromAddress,
                                              String toAddress, BchWallet transaction) {
        ShareBchEvent event = new ShareBchEvent(amount, fromAddress, toAddress, transaction);
        mViewCommands.beforeApply(event);
        // z is read into a local once, so the null check, the emptiness check and the loop all use
        // the same reference even if the field is reassigned while this runs.
        Set<app.send.success.SendView> clone = z;
        // A null z is handled like an empty one: no view is called and afterApply is skipped.
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                // Arguments go unchanged and in the same order to every view, in the Set's
                // iteration order.
                target.shareBchTransaction(amount, fromAddress, toAddress, transaction);
            }
            // afterApply sits inside the if but outside the loop, so it runs once per call after
            // all views have been reached, not once per view.
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Same sequence as shareBchTransaction, with memo as an extra trailing argument that the event
     * also stores.
     */
    @Override public void shareBnbTransaction(BigDecimal amount, String fromAddress,
                                              String toAddress, BnbWallet token, String memo) {
        ShareBnbEvent event = new ShareBnbEvent(amount, fromAddress, toAddress, token, memo);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareBnbTransaction(amount, fromAddress, toAddress, token, memo);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * token is a String and comes before the EthToken transaction; the event constructor and the
     * forwarded call keep that order.
     */
    @Override public void shareEthTokenTransaction(BigDecimal amount, String fromAddress,
                                                   String toAddress, String token,
                                                   EthToken transaction) {
        ShareEthTokenEvent event =
                new ShareEthTokenEvent(amount, fromAddress, toAddress, token, transaction);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareEthTokenTransaction(amount, fromAddress, toAddress, token, transaction);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Same beforeApply, loop, afterApply sequence, with a BtcWallet as the last argument.
     */
    @Override public void shareBtcTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                              BtcWallet transaction) {
        ShareBtcEvent event = new ShareBtcEvent(amount, fromAddress, toAddress, transaction);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareBtcTransaction(amount, fromAddress, toAddress, transaction);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Identical pattern for BtcvWallet; the event's super call must name shareBtcvTransaction for
     * the pair to stay matched.
     */
    @Override
    public void shareBtcvTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                     BtcvWallet transaction) {
        ShareBtcvEvent event = new ShareBtcvEvent(amount, fromAddress, toAddress, transaction);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareBtcvTransaction(amount, fromAddress, toAddress, transaction);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Identical pattern for DogeWallet.
     */
    @Override public void shareDogeTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                               DogeWallet transaction) {
        ShareDogeEvent event = new ShareDogeEvent(amount, fromAddress, toAddress, transaction);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareDogeTransaction(amount, fromAddress, toAddress, transaction);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Identical pattern for EthWallet, separate from shareEthTokenTransaction, which takes an
     * extra String token.
     */
    @Override public void shareEthTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                              EthWallet transaction) {
        ShareEthEvent event = new ShareEthEvent(amount, fromAddress, toAddress, transaction);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareEthTransaction(amount, fromAddress, toAddress, transaction);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Identical pattern for TonWallet.
     */
    @Override
    public void shareTonTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                    TonWallet transaction) {
        ShareTonEvent event = new ShareTonEvent(amount, fromAddress, toAddress, transaction);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareTonTransaction(amount, fromAddress, toAddress, transaction);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * memo comes before the XdcWallet here, whereas the Bnb, ElbeVik and Eos variants put memo
     * last. ShareXdcEvent and the forwarded call follow the Xdc order.
     */
    @Override public void shareXdcTransaction(BigDecimal amount, String fromAddress,
                                              String toAddress, String memo, XdcWallet token) {
        ShareXdcEvent event = new ShareXdcEvent(amount, fromAddress, toAddress, memo, token);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareXdcTransaction(amount, fromAddress, toAddress, memo, token);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Same sequence with ElbeVik and a trailing memo, both stored in the event.
     */
    @Override
    public void shareElbeVikTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                         ElbeVik transaction, String memo) {
        ShareElbeVikEvent event =
                new ShareElbeVikEvent(amount, fromAddress, toAddress, transaction, memo);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareElbeVikTransaction(amount, fromAddress, toAddress, transaction, memo);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Same sequence with EosWallet and a trailing memo.
     */
    @Override
    public void shareEosTransaction(BigDecimal amount, String fromAddress, String toAddress,
                                    EosWallet transaction, String memo) {
        ShareEosEvent event = new ShareEosEvent(amount, fromAddress, toAddress, transaction, memo);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.shareEosTransaction(amount, fromAddress, toAddress, transaction, memo);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Only the Coin is captured; the event goes through beforeApply whether or not any view is
     * attached.
     */
    @Override public void showSendView(Coin account) {
        ShowSendViewEvent event = new ShowSendViewEvent(account);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.showSendView(account);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * There are no arguments, yet the call still creates an event and follows the same beforeApply
     * and conditional afterApply steps as the others.
     */
    @Override public void closeSendView() {
        CloseSendViewEvent event = new CloseSendViewEvent();
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.closeSendView();
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Four arguments are captured in the same order in which they are forwarded to each view.
     */
    @Override public void showTxInfo(Coin account, BigDecimal amount, String fromAddress,
                                     String toAddress) {
        ShowTxInfoEvent event = new ShowTxInfoEvent(account, amount, fromAddress, toAddress);
        mViewCommands.beforeApply(event);
        Set<app.send.success.SendView> clone = z;
        if (clone != null && !clone.isEmpty()) {
            for (SendView target : clone) {
                target.showTxInfo(account, amount, fromAddress, toAddress);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Event for closeSendView. It has no fields, so every replay makes the same call.
     */
    public class CloseSendViewEvent extends b.c.a.l.b_2<SendView> {
        public CloseSendViewEvent() {
            // The string passed to super is the name of the SendView method that a(target) calls.
            // Every event here keeps the two equal and passes OneExecutionStateStrategy.class.
            super("closeSendView", OneExecutionStateStrategy.class);
        }

        /**
         * Replays on the single view passed in, unlike the presenter method, which loops over z.
         */
        @Override public void a(SendView target) {
            target.closeSendView();
        }
    }

    /**
     * Keeps showTxInfo's four arguments in final fields, so a later replay uses exactly the values
     * of the original call.
     */
    public class ShowTxInfoEvent extends b.c.a.l.b_2<SendView> {
        public final Coin account;
        public final BigDecimal amount;
        public final String fromAddress;
        public final String toAddress;

        public ShowTxInfoEvent(Coin account, BigDecimal amount, String fromAddress, String toAddress) {
            super("showTxInfo", OneExecutionStateStrategy.class);
            this.account = account;
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
        }

        @Override public void a(SendView target) {
            // Arguments are positional: fromAddress and toAddress land in the parameters SendView
            // names inputReceiver and chainIdentifier.
            target.showTxInfo(account, amount, fromAddress, toAddress);
        }
    }

    /**
     * Holds only the Coin passed to showSendView.
     */
    public class ShowSendViewEvent extends b.c.a.l.b_2<SendView> {
        public final Coin account;

        public ShowSendViewEvent(Coin account) {
            super("showSendView", OneExecutionStateStrategy.class);
            this.account = account;
        }

        @Override public void a(SendView target) {
            target.showSendView(account);
        }
    }

    /**
     * Fields mirror shareBchTransaction's parameters. All of them are final, so the stored call
     * cannot change after construction.
     */
    public class ShareBchEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final String toAddress;
        public final BchWallet transaction;

        public ShareBchEvent(BigDecimal amount, String fromAddress, String toAddress, BchWallet transaction) {
            super("shareBchTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareBchTransaction(amount, fromAddress, toAddress, transaction);
        }
    }

    /**
     * token is declared before toAddress, but assignment is by name, so declaration order has no
     * effect. a() passes the values in SendView's parameter order.
     */
    public class ShareBnbEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final BnbWallet token;
        public final String toAddress;
        public final String memo;

        public ShareBnbEvent(BigDecimal amount, String fromAddress, String toAddress, BnbWallet token,
                        String memo) {
            super("shareBnbTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.token = token;
            this.memo = memo;
        }

        /**
         * memo goes last here, matching shareBnbTransaction's signature.
         */
        @Override public void a(SendView target) {
            target.shareBnbTransaction(amount, fromAddress, toAddress, token, memo);
        }
    }

    /**
     * Fields are set from the constructor arguments by name; a() rebuilds the call in the order
     * amount, fromAddress, toAddress, transaction.
     */
    public class ShareDogeEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final DogeWallet transaction;
        public final String toAddress;

        public ShareDogeEvent(BigDecimal amount, String fromAddress, String toAddress,
                       DogeWallet transaction) {
            super("shareDogeTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareDogeTransaction(amount, fromAddress, toAddress, transaction);
        }
    }

    /**
     * Same shape as ShareDogeEvent, with a BtcWallet.
     */
    public class ShareBtcEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final BtcWallet transaction;
        public final String toAddress;

        public ShareBtcEvent(BigDecimal amount, String fromAddress, String toAddress,
                      BtcWallet transaction) {
            super("shareBtcTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareBtcTransaction(amount, fromAddress, toAddress, transaction);
        }
    }

    /**
     * Same shape, with a BtcvWallet. The name passed to super must stay equal to the method a()
     * calls.
     */
    public class ShareBtcvEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final BtcvWallet transaction;
        public final String toAddress;

        public ShareBtcvEvent(BigDecimal amount, String fromAddress, String toAddress,
                       BtcvWallet transaction) {
            super("shareBtcvTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareBtcvTransaction(amount, fromAddress, toAddress, transaction);
        }
    }

    /**
     * Adds memo after the ElbeVik transaction, as in shareElbeVikTransaction.
     */
    public class ShareElbeVikEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final ElbeVik transaction;
        public final String toAddress;
        public final String memo;

        public ShareElbeVikEvent(BigDecimal amount, String fromAddress, String toAddress,
                              ElbeVik transaction, String memo) {
            super("shareElbeVikTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
            this.memo = memo;
        }

        @Override public void a(SendView target) {
            target.shareElbeVikTransaction(amount, fromAddress, toAddress, transaction, memo);
        }
    }

    /**
     * Adds memo after the EosWallet transaction, as in shareEosTransaction.
     */
    public class ShareEosEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final EosWallet transaction;
        public final String toAddress;
        public final String memo;

        public ShareEosEvent(BigDecimal amount, String fromAddress, String toAddress, EosWallet transaction,
                      String memo) {
            super("shareEosTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
            this.memo = memo;
        }

        @Override public void a(SendView target) {
            target.shareEosTransaction(amount, fromAddress, toAddress, transaction, memo);
        }
    }

    /**
     * Same four-field shape as the Btc and Doge events, with an EthWallet.
     */
    public class ShareEthEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final EthWallet transaction;
        public final String toAddress;

          public ShareEthEvent(BigDecimal amount, String fromAddress, String toAddress,
              EthWallet transaction) {
            super("shareEthTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareEthTransaction(amount, fromAddress, toAddress, transaction);
        }
    }

    /**
     * token is a String and transaction an EthToken. Because their types differ, swapping them in
     * a() would not compile, but swapping fromAddress, toAddress or token, all Strings, would.
     */
    public class ShareEthTokenEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final String token;
        public final String toAddress;
        public final EthToken transaction;

        public ShareEthTokenEvent(BigDecimal amount, String fromAddress, String toAddress, String token,
                              EthToken transaction) {
            super("shareEthTokenTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.token = token;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareEthTokenTransaction(amount, fromAddress, toAddress, token, transaction);
        }
    }

    /**
     * Same four-field shape, with a TonWallet.
     */
    public class ShareTonEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final TonWallet transaction;
        public final String toAddress;

        public ShareTonEvent(BigDecimal amount, String fromAddress, String toAddress,
                      TonWallet transaction) {
            super("shareTonTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.transaction = transaction;
        }

        @Override public void a(SendView target) {
            target.shareTonTransaction(amount, fromAddress, toAddress, transaction);
        }
    }

    /**
     * Three of the constructor's parameters besides amount are Strings, so a wrong order would
     * still compile. The order must match shareXdcTransaction, with memo before token.
     */
    public class ShareXdcEvent extends b.c.a.l.b_2<SendView> {
        public final BigDecimal amount;
        public final String fromAddress;
        public final String toAddress;
        public final String memo;
        public final XdcWallet token;

        public ShareXdcEvent(BigDecimal amount, String fromAddress, String toAddress, String memo,
                      XdcWallet token) {
            super("shareXdcTransaction", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.memo = memo;
            this.token = token;
        }

        /**
         * Forwards memo as the fourth argument and the XdcWallet last.
         */
        @Override public void a(SendView target) {
            target.shareXdcTransaction(amount, fromAddress, toAddress, memo, token);
        }
    }
}

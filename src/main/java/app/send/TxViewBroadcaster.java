/*
 * Implements TxView by recording each call as an event object and forwarding it to every view in
 * the inherited set z. Each method builds its event from the call's arguments and hands it to
 * beforeApply on y. Then, only if z is non-null and non-empty, it makes the same call on each view
 * and hands the event to afterApply. Each nested event stores the arguments in final fields and
 * gives its superclass the TxView method name and a strategy class; its a method casts a target to
 * TxView and repeats the stored call.
 */
package app.send;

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
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Neither y nor z is assigned here; both come from the superclass, with z read as a Set of TxView
 * targets and y receiving beforeApply and afterApply.
 */
public class TxViewBroadcaster extends b.c.a.l.a<TxView> implements TxView {

    /**
     * Every method below shares this shape, differing only in the event class and the forwarded
     * call, so adding a TxView method needs both a method here and a matching event class.
     */
    @Override
    public void showBtcvTxInfo(BtcvWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        // The event keeps the same references that go to the views, so its a method repeats this
        // exact call with the same wallet, amount, address and total.
        TxViewBroadcaster.BtcvTxInfoEvent event = new TxViewBroadcaster.BtcvTxInfoEvent(tx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        // beforeApply comes before the listener check, so y receives the event even when no view
        // is attached.
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        // With z null or empty, no view is called and afterApply is skipped, leaving beforeApply
        // as the only trace of the call.
        if(listeners != null && !listeners.isEmpty()) {
            // Views run in the set's iteration order; if one throws, later views are not called
            // and afterApply is never reached.
            for(TxView target : this.z) {
                target.showBtcvTxInfo(tx, amount, addressTo, totalSpent);
            }

            // y is read again instead of reusing the local, so afterApply goes to whatever y holds
            // once the views have run.
            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Token details need two wallet objects, so the event stores parentTx next to the token and
     * its a method can pass both.
     */
    @Override
    public void showEthTokenTxInfo(EthToken tx, EthWallet parentTx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        TxViewBroadcaster.EthTokenTxInfoEvent event = new TxViewBroadcaster.EthTokenTxInfoEvent(tx, parentTx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                // Argument order must match the TxView signature, since the event's a method
                // passes its fields in the same positions.
                target.showEthTokenTxInfo(tx, parentTx, amount, addressTo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * The BNB call is the only one carrying both a memo and totalSpent; both go into the event and
     * to each view.
     */
    @Override
    public void showBnbTxInfo(BnbWallet tx, BigDecimal amount, String addressTo, String memo, BigDecimal totalSpent) {
        TxViewBroadcaster.BnbTxInfoEvent event = new TxViewBroadcaster.BnbTxInfoEvent(tx, amount, addressTo, memo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showBnbTxInfo(tx, amount, addressTo, memo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Argument-free calls still create a fresh event each time, so every beforeApply and
     * afterApply pair gets its own object.
     */
    @Override
    public void showSendEosError() {
        TxViewBroadcaster.SendEosErrorEvent event = new TxViewBroadcaster.SendEosErrorEvent();
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showSendEosError();
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Same four-argument shape as the BTC, BTCV, DOGE, ETH and XDC calls: wallet, amount,
     * destination address and total spent.
     */
    @Override
    public void showBchTxInfo(BchWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        TxViewBroadcaster.BchTxInfoEvent event = new TxViewBroadcaster.BchTxInfoEvent(tx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showBchTxInfo(tx, amount, addressTo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Plain ETH details differ from the token call above only in lacking the token and parentTx
     * arguments.
     */
    @Override
    public void showEthTxInfo(EthWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        EthTxInfoEvent event = new EthTxInfoEvent(tx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showEthTxInfo(tx, amount, addressTo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Loading and hiding are separate events with their own names, so showLoading followed by
     * hideLoading gives y two beforeApply calls in that order.
     */
    @Override
    public void showLoading() {
        ShowLoadingEvent event = new ShowLoadingEvent();
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showLoading();
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * With no view attached, this reaches only beforeApply, so no loading indicator is hidden at
     * that moment.
     */
    @Override
    public void hideLoading() {
        HideLoadingEvent event = new HideLoadingEvent();
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.hideLoading();
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * XDC details use the shared four-argument shape, and the event records them before any view
     * is called.
     */
    @Override
    public void showXdcTxInfo(XdcWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        XdcTxInfoEvent event = new XdcTxInfoEvent(tx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showXdcTxInfo(tx, amount, addressTo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * addressTo and memo are both strings, so swapping them would still compile but put each value
     * in the other's place on every view.
     */
    @Override
    public void showElbeVikTxInfo(ElbeVik tx, BigDecimal amount, String addressTo, String memo) {
        TxViewBroadcaster.ElbeVikTxInfoEvent event = new TxViewBroadcaster.ElbeVikTxInfoEvent(tx, amount, addressTo, memo);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showElbeVikTxInfo(tx, amount, addressTo, memo);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * The text argument is kept in the event's memo field and passed back as text by the event, so
     * the names differ but the value is the same.
     */
    @Override
    public void showTonTxInfo(TonWallet tonTx, BigDecimal amount, String addressTo, String text, BigDecimal totalSpent) {
        TxViewBroadcaster.TonTxInfoEvent event = new TxViewBroadcaster.TonTxInfoEvent(tonTx, amount, addressTo, text, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showTonTxInfo(tonTx, amount, addressTo, text, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Error display carries no data; each call, even a repeated one, builds its own event and
     * reaches every attached view again.
     */
    @Override
    public void showError() {
        ErrorEvent event = new ErrorEvent();
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showError();
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * EOS details, like ElbeVik, forward a memo and no total spent.
     */
    @Override
    public void showEosTxInfo(EosWallet tx, BigDecimal amount, String addressTo, String memo) {
        EosTxInfoEvent event = new EosTxInfoEvent(tx, amount, addressTo, memo);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showEosTxInfo(tx, amount, addressTo, memo);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * The total is forwarded exactly as given; no amount or fee arithmetic happens anywhere in
     * this class.
     */
    @Override
    public void showDogeTxInfo(DogeWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        DogeTxInfoEvent event = new DogeTxInfoEvent(tx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showDogeTxInfo(tx, amount, addressTo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * amount and totalSpent are immutable BigDecimal values, so the event and the views share them
     * without either side being able to change them.
     */
    @Override
    public void showBtcTxInfo(BtcWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
        BtcTxInfoEvent event = new BtcTxInfoEvent(tx, amount, addressTo, totalSpent);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showBtcTxInfo(tx, amount, addressTo, totalSpent);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * tokenName comes before addressTo here, unlike the detail calls where the address follows the
     * amount directly; the event keeps this order.
     */
    @Override
    public void showSuccessView(Coin tx, BigDecimal amount, String tokenName, String addressTo, String txHash) {
        SuccessViewEvent event = new SuccessViewEvent(tx, amount, tokenName, addressTo, txHash);
        b.c.a.l.c<TxView> presenter = this.y;
        presenter.beforeApply(event);
        Set<TxView> listeners = this.z;
        if(listeners != null && !listeners.isEmpty()) {
            for(TxView target : this.z) {
                target.showSuccessView(tx, amount, tokenName, addressTo, txHash);
            }

            presenter = this.y;
            presenter.afterApply(event);
        }
    }

    /**
     * Command for showXdcTxInfo; its fields are final, so a uses the values captured when the
     * event was built.
     */
    public class XdcTxInfoEvent extends b.c.a.l.b_2 {
        public final XdcWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public XdcTxInfoEvent(XdcWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            // The name string must match the TxView method replayed in a(target); every event
            // passes OneExecutionStateStrategy.class here.
            super("showXdcTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        /**
         * a casts its target to TxView, so a target that is not a TxView fails with
         * ClassCastException.
         */
        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showXdcTxInfo(tx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Holds the arguments of showBtcvTxInfo for its a method.
     */
    public class BtcvTxInfoEvent extends b.c.a.l.b_2 {
        public final BtcvWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public BtcvTxInfoEvent(BtcvWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            super("showBtcvTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showBtcvTxInfo(tx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Five final fields mirror showEthTokenTxInfo, including parentTx.
     */
    public class EthTokenTxInfoEvent extends b.c.a.l.b_2 {
        public final EthToken tx;
        public final EthWallet parentTx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public EthTokenTxInfoEvent(EthToken tx, EthWallet parentTx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            super("showEthTokenTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.parentTx = parentTx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showEthTokenTxInfo(tx, parentTx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Holds the arguments of showDogeTxInfo; a passes them back in declaration order.
     */
    public class DogeTxInfoEvent extends b.c.a.l.b_2 {
        public final DogeWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public DogeTxInfoEvent(DogeWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            super("showDogeTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showDogeTxInfo(tx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Holds a memo instead of totalSpent, as showEosTxInfo takes.
     */
    public class EosTxInfoEvent extends b.c.a.l.b_2 {
        public final EosWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final String memo;

        public EosTxInfoEvent(EosWallet tx, BigDecimal amount, String addressTo, String memo) {
            super("showEosTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.memo = memo;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showEosTxInfo(tx, amount, addressTo, memo);
        }
    }

    /**
     * No fields, since showError takes no arguments; the name alone identifies the command.
     */
    public class ErrorEvent extends b.c.a.l.b_2 {
        public ErrorEvent() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showError();
        }
    }

    /**
     * Holds the arguments of showBtcTxInfo for its a method.
     */
    public class BtcTxInfoEvent extends b.c.a.l.b_2 {
        public final BtcWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public BtcTxInfoEvent(BtcWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            super("showBtcTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showBtcTxInfo(tx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Keeps the transaction hash with the rest of the success data, so each call to a shows the
     * same screen for the same hash.
     */
    public class SuccessViewEvent extends b.c.a.l.b_2 {
        public final Coin tx;
        public final BigDecimal amount;
        public final String tokenName;
        public final String addressTo;
        public final String txHash;

        public SuccessViewEvent(Coin tx, BigDecimal amount, String tokenName, String addressTo, String txHash) {
            super("showSuccessView", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.tokenName = tokenName;
            this.addressTo = addressTo;
            this.txHash = txHash;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showSuccessView(tx, amount, tokenName, addressTo, txHash);
        }
    }

    /**
     * Argument-free command; its only state is the method name and strategy passed to the
     * superclass.
     */
    public class ShowLoadingEvent extends b.c.a.l.b_2 {
        public ShowLoadingEvent() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showLoading();
        }
    }

    /**
     * Argument-free command for the EOS-specific send error.
     */
    public class SendEosErrorEvent extends b.c.a.l.b_2 {
        public SendEosErrorEvent() {
            super("showSendEosError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showSendEosError();
        }
    }

    /**
     * Holds both memo and totalSpent, mirroring showBnbTxInfo.
     */
    public class BnbTxInfoEvent extends b.c.a.l.b_2 {
        public final BnbWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final String memo;
        public final BigDecimal totalSpent;

        public BnbTxInfoEvent(BnbWallet tx, BigDecimal amount, String addressTo, String memo, BigDecimal totalSpent) {
            super("showBnbTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.memo = memo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showBnbTxInfo(tx, amount, addressTo, memo, totalSpent);
        }
    }

    /**
     * Holds a memo and no totalSpent, matching showElbeVikTxInfo.
     */
    public class ElbeVikTxInfoEvent extends b.c.a.l.b_2 {
        public final ElbeVik tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final String memo;

        public ElbeVikTxInfoEvent(ElbeVik tx, BigDecimal amount, String addressTo, String memo) {
            super("showElbeVikTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.memo = memo;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showElbeVikTxInfo(tx, amount, addressTo, memo);
        }
    }

    /**
     * Holds the arguments of showEthTxInfo for its a method.
     */
    public class EthTxInfoEvent extends b.c.a.l.b_2 {
        public final EthWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public EthTxInfoEvent(EthWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            super("showEthTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showEthTxInfo(tx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Holds the arguments of showBchTxInfo for its a method.
     */
    public class BchTxInfoEvent extends b.c.a.l.b_2 {
        public final BchWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final BigDecimal totalSpent;

        public BchTxInfoEvent(BchWallet tx, BigDecimal amount, String addressTo, BigDecimal totalSpent) {
            super("showBchTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showBchTxInfo(tx, amount, addressTo, totalSpent);
        }
    }

    /**
     * Argument-free counterpart to ShowLoadingEvent, registered under the name hideLoading.
     */
    public class HideLoadingEvent extends b.c.a.l.b_2 {
        public HideLoadingEvent() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).hideLoading();
        }
    }

    /**
     * The field is named memo but holds the text argument of showTonTxInfo, and a passes it back
     * in that position.
     */
    public class TonTxInfoEvent extends b.c.a.l.b_2 {
        public final TonWallet tx;
        public final BigDecimal amount;
        public final String addressTo;
        public final String memo;
        public final BigDecimal totalSpent;

        public TonTxInfoEvent(TonWallet tx, BigDecimal amount, String addressTo, String memo, BigDecimal totalSpent) {
            super("showTonTxInfo", OneExecutionStateStrategy.class);
            this.tx = tx;
            this.amount = amount;
            this.addressTo = addressTo;
            this.memo = memo;
            this.totalSpent = totalSpent;
        }

        @Override
        public void a(b.c.a.f target) {
            ((TxView)target).showTonTxInfo(tx, amount, addressTo, memo, totalSpent);
        }
    }
}

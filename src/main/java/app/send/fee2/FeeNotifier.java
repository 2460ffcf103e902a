/*
 * Moxy view state for FeeListener. Each method wraps its arguments in a ViewCommand, passes it to
 * mViewCommands.beforeApply, calls the same method on every attached view, and then calls
 * afterApply, but only when at least one view is attached. With no view, the command waits in the
 * queue until a view attaches and is replayed through the command's apply. The strategy class each
 * command passes to super decides whether it stays queued for later views or is dropped after one
 * delivery.
 */
package app.send.fee2;

import app.fee.simple.SimpleFee;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class FeeNotifier extends MvpViewState<FeeListener> implements FeeListener {


    @Override
    public void showFee(final java.math.BigInteger fee,final BigDecimal fiatFee,final String fiatName) {

        ShowFeeEvent event = new ShowFeeEvent(fee, fiatFee, fiatName);
        // beforeApply comes first so the command enters the queue even when no view is attached
        // yet.
        mViewCommands.beforeApply(event);

        // With no views, both forwarding and afterApply are skipped, which leaves the queued
        // command for replay.
        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.showFee(fee, fiatFee, fiatName);
            }
            // afterApply lets the command's strategy act after delivery, for example by removing
            // one-execution commands.
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showMeldaNex() {

        ShowMeldaNexEvent event = new ShowMeldaNexEvent();
        // No arguments to store; the event alone records that the call happened.
        mViewCommands.beforeApply(event);

        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.showMeldaNex();
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showFeeList(final List<SimpleFee> feeList,final int selectedLevel,final BigDecimal amount,final boolean sendAll,final TonWallet tonWallet) {

        // The list is held by reference in the event, so a replay sends the same list object.
        ShowFeeListEvent event = new ShowFeeListEvent(feeList, selectedLevel, amount, sendAll, tonWallet);
        mViewCommands.beforeApply(event);

        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                // Each attached view gets the same arguments; with several views the call repeats
                // once per view.
                l.showFeeList(feeList, selectedLevel, amount, sendAll, tonWallet);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void emitFeeSelectedEvent(final SimpleFee feeSelectedEvent) {

        EmitFeeSelectedEvent event = new EmitFeeSelectedEvent(feeSelectedEvent);
        mViewCommands.beforeApply(event);

        // If no view is attached, the selection stays queued and is delivered when one attaches.
        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.emitFeeSelectedEvent(feeSelectedEvent);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void clearValues(final String clearValues) {

        ClearValuesEvent event = new ClearValuesEvent(clearValues);
        mViewCommands.beforeApply(event);

        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.clearValues(clearValues);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showWithdrawTheme() {

        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        mViewCommands.beforeApply(event);

        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.showWithdrawTheme();
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showSendTheme() {

        ShowSendThemeEvent event = new ShowSendThemeEvent();
        mViewCommands.beforeApply(event);

        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.showSendTheme();
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showExchangeTheme() {

        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        mViewCommands.beforeApply(event);

        if(mViews != null && !mViews.isEmpty()) {
            for (FeeListener l : mViews) {
                l.showExchangeTheme();
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * Keeps the call's arguments so apply can repeat the call on a view that attaches later.
     */
    public class ShowFeeEvent extends ViewCommand {

        public final BigInteger        fee;
        public final BigDecimal        fiatFee;
        public final String            fiatName;

        public ShowFeeEvent(final BigInteger        param,final BigDecimal        param1,final String            param2) {
            // Under AddToEndStrategy each showFee call appends another command, so a newly
            // attached view receives every recorded fee in call order.
            super("showFee", AddToEndStrategy.class);
            this.fee = param;
            this.fiatFee = param1;
            this.fiatName = param2;
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showFee(this.fee, this.fiatFee, this.fiatName);
        }
    }

    public class ShowMeldaNexEvent extends ViewCommand {

        public ShowMeldaNexEvent() {
            super("showMeldaNex", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showMeldaNex();
        }
    }

    /**
     * This event and EmitFeeSelectedEvent pass OneExecutionStateStrategy to super; every other event here passes
     * AddToEndStrategy.
     */
    public class ShowFeeListEvent extends ViewCommand {

        public final List<SimpleFee>   feeList;
        public final int               selectedLevel;
        public final BigDecimal        amount;
        public final boolean           sendAll;
        public final TonWallet         tonWallet;

        public ShowFeeListEvent(final List<SimpleFee>   param,final int               param1,final BigDecimal        param2,final boolean           param3,final TonWallet         param4) {
            // Under OneExecutionStateStrategy the command is removed once delivered, so a view
            // attaching afterwards does not receive it again.
            super("showFeeList", OneExecutionStateStrategy.class);
            this.feeList = param;
            this.selectedLevel = param1;
            this.amount = param2;
            this.sendAll = param3;
            this.tonWallet = param4;
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showFeeList(this.feeList, this.selectedLevel, this.amount, this.sendAll, this.tonWallet);
        }
    }

    public class EmitFeeSelectedEvent extends ViewCommand {

        public final SimpleFee feeSelectedEvent;

        public EmitFeeSelectedEvent(final SimpleFee param) {
            // Delivered once and then removed, so a recreated view does not get the same selection
            // again.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.feeSelectedEvent = param;
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.emitFeeSelectedEvent(this.feeSelectedEvent);
        }
    }

    public class ClearValuesEvent extends ViewCommand {

        public final String clearValues;

        public ClearValuesEvent(final String param) {
            super("clearValues", AddToEndStrategy.class);
            this.clearValues = param;
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.clearValues(this.clearValues);
        }
    }

    public class ShowWithdrawThemeEvent extends ViewCommand {

        public ShowWithdrawThemeEvent() {
            // Theme commands also append on every call. Replay runs them in call order, so the
            // theme requested last is applied last.
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showWithdrawTheme();
        }
    }

    public class ShowSendThemeEvent extends ViewCommand {

        public ShowSendThemeEvent() {
            // Appends on every call, like the withdraw theme.
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showSendTheme();
        }
    }

    public class ShowExchangeThemeEvent extends ViewCommand {

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showExchangeTheme();
        }
    }
}

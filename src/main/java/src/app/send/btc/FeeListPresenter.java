package app.send.btc;

import app.fee.bch.BchFee;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Records each view command and forwards it to every attached view.
public class FeeListPresenter extends MvpViewState<FeeListView> implements FeeListView {

    /**
     * The event is built and passed to y before any view is called, even when no view is attached.
     * The second call on y comes only after every attached view has run the command.
     */
    @Override
    public void showCustomFee() {
        ShowCustomFeeEvent event = new ShowCustomFeeEvent();
        mViewCommands.beforeApply(event);
        // With z null or empty, no view is called and the second call on y is skipped. Every
        // method below follows this same order.
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showCustomFee();
            }
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Replayable form of showCustomFee. Its a(target) issues the same call on the given view. A
     * target that is not a FeeListView makes the cast throw ClassCastException.
     */
    public class ShowCustomFeeEvent extends ViewCommand {

        public ShowCustomFeeEvent() {
            super("showCustomFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showCustomFee();
        }
    }

    @Override
    public void showFee(BigInteger feeInSatoshi, BigDecimal feeInFiat, String currencyName) {
        ShowFeeEvent event = new ShowFeeEvent(feeInSatoshi, feeInFiat, currencyName);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showFee(feeInSatoshi, feeInFiat, currencyName);
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowFeeEvent extends ViewCommand {
        public final BigInteger feeInSatoshi;
        public final BigDecimal feeInFiat;
        public final String currencyName;

        public ShowFeeEvent(
            BigInteger feeInSatoshi,
            BigDecimal feeInFiat,
            String currencyName
        ) {
            // The first argument is the interface method's name. The second argument is
            // b.c.a.l.d.b_2 for every command except showFeeList and emitFeeSelectedEvent, which
            // pass b.c.a.l.d.c.
            super("showFee", AddToEndStrategy.class);
            this.feeInSatoshi = feeInSatoshi;
            this.feeInFiat = feeInFiat;
            this.currencyName = currencyName;
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showFee(feeInSatoshi, feeInFiat, currencyName);
        }
    }

    @Override
    public void showFeeList(List<BchFee> fees, int fastIndex, BigDecimal totalFeeInBch, boolean isFiatValid) {
        ShowFeeListEvent event = new ShowFeeListEvent(fees, fastIndex, totalFeeInBch, isFiatValid);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showFeeList(fees, fastIndex, totalFeeInBch, isFiatValid);
            }
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Keeps the caller's list by reference, so changes made to it after this call show up when the
     * event is replayed.
     */
    public class ShowFeeListEvent extends ViewCommand {
        public final List<BchFee> fees;
        public final int fastIndex;
        public final BigDecimal totalFeeInBch;
        public final boolean isFiatValid;

        public ShowFeeListEvent(
            List<BchFee> fees,
            int fastIndex,
            BigDecimal totalFeeInBch,
            boolean isFiatValid
        ) {
            // This is one of the two commands built with b.c.a.l.d.c rather than b.c.a.l.d.b_2.
            super("showFeeList", OneExecutionStateStrategy.class);
            this.fees = fees;
            this.fastIndex = fastIndex;
            this.totalFeeInBch = totalFeeInBch;
            this.isFiatValid = isFiatValid;
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showFeeList(fees, fastIndex, totalFeeInBch, isFiatValid);
        }
    }

    @Override
    public void showRegularFee() {
        ShowRegularFeeEvent event = new ShowRegularFeeEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showRegularFee();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowRegularFeeEvent extends ViewCommand {

        public ShowRegularFeeEvent() {
            super("showRegularFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showRegularFee();
        }
    }

    @Override
    public void showFastFee() {
        ShowFastFeeEvent event = new ShowFastFeeEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showFastFee();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowFastFeeEvent extends ViewCommand {

        public ShowFastFeeEvent() {
            super("showFastFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showFastFee();
        }
    }

    /**
     * The interface names this parameter key. The value is forwarded and stored unchanged.
     */
    @Override
    public void clearValues(String fiat) {
        ClearValuesEvent event = new ClearValuesEvent(fiat);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.clearValues(fiat);
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ClearValuesEvent extends ViewCommand {
        public final String fiat;

        public ClearValuesEvent(String fiat) {
            super("clearValues", AddToEndStrategy.class);
            this.fiat = fiat;
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).clearValues(fiat);
        }
    }

    @Override
    public void showWithdrawTheme() {
        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showWithdrawTheme();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowWithdrawThemeEvent extends ViewCommand {

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showWithdrawTheme();
        }
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeEvent event = new ShowSendThemeEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showSendTheme();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowSendThemeEvent extends ViewCommand {

        public ShowSendThemeEvent() {
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showSendTheme();
        }
    }

    @Override
    public void emitFeeSelectedEvent(BchFee fee) {
        EmitFeeSelectedEvent event = new EmitFeeSelectedEvent(fee);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.emitFeeSelectedEvent(fee);
            }
            mViewCommands.afterApply(event);
        }
    }


    public class EmitFeeSelectedEvent extends ViewCommand {
        public final BchFee fee;

        public EmitFeeSelectedEvent(BchFee fee) {
            // Built with b.c.a.l.d.c, like showFeeList, rather than the class used by the theme
            // and single-fee commands.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).emitFeeSelectedEvent(fee);
        }
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (FeeListView view : mViews) {
                view.showExchangeTheme();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowExchangeThemeEvent extends ViewCommand {

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((FeeListView)target).showExchangeTheme();
        }
    }

}

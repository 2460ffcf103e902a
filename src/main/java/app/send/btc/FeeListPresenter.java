/*
 * Implements FeeListView by wrapping each call in a command object that stores the call's name,
 * arguments and strategy class and can repeat the call on a FeeListView. All ten methods follow
 * one sequence: build the command, pass it to mViewCommands.beforeApply, call the same method on
 * each FeeListView in z, then pass the command to afterApply. Each command's a(target) casts the
 * target to FeeListView and repeats the call with the stored arguments.
 */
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
public class FeeListPresenter extends b.c.a.l.a<FeeListView> implements FeeListView {

    @Override
    public void showCustomFee() {
        ShowCustomFeeEvent event = new ShowCustomFeeEvent();
        // beforeApply is reached even when z is null or empty, while afterApply runs only inside
        // the branch that called at least one view; every method below keeps this order.
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showCustomFee();
            }
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Holds no arguments, so repeating it just calls showCustomFee again.
     */
    public class ShowCustomFeeEvent extends b.c.a.l.b_2 {

        public ShowCustomFeeEvent() {
            super("showCustomFee", AddToEndStrategy.class);
        }

        /**
         * The target must be a FeeListView or the cast throws ClassCastException; the same holds
         * for every command's a.
         */
        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showCustomFee();
        }
    }

    @Override
    public void showFee(BigInteger feeInSatoshi, BigDecimal feeInFiat, String currencyName) {
        // The command keeps the same BigInteger, BigDecimal and String references passed here, so
        // a repeat shows exactly these values.
        ShowFeeEvent event = new ShowFeeEvent(feeInSatoshi, feeInFiat, currencyName);
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showFee(feeInSatoshi, feeInFiat, currencyName);
            }
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Fields are final and set once in the constructor, so a command always repeats the call it
     * was built for.
     */
    public class ShowFeeEvent extends b.c.a.l.b_2 {
        public final BigInteger feeInSatoshi;
        public final BigDecimal feeInFiat;
        public final String currencyName;

        public ShowFeeEvent(
            BigInteger feeInSatoshi,
            BigDecimal feeInFiat,
            String currencyName
        ) {
            // The first argument is the interface method's name. The second argument is
            // AddToEndStrategy for every command except showFeeList and emitFeeSelectedEvent, which
            // pass OneExecutionStateStrategy.
            super("showFee", AddToEndStrategy.class);
            this.feeInSatoshi = feeInSatoshi;
            this.feeInFiat = feeInFiat;
            this.currencyName = currencyName;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showFee(feeInSatoshi, feeInFiat, currencyName);
        }
    }

    @Override
    public void showFeeList(List<BchFee> fees, int fastIndex, BigDecimal totalFeeInBch, boolean isFiatValid) {
        // The command stores the fees list object as given and not a copy, so later changes to
        // that list are seen if the command is repeated.
        ShowFeeListEvent event = new ShowFeeListEvent(fees, fastIndex, totalFeeInBch, isFiatValid);
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                // Each view in z receives that same list object the command holds.
                view.showFeeList(fees, fastIndex, totalFeeInBch, isFiatValid);
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowFeeListEvent extends b.c.a.l.b_2 {
        /**
         * fastIndex and isFiatValid are primitives, so their values are fixed at call time, unlike
         * the list's contents.
         */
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
            // This is one of the two commands built with OneExecutionStateStrategy rather than AddToEndStrategy.
            super("showFeeList", OneExecutionStateStrategy.class);
            this.fees = fees;
            this.fastIndex = fastIndex;
            this.totalFeeInBch = totalFeeInBch;
            this.isFiatValid = isFiatValid;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showFeeList(fees, fastIndex, totalFeeInBch, isFiatValid);
        }
    }

    @Override
    public void showRegularFee() {
        // Regular and fast selection are separate commands with no arguments and the same strategy
        // class.
        ShowRegularFeeEvent event = new ShowRegularFeeEvent();
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showRegularFee();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowRegularFeeEvent extends b.c.a.l.b_2 {

        public ShowRegularFeeEvent() {
            super("showRegularFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showRegularFee();
        }
    }

    @Override
    public void showFastFee() {
        ShowFastFeeEvent event = new ShowFastFeeEvent();
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showFastFee();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowFastFeeEvent extends b.c.a.l.b_2 {

        public ShowFastFeeEvent() {
            super("showFastFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showFastFee();
        }
    }

    @Override
    public void clearValues(String fiat) {
        // FeeListView names this parameter key; the same String is stored and passed through
        // unchanged.
        ClearValuesEvent event = new ClearValuesEvent(fiat);
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.clearValues(fiat);
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ClearValuesEvent extends b.c.a.l.b_2 {
        /**
         * Stored as given; nothing here checks for null.
         */
        public final String fiat;

        public ClearValuesEvent(String fiat) {
            super("clearValues", AddToEndStrategy.class);
            this.fiat = fiat;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).clearValues(fiat);
        }
    }

    @Override
    public void showWithdrawTheme() {
        // Withdraw, send and exchange themes are three separate commands, and nothing in this
        // class links one to another.
        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showWithdrawTheme();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowWithdrawThemeEvent extends b.c.a.l.b_2 {

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showWithdrawTheme();
        }
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeEvent event = new ShowSendThemeEvent();
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showSendTheme();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowSendThemeEvent extends b.c.a.l.b_2 {

        public ShowSendThemeEvent() {
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showSendTheme();
        }
    }

    @Override
    public void emitFeeSelectedEvent(BchFee fee) {
        // The fee object is handed to each view in z as given.
        EmitFeeSelectedEvent event = new EmitFeeSelectedEvent(fee);
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.emitFeeSelectedEvent(fee);
            }
            mViewCommands.afterApply(event);
        }
    }


    public class EmitFeeSelectedEvent extends b.c.a.l.b_2 {
        /**
         * Kept so that a repeat delivers the same BchFee instance.
         */
        public final BchFee fee;

        public EmitFeeSelectedEvent(BchFee fee) {
            // Built with OneExecutionStateStrategy, like showFeeList, rather than the class used by the theme
            // and single-fee commands.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).emitFeeSelectedEvent(fee);
        }
    }

    @Override
    public void showExchangeTheme() {
        // Last of the three theme commands, with the same sequence as showWithdrawTheme.
        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        mViewCommands.beforeApply(event);
        if (z != null && !z.isEmpty()) {
            for (FeeListView view : z) {
                view.showExchangeTheme();
            }
            mViewCommands.afterApply(event);
        }
    }


    public class ShowExchangeThemeEvent extends b.c.a.l.b_2 {

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView)target).showExchangeTheme();
        }
    }

}

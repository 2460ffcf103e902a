/*
 * Turns each FeeSelectView call into a command object and broadcasts it. Every method wraps its
 * arguments in a matching inner command, passes that command to mViewCommands.beforeApply, calls
 * the same method on each view in z, then passes it to mViewCommands.afterApply. Each command
 * keeps its arguments in final fields, and its a method casts a target to FeeSelectView and
 * repeats the call with them. All commands are built with OneExecutionStateStrategy and a tag
 * equal to the method name.
 */
package app.fee.list.dialog;

import app.fee.btcv.BtcvFee;
import java.math.BigDecimal;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Replays each view call on every attached view and records it in the view command state.
public class FeeSelectViewProxy extends b.c.a.l.a<FeeSelectView> implements FeeSelectView {

    /**
     * The command is built before any view is touched, so the same argument object goes both to
     * the command state and to each view.
     */
    @Override
    public void applyCustomFee(BtcvFee btcvFee) {
        ApplyCustomFee ev = new ApplyCustomFee(btcvFee);

        // beforeApply runs ahead of the view check, so the command reaches mViewCommands even when
        // z is null or empty.
        mViewCommands.beforeApply(ev);
        // With no attached view the method returns here and afterApply is never called for this
        // command; beforeApply and afterApply pair up only when z holds at least one view.
        if (z == null || z.isEmpty()) {
            return;
        }
        // Views are called in z's iteration order with the same btcvFee reference; an exception
        // thrown by one view ends the loop and skips afterApply.
        for (FeeSelectView l : z) {
            l.applyCustomFee(btcvFee);
        }
        mViewCommands.afterApply(ev);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing proxy besides
     * its option.
     */
    public class ApplyCustomFee extends b.c.a.l.b_2 {

        public final BtcvFee option;

        public ApplyCustomFee(BtcvFee transactionFeeOption) {
            // The tag matches the view method this command repeats, and the strategy class goes to
            // the base command with it.
            super("applyCustomFee", OneExecutionStateStrategy.class);
            this.option = transactionFeeOption;
        }

        /**
         * Casts the target to FeeSelectView; a target of any other type makes this throw
         * ClassCastException.
         */
        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).applyCustomFee(option);
        }
    }

    @Override
    public void selectRegularFee() {
        // No arguments travel with this call, so the command carries nothing beyond its tag and
        // strategy.
        SelectRegularFee ev = new SelectRegularFee();

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.selectRegularFee();
        }
        mViewCommands.afterApply(ev);
    }

    public class SelectRegularFee extends b.c.a.l.b_2 {

        public SelectRegularFee() {
            super("selectRegularFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).selectRegularFee();
        }
    }

    /**
     * The amount and unit string pass through unchanged; no rounding, scaling or formatting
     * happens in the proxy.
     */
    @Override
    public void showFastTotalFee(BigDecimal bigDecimal, String s1) {
        ShowFastTotalFee ev = new ShowFastTotalFee(bigDecimal, s1);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showFastTotalFee(bigDecimal, s1);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowFastTotalFee extends b.c.a.l.b_2 {

        /**
         * Both fields are final and set once in the constructor, so a later call to a repeats
         * exactly the values given to showFastTotalFee.
         */
        public final BigDecimal fee;
        public final String unit;

        public ShowFastTotalFee(BigDecimal bigDecimal, String s) {
            super("showFastTotalFee", OneExecutionStateStrategy.class);
            this.fee = bigDecimal;
            this.unit = s;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showFastTotalFee(fee, unit);
        }
    }

    @Override
    public void applyRegularFee(BtcvFee transactionFeeOption) {
        // Same sequence as applyCustomFee, but the command carries the applyRegularFee tag, so the
        // two choices stay distinct commands.
        ApplyRegularFee ev = new ApplyRegularFee(transactionFeeOption);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.applyRegularFee(transactionFeeOption);
        }
        mViewCommands.afterApply(ev);
    }

    public class ApplyRegularFee extends b.c.a.l.b_2 {

        public final BtcvFee option;

        public ApplyRegularFee(BtcvFee transactionFeeOption) {
            super("applyRegularFee", OneExecutionStateStrategy.class);
            this.option = transactionFeeOption;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).applyRegularFee(option);
        }
    }

    @Override
    public void showCustomFeePrice(long gasPrice, BigDecimal bigDecimal, String s) {
        // gasPrice is a primitive long, so the command holds its own value; the BigDecimal and
        // String are held by reference, but both types are immutable, so a replay cannot see them
        // change.
        ShowCustomFeePrice ev = new ShowCustomFeePrice(gasPrice, bigDecimal, s);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showCustomFeePrice(gasPrice, bigDecimal, s);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowCustomFeePrice extends b.c.a.l.b_2 {

        public final long gasPrice;
        public final BigDecimal fee;
        public final String unit;

        public ShowCustomFeePrice(long gasPrice, BigDecimal bigDecimal, String s) {
            super("showCustomFeePrice", OneExecutionStateStrategy.class);
            this.gasPrice = gasPrice;
            this.fee = bigDecimal;
            this.unit = s;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showCustomFeePrice(gasPrice, fee, unit);
        }
    }

    @Override
    public void showErrorCustomFee() {
        // Carries no details about the error; this proxy does not check the custom fee, it only
        // relays the signal.
        ShowErrorCustomFee ev = new ShowErrorCustomFee();

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showErrorCustomFee();
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowErrorCustomFee extends b.c.a.l.b_2 {

        public ShowErrorCustomFee() {
            super("showErrorCustomFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showErrorCustomFee();
        }
    }

    @Override
    public void showCustomFeeOption(BtcvFee transactionFeeOption) {
        // Only the BtcvFee reference is stored, so a later call to a passes the same object, in
        // whatever state it has then.
        ShowCustomFeeOption ev = new ShowCustomFeeOption(transactionFeeOption);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showCustomFeeOption(transactionFeeOption);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowCustomFeeOption extends b.c.a.l.b_2 {

        public final BtcvFee option;

        public ShowCustomFeeOption(BtcvFee transactionFeeOption) {
            super("showCustomFeeOption", OneExecutionStateStrategy.class);
            this.option = transactionFeeOption;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showCustomFeeOption(option);
        }
    }

    @Override
    public void selectFastFee() {
        // Same broadcast order as selectRegularFee: beforeApply, every view, then afterApply.
        SelectFastFee ev = new SelectFastFee();

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.selectFastFee();
        }
        mViewCommands.afterApply(ev);
    }

    public class SelectFastFee extends b.c.a.l.b_2 {

        public SelectFastFee() {
            super("selectFastFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).selectFastFee();
        }
    }

    @Override
    public void showFastFeePrice(long gasPrice, BigDecimal bigDecimal, String s) {
        // Fast-fee counterpart of showCustomFeePrice: same three arguments in the same order,
        // stored in a ShowFastFeePrice command.
        ShowFastFeePrice ev = new ShowFastFeePrice(gasPrice, bigDecimal, s);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showFastFeePrice(gasPrice, bigDecimal, s);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowFastFeePrice extends b.c.a.l.b_2 {

        public final long gasPrice;
        public final BigDecimal fee;
        public final String unit;

        public ShowFastFeePrice(long gasPrice, BigDecimal bigDecimal, String s) {
            super("showFastFeePrice", OneExecutionStateStrategy.class);
            this.gasPrice = gasPrice;
            this.fee = bigDecimal;
            this.unit = s;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showFastFeePrice(gasPrice, fee, unit);
        }
    }

    @Override
    public void showRegularFeePrice(long gasPrice, BigDecimal bigDecimal, String s) {
        // gasPrice, amount and unit are forwarded in call order; the proxy does not relate
        // gasPrice to the amount.
        ShowRegularFeePrice ev = new ShowRegularFeePrice(gasPrice, bigDecimal, s);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showRegularFeePrice(gasPrice, bigDecimal, s);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowRegularFeePrice extends b.c.a.l.b_2 {

        public final long gasPrice;
        public final BigDecimal fee;
        public final String unit;

        /**
         * Unlike the apply commands, price commands keep three values, and a replays them in the
         * order received.
         */
        public ShowRegularFeePrice(long gasPrice, BigDecimal bigDecimal, String s) {
            super("showRegularFeePrice", OneExecutionStateStrategy.class);
            this.gasPrice = gasPrice;
            this.fee = bigDecimal;
            this.unit = s;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showRegularFeePrice(gasPrice, fee, unit);
        }
    }

    @Override
    public void applyFastFee(BtcvFee transactionFeeOption) {
        // Each view receives applyFastFee only after beforeApply has seen the command, so the
        // command state learns of it first.
        ApplyFastFee ev = new ApplyFastFee(transactionFeeOption);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.applyFastFee(transactionFeeOption);
        }
        mViewCommands.afterApply(ev);
    }

    public class ApplyFastFee extends b.c.a.l.b_2 {

        public final BtcvFee option;

        public ApplyFastFee(BtcvFee transactionFeeOption) {
            super("applyFastFee", OneExecutionStateStrategy.class);
            this.option = transactionFeeOption;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).applyFastFee(option);
        }
    }

    @Override
    public void showTotalFee(BigDecimal bigDecimal, BigDecimal bigDecimal1, String s1) {
        // Arguments keep their positions: the first BigDecimal is stored as totalFee and the
        // second as basePrice, and the command repeats them in that order, so swapping them at the
        // call swaps what each view is given.
        ShowTotalFee ev = new ShowTotalFee(bigDecimal, bigDecimal1, s1);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showTotalFee(bigDecimal, bigDecimal1, s1);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowTotalFee extends b.c.a.l.b_2 {

        public final BigDecimal totalFee;
        public final BigDecimal basePrice;
        public final String unit;

        public ShowTotalFee(BigDecimal bigDecimal, BigDecimal bigDecimal1, String s1) {
            super("showTotalFee", OneExecutionStateStrategy.class);
            this.totalFee = bigDecimal;
            this.basePrice = bigDecimal1;
            this.unit = s1;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showTotalFee(totalFee, basePrice, unit);
        }
    }

    @Override
    public void showRegularTotalFee(BigDecimal bigDecimal, String s) {
        // Single-total variant: one amount and one unit, where showTotalFee sends two amounts with
        // a shared unit.
        ShowRegularTotalFee ev = new ShowRegularTotalFee(bigDecimal, s);

        mViewCommands.beforeApply(ev);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeSelectView l : z) {
            l.showRegularTotalFee(bigDecimal, s);
        }
        mViewCommands.afterApply(ev);
    }

    public class ShowRegularTotalFee extends b.c.a.l.b_2 {

        public final BigDecimal fee;
        public final String unit;

        public ShowRegularTotalFee(BigDecimal bigDecimal, String s) {
            super("showRegularTotalFee", OneExecutionStateStrategy.class);
            this.fee = bigDecimal;
            this.unit = s;
        }

        /**
         * Repeats the call with stored values; a command built with 0.0001 and a unit string u
         * calls showRegularTotalFee(0.0001, u) on the target.
         */
        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((FeeSelectView) feeEventTarget).showRegularTotalFee(fee, unit);
        }
    }


}

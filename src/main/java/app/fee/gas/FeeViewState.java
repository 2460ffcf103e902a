/*
 * Implements FeeView by turning each call into a command object that holds the call's arguments.
 * Each method passes its command to mViewCommands.beforeApply. Only when the set in z is non-null
 * and non-empty does the method then call the same FeeView method directly on every view in that
 * set and pass the command to afterApply on y. The nine inner command classes each pair a
 * method-name tag with OneExecutionStateStrategy. Through a(target), each one casts the target to
 * FeeView and repeats the stored call with its saved arguments.
 */
package app.fee.gas;

import app.fee.eth2.EthFee;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Set;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class FeeViewState extends b.c.a.l.a<FeeView> implements FeeView {
    /**
     * The argument goes into the command exactly as given, so the value forwarded now and the
     * value a later a(target) repeats are the same reference.
     */
    @Override
    public void showOptimalGasPrice(BigInteger gasPrice) {
        ShowOptimalGasPriceCommand command = new ShowOptimalGasPriceCommand(gasPrice);
        b.c.a.l.c<FeeView> dispatcher = this.y;
        // This runs before the null/empty check, so the command reaches beforeApply even when no
        // view is attached and nothing is forwarded.
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        // A null or empty set ends the call here: no view is invoked and afterApply is skipped for
        // this command.
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                // Views are called directly with the live arguments, not through the command's
                // a(target), and each view in the set gets one call.
                for (FeeView next : this.z) {
                    next.showOptimalGasPrice(gasPrice);
                }
                // afterApply is reached only after every view has received the call; if a view
                // throws, the loop stops and afterApply never runs for this command.
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * Same sequence as showOptimalGasPrice; the EthFee reference is shared between the live call
     * and the command, because the constructor only assigns it.
     */
    @Override
    public void applyRegularFee(EthFee fee) {
        ApplyRegularFeeCommand command = new ApplyRegularFeeCommand(fee);
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.applyRegularFee(fee);
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * The parameters here are named feeEth and feeFiat to match the command fields, while FeeView
     * calls the second one fiatPrice; position is what binds them.
     */
    @Override
    public void showMeldaNexPrice(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
        ShowMeldaNexPriceCommand command = new ShowMeldaNexPriceCommand(feeEth, feeFiat, fiatName);
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);
        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.showMeldaNexPrice(feeEth, feeFiat, fiatName);
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * Mirrors applyRegularFee but builds an ApplyCustomFeeCommand, so the two fee choices go out
     * under separate tags.
     */
    @Override
    public void applyCustomFee(EthFee fee) {
        ApplyCustomFeeCommand command = new ApplyCustomFeeCommand(fee);
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.applyCustomFee(fee);
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * Carries the custom total that GasFeePresenter.showFeeInFiat computes: the ETH amount, its
     * fiat value and the fiat name from the conversion pair.
     */
    @Override
    public void showCustomFeeTotal(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
        ShowCustomFeeTotalCommand command = new ShowCustomFeeTotalCommand(feeEth, feeFiat, fiatName);
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.showCustomFeeTotal(feeEth, feeFiat, fiatName);
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * When called from onFirstViewAttach, gasPrice is already in gwei (the stored wei price
     * divided by 10^9), and gasLimit is passed unchanged.
     */
    @Override
    public void showCustomFeeOption(BigInteger gasPrice, BigInteger gasLimit) {
        ShowCustomFeeOptionCommand command = new ShowCustomFeeOptionCommand(gasPrice, gasLimit);
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.showCustomFeeOption(gasPrice, gasLimit);
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * Commands without arguments still go through beforeApply and afterApply, so selecting the
     * option follows the same path as the data-carrying calls.
     */
    @Override
    public void selectMeldaNex() {
        SelectMeldaNexCommand command = new SelectMeldaNexCommand();
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.selectMeldaNex();
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * Neither error call takes arguments, so the two error commands differ only by their tag and
     * the method they invoke.
     */
    @Override
    public void showErrorEnterGasLimit() {
        ShowErrorEnterGasLimitCommand command = new ShowErrorEnterGasLimitCommand();
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.showErrorEnterGasLimit();
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    @Override
    public void showErrorEnterGasPrice() {
        ShowErrorEnterGasPriceCommand command = new ShowErrorEnterGasPriceCommand();
        b.c.a.l.c<FeeView> dispatcher = this.y;
        mViewCommands.beforeApply(command);

        Set<FeeView> childViews = this.z;
        if (childViews != null) {
            if (!childViews.isEmpty()) {
                for (FeeView next : this.z) {
                    next.showErrorEnterGasPrice();
                }
                b.c.a.l.c<FeeView> dispatcher2 = this.y;
                dispatcher2.afterApply(command);
            }
        }
    }

    /**
     * This is an inner, non-static class, so every instance also holds a reference to its
     * FeeViewState; the final field freezes the argument for a(target).
     */
    public class ShowOptimalGasPriceCommand extends b.c.a.l.b_2 {
        public final BigInteger gasPrice;

        public ShowOptimalGasPriceCommand(BigInteger gasPrice) {
            // The string tag equals the FeeView method name, and OneExecutionStateStrategy is
            // Moxy's strategy that removes a command from the view state once it has executed.
            super("showOptimalGasPrice", OneExecutionStateStrategy.class);
            this.gasPrice = gasPrice;
        }

        /**
         * Repeats the call on the given target; the cast throws ClassCastException if the target
         * is not a FeeView.
         */
        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showOptimalGasPrice(this.gasPrice);
        }
    }

    /**
     * Holds the custom EthFee for applyCustomFee; the field is final, but the object it points to
     * is the caller's own.
     */
    public class ApplyCustomFeeCommand extends b.c.a.l.b_2 {
        public final EthFee fee;

        public ApplyCustomFeeCommand(EthFee fee) {
            super("applyCustomFee", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).applyCustomFee(this.fee);
        }
    }

    /**
     * Has no fields because the error prompt carries no data, so replaying it needs only the
     * target.
     */
    public class ShowErrorEnterGasLimitCommand extends b.c.a.l.b_2 {
        public ShowErrorEnterGasLimitCommand() {
            super("showErrorEnterGasLimit", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorEnterGasLimit();
        }
    }

    public class ShowErrorEnterGasPriceCommand extends b.c.a.l.b_2 {
        public ShowErrorEnterGasPriceCommand() {
            super("showErrorEnterGasPrice", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorEnterGasPrice();
        }
    }

    /**
     * The fields keep the three values in the order of showCustomFeeTotal's parameters, and
     * a(target) passes them back in that order.
     */
    public class ShowCustomFeeTotalCommand extends b.c.a.l.b_2 {
        public final BigDecimal feeEth;
        public final BigDecimal feeFiat;
        public final String fiatName;

        public ShowCustomFeeTotalCommand(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
            super("showCustomFeeTotal", OneExecutionStateStrategy.class);
            this.feeEth = feeEth;
            this.feeFiat = feeFiat;
            this.fiatName = fiatName;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showCustomFeeTotal(this.feeEth, this.feeFiat, this.fiatName);
        }
    }

    /**
     * Same shape as ShowCustomFeeTotalCommand but tagged showMeldaNexPrice, so the two totals
     * remain distinct commands.
     */
    public class ShowMeldaNexPriceCommand extends b.c.a.l.b_2 {
        public final BigDecimal feeEth;
        public final BigDecimal feeFiat;
        public final String fiatName;

        public ShowMeldaNexPriceCommand(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
            super("showMeldaNexPrice", OneExecutionStateStrategy.class);
            this.feeEth = feeEth;
            this.feeFiat = feeFiat;
            this.fiatName = fiatName;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showMeldaNexPrice(this.feeEth, this.feeFiat, this.fiatName);
        }
    }

    public class SelectMeldaNexCommand extends b.c.a.l.b_2 {
        public SelectMeldaNexCommand() {
            super("selectMeldaNex", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).selectMeldaNex();
        }
    }

    /**
     * a(target) passes gasPrice before gasLimit to match showCustomFeeOption's order; swapping
     * them would display the limit as the price.
     */
    public class ShowCustomFeeOptionCommand extends b.c.a.l.b_2 {
        public final BigInteger gasPrice;
        public final BigInteger gasLimit;

        public ShowCustomFeeOptionCommand(BigInteger gasPrice, BigInteger gasLimit) {
            super("showCustomFeeOption", OneExecutionStateStrategy.class);
            this.gasPrice = gasPrice;
            this.gasLimit = gasLimit;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showCustomFeeOption(this.gasPrice, this.gasLimit);
        }
    }

    /**
     * Like ApplyCustomFeeCommand, this keeps the EthFee reference and hands it to applyRegularFee
     * on replay.
     */
    public class ApplyRegularFeeCommand extends b.c.a.l.b_2 {
        public final EthFee fee;

        public ApplyRegularFeeCommand(EthFee fee) {
            super("applyRegularFee", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).applyRegularFee(this.fee);
        }
    }

}

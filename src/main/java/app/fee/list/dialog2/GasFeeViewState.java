/*
 * Implements GasFeeView with nine wrapper methods, one command class each. Every wrapper follows
 * one order: build the command from its arguments, pass it to mViewCommands.beforeApply, return
 * early when z is null or empty, make the same call on each GasFeeView in z, then pass the same
 * command to mViewCommands.afterApply. The command's final fields hold the arguments, so a replay
 * through a repeats the call with the values first given.
 */
package app.fee.list.dialog2;

import app.fee.gas2.GasFee;

import java.math.BigDecimal;
import java.math.BigInteger;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each view call becomes a command tagged with the method's name and OneExecutionStateStrategy. A command's a
 * method can later repeat the call on a target.
 */
public class GasFeeViewState extends b.c.a.l.a<GasFeeView> implements GasFeeView {

    /**
     * Has no arguments, so every instance replays the same call. Its a casts target to GasFeeView,
     * so any other b.c.a.f throws ClassCastException there.
     */
    public class ShowErrorEnterGasLimitCommand extends b.c.a.l.b_2 {
        public ShowErrorEnterGasLimitCommand() {
            super("showErrorEnterGasLimit", OneExecutionStateStrategy.class);
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).showErrorEnterGasLimit();
        }
    }

    @Override public void showErrorEnterGasLimit() {
        ShowErrorEnterGasLimitCommand command = new ShowErrorEnterGasLimitCommand();

        // beforeApply receives the command before the early return, so it sees every call,
        // including those made while z is null or empty.
        mViewCommands.beforeApply(command);
        // When z is null or empty, no view is called and afterApply is skipped for this command.
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.showErrorEnterGasLimit();
        }

        // Reached only after each GasFeeView in z has received the call.
        mViewCommands.afterApply(command);
    }


    public class ShowMeldaNexPriceCommand extends b.c.a.l.b_2 {
        /**
         * One final field per parameter of showMeldaNexPrice, set once in the constructor and read
         * back by a.
         */
        public final BigDecimal feeEth;
        public final BigDecimal feeFiat;
        public final String feeFiatName;

        public ShowMeldaNexPriceCommand(final BigDecimal feeEth, final BigDecimal feeFiat, String feeFiatName) {
            super("showMeldaNexPrice", OneExecutionStateStrategy.class);

            this.feeEth = feeEth;
            this.feeFiat = feeFiat;
            this.feeFiatName = feeFiatName;
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).showMeldaNexPrice(feeEth, feeFiat, feeFiatName);
        }
    }

    /**
     * The same three values go into the command and then, unchanged, to each view, so live views
     * and a later replay get identical arguments.
     */
    @Override public void showMeldaNexPrice(final BigDecimal feeEth, final BigDecimal feeFiat, final String feeFiatName) {
        ShowMeldaNexPriceCommand command = new ShowMeldaNexPriceCommand(feeEth, feeFiat, feeFiatName);

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.showMeldaNexPrice(feeEth, feeFiat, feeFiatName);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * gasPriceText arrives already formatted; MeldaNexConsumer builds it from the level-0 gas
     * price in gwei.
     */
    public class ShowOptimalGasPriceCommand extends b.c.a.l.b_2 {
        public final String gasPriceText;

        public ShowOptimalGasPriceCommand(final String gasPriceText) {
            super("showOptimalGasPrice", OneExecutionStateStrategy.class);

            this.gasPriceText = gasPriceText;
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).showOptimalGasPrice(gasPriceText);
        }
    }

    @Override public void showOptimalGasPrice(final String gasPriceText) {
        ShowOptimalGasPriceCommand command = new ShowOptimalGasPriceCommand(gasPriceText);

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.showOptimalGasPrice(gasPriceText);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Same fields as ShowMeldaNexPriceCommand, but tagged with its own method name, so the custom
     * total and the optimal price are kept as separate commands.
     */
    public class ShowCustomFeeTotalCommand extends b.c.a.l.b_2 {
        public final BigDecimal feeEth;
        public final BigDecimal feeFiat;
        public final String feeFiatName;

        public ShowCustomFeeTotalCommand(final BigDecimal feeEth, final BigDecimal feeFiat, String feeFiatName) {
            super("showCustomFeeTotal", OneExecutionStateStrategy.class);

            this.feeEth = feeEth;
            this.feeFiat = feeFiat;
            this.feeFiatName = feeFiatName;
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).showCustomFeeTotal(feeEth, feeFiat, feeFiatName);
        }
    }

    /**
     * GasFeePresenter.showEstimatedFee calls this with feeEth at 18 decimal places and the fiat
     * pair from the conversion.
     */
    @Override public void showCustomFeeTotal(final BigDecimal feeEth, final BigDecimal feeFiat, final String feeFiatName) {
        ShowCustomFeeTotalCommand command = new ShowCustomFeeTotalCommand(feeEth, feeFiat, feeFiatName);

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.showCustomFeeTotal(feeEth, feeFiat, feeFiatName);
        }

        mViewCommands.afterApply(command);
    }


    public class ApplyCustomFeeCommand extends b.c.a.l.b_2 {
        public final GasFee fee;

        public ApplyCustomFeeCommand(GasFee fee) {
            super("applyCustomFee", OneExecutionStateStrategy.class);

            this.fee = fee;
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).applyCustomFee(fee);
        }
    }

    @Override public void applyCustomFee(GasFee customFee) {
        ApplyCustomFeeCommand command = new ApplyCustomFeeCommand(customFee);

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.applyCustomFee(customFee);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * GasFeePresenter issues this on first attach when feeType is 0.
     */
    public class SelectMeldaNexCommand extends b.c.a.l.b_2 {
        public SelectMeldaNexCommand() {
            super("selectMeldaNex", OneExecutionStateStrategy.class);
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).selectMeldaNex();
        }
    }

    @Override public void selectMeldaNex() {
        SelectMeldaNexCommand command = new SelectMeldaNexCommand();

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.selectMeldaNex();
        }

        mViewCommands.afterApply(command);
    }


    /**
     * gasPrice here is the gwei value GasFeePresenter truncated by integer division, not the wei
     * value the presenter keeps in its own field.
     */
    public class ShowCustomFeeOptionCommand extends b.c.a.l.b_2 {
        public final BigInteger gasPrice;
        public final BigInteger gasLimit;

        public ShowCustomFeeOptionCommand(final BigInteger gasPrice, final BigInteger gasLimit) {
            super("showCustomFeeOption", OneExecutionStateStrategy.class);

            this.gasPrice = gasPrice;
            this.gasLimit = gasLimit;
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).showCustomFeeOption(gasPrice, gasLimit);
        }
    }

    @Override public void showCustomFeeOption(final BigInteger gasPrice, final BigInteger gasLimit) {
        ShowCustomFeeOptionCommand command = new ShowCustomFeeOptionCommand(gasPrice, gasLimit);

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.showCustomFeeOption(gasPrice, gasLimit);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Each command class pairs one field with each parameter of its method. Adding a parameter to
     * a GasFeeView method means changing the field, the constructor, a and the wrapper method
     * together.
     */
    public class ApplyRegularFeeCommand extends b.c.a.l.b_2 {
        public final GasFee fee;

        public ApplyRegularFeeCommand(GasFee fee) {
            super("applyRegularFee", OneExecutionStateStrategy.class);

            this.fee = fee;
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).applyRegularFee(fee);
        }
    }

    @Override public void applyRegularFee(GasFee fee) {
        ApplyRegularFeeCommand command = new ApplyRegularFeeCommand(fee);

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.applyRegularFee(fee);
        }

        mViewCommands.afterApply(command);
    }


    public class ShowErrorEnterGasPriceCommand extends b.c.a.l.b_2 {
        public ShowErrorEnterGasPriceCommand() {
            super("showErrorEnterGasPrice", OneExecutionStateStrategy.class);
        }

        @Override public void a(b.c.a.f target) {
            ((GasFeeView) target).showErrorEnterGasPrice();
        }
    }

    /**
     * Mirrors showErrorEnterGasLimit: no arguments, and the same order of beforeApply, early
     * return, view calls and afterApply.
     */
    @Override public void showErrorEnterGasPrice() {
        ShowErrorEnterGasPriceCommand command = new ShowErrorEnterGasPriceCommand();

        mViewCommands.beforeApply(command);
        if (z == null || z.isEmpty()) {
            return;
        }

        for (GasFeeView delegate : z) {
            delegate.showErrorEnterGasPrice();
        }

        mViewCommands.afterApply(command);
    }
}

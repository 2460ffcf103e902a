package app.fee.select2;

import app.fee.doge.DogeFee;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.math.BigDecimal;

/**
 * View state for {@link FeeListener}: each call is stored as a command through its
 * state strategy and forwarded to every attached view.
 */
public class FeeSelectBroadcaster extends MvpViewState<FeeListener> implements FeeListener {

    @Override
    public void showCustomFeePrice(long gasLimit, BigDecimal gasPrice, String symbol) {
        // The same event instance goes to both y calls below, so the opening and closing steps see
        // identical argument values.
        final CustomFeePriceEvent event = new CustomFeePriceEvent(gasLimit, gasPrice, symbol);
        mViewCommands.a(event)
                .a(y.a_6, event);
        // With no listener attached the method returns here. Only the opening y step has run then,
        // and the closing one below is skipped.
        if (mViews == null || mViews.isEmpty()) return;
        // Listeners are called synchronously in z's iteration order, all before the closing step.
        for (FeeListener listener : mViews) {
            listener.showCustomFeePrice(gasLimit, gasPrice, symbol);
        }

        // Reached only after every listener returned normally. An exception thrown by a listener
        // skips this step.
        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    /**
     * A non-static inner class, so each event holds a reference to this broadcaster. The final
     * fields keep the passed references as given and copy nothing.
     */
    public class CustomFeePriceEvent extends ViewCommand {
        public final long gasLimit;
        public final BigDecimal gasPrice;
        public final String symbol;

        public CustomFeePriceEvent(long gasLimit, BigDecimal gasPrice, String symbol) {
            // The name string matches the FeeListener method that a(f) replays. Every event in
            // this class passes c.class.
            super("showCustomFeePrice",
                    OneExecutionStateStrategy.class);
            this.gasLimit = gasLimit;
            this.gasPrice = gasPrice;
            this.symbol = symbol;
        }

        /**
         * The argument must be a FeeListener. Any other f implementation fails here with
         * ClassCastException.
         */
        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showCustomFeePrice(gasLimit, gasPrice, symbol);
        }
    }

    @Override
    public void selectRegularFee() {
        // Carries no arguments. The event's name alone identifies the call.
        final SelectRegularFeeEvent event = new SelectRegularFeeEvent();
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.selectRegularFee();
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    /**
     * Argument-free event whose name string is all that sets it apart from SelectFastFeeEvent.
     */
    public class SelectRegularFeeEvent extends ViewCommand {


        public SelectRegularFeeEvent() {
            super("selectRegularFee",
                    OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).selectRegularFee();
        }
    }

    /**
     * Same sequence as showCustomFeePrice: opening y step, listeners if any, then the closing
     * step.
     */
    @Override
    public void showFastTotalFee(BigDecimal fee, String symbol) {
        final FastTotalFeeEvent event = new FastTotalFeeEvent(fee, symbol);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showFastTotalFee(fee, symbol);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class FastTotalFeeEvent extends ViewCommand {
        public final BigDecimal fee;
        public final String symbol;

        public FastTotalFeeEvent(BigDecimal fee, String symbol) {
            super("showFastTotalFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
            this.symbol = symbol;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showFastTotalFee(fee, symbol);
        }
    }

    /**
     * The only call carrying two amounts. fee and fiatFees are stored and forwarded in that order,
     * unchanged.
     */
    @Override
    public void showTotalFee(BigDecimal fee, BigDecimal fiatFees, String symbol) {
        final TotalFeeEvent event = new TotalFeeEvent(fee, fiatFees, symbol);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showTotalFee(fee, fiatFees, symbol);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    /**
     * Replays showTotalFee with the stored fee, fiatFees and symbol exactly as captured at
     * construction.
     */
    public class TotalFeeEvent extends ViewCommand {
        public final BigDecimal fee;
        public final BigDecimal fiatFees;
        public final String symbol;

        public TotalFeeEvent(BigDecimal fee, BigDecimal fiatFees, String symbol) {
            super("showTotalFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
            this.fiatFees = fiatFees;
            this.symbol = symbol;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showTotalFee(fee, fiatFees, symbol);
        }
    }

    @Override
    public void showRegularTotalFee(BigDecimal fee, String symbol) {
        final RegularTotalFeeEvent event = new RegularTotalFeeEvent(fee, symbol);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showRegularTotalFee(fee, symbol);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class RegularTotalFeeEvent extends ViewCommand {
        public final BigDecimal fee;
        public final String symbol;

        public RegularTotalFeeEvent(BigDecimal fee, String symbol) {
            super("showRegularTotalFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
            this.symbol = symbol;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showRegularTotalFee(fee, symbol);
        }
    }

    /**
     * The DogeFee reference is passed through unchanged to both the event and each listener.
     */
    @Override
    public void applyFastFee(DogeFee dogeFee) {
        final ApplyFastFeeEvent event = new ApplyFastFeeEvent(dogeFee);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.applyFastFee(dogeFee);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    /**
     * Keeps the DogeFee reference itself, so a replay passes the same object the original call
     * received.
     */
    public class ApplyFastFeeEvent extends ViewCommand {
        public final DogeFee dogeFee;

        public ApplyFastFeeEvent(DogeFee dogeFee) {
            super("applyFastFee",
                    OneExecutionStateStrategy.class);
            this.dogeFee = dogeFee;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).applyFastFee(dogeFee);
        }
    }

    @Override
    public void showErrorCustomFee() {
        // Carries no arguments. If no listener is attached, this call only reaches the opening y
        // step.
        final ErrorCustomFeeEvent event = new ErrorCustomFeeEvent();
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showErrorCustomFee();
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class ErrorCustomFeeEvent extends ViewCommand {


        public ErrorCustomFeeEvent() {
            super("showErrorCustomFee",
                    OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showErrorCustomFee();
        }
    }

    @Override
    public void showCustomFeeOption(DogeFee dogeFee) {
        // Follows the same sequence as the other methods. Only the DogeFee reference travels with
        // the event.
        final CustomFeeOptionEvent event = new CustomFeeOptionEvent(dogeFee);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showCustomFeeOption(dogeFee);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class CustomFeeOptionEvent extends ViewCommand {
        public final DogeFee dogeFee;

        public CustomFeeOptionEvent(DogeFee dogeFee) {
            super("showCustomFeeOption",
                    OneExecutionStateStrategy.class);
            this.dogeFee = dogeFee;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showCustomFeeOption(dogeFee);
        }
    }

    @Override
    public void selectFastFee() {
        // Argument-free, mirroring selectRegularFee. Only the name string differs.
        final SelectFastFeeEvent event = new SelectFastFeeEvent();
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.selectFastFee();
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class SelectFastFeeEvent extends ViewCommand {


        public SelectFastFeeEvent() {
            super("selectFastFee",
                    OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).selectFastFee();
        }
    }

    @Override
    public void showFastFeePrice(long gasLimit, BigDecimal gasPrice, String symbol) {
        // Same triple as showCustomFeePrice and showRegularFeePrice. The gasLimit primitive is
        // copied into the event, while gasPrice and symbol stay shared references.
        final FastFeePriceEvent event = new FastFeePriceEvent(gasLimit, gasPrice, symbol);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showFastFeePrice(gasLimit, gasPrice, symbol);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    /**
     * The stored values are final, so a replay always repeats the original gasLimit, gasPrice and
     * symbol.
     */
    public class FastFeePriceEvent extends ViewCommand {
        public final long gasLimit;
        public final BigDecimal gasPrice;
        public final String symbol;

        public FastFeePriceEvent(long gasLimit, BigDecimal gasPrice, String symbol) {
            super("showFastFeePrice",
                    OneExecutionStateStrategy.class);
            this.gasLimit = gasLimit;
            this.gasPrice = gasPrice;
            this.symbol = symbol;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showFastFeePrice(gasLimit, gasPrice, symbol);
        }
    }

    @Override
    public void showRegularFeePrice(long gasLimit, BigDecimal gasPrice, String symbol) {
        final RegularFeePriceEvent event = new RegularFeePriceEvent(gasLimit, gasPrice, symbol);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.showRegularFeePrice(gasLimit, gasPrice, symbol);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class RegularFeePriceEvent extends ViewCommand {
        public final long gasLimit;
        public final BigDecimal gasPrice;
        public final String symbol;

        public RegularFeePriceEvent(long gasLimit, BigDecimal gasPrice, String symbol) {
            super("showRegularFeePrice",
                    OneExecutionStateStrategy.class);
            this.gasLimit = gasLimit;
            this.gasPrice = gasPrice;
            this.symbol = symbol;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).showRegularFeePrice(gasLimit, gasPrice, symbol);
        }
    }

    @Override
    public void applyRegularFee(DogeFee fee) {
        // The parameter is named fee here but carries a DogeFee, like applyFastFee's dogeFee.
        final ApplyRegularFeeEvent event = new ApplyRegularFeeEvent(fee);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.applyRegularFee(fee);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    public class ApplyRegularFeeEvent extends ViewCommand {
        public final DogeFee fee;

        public ApplyRegularFeeEvent(DogeFee fee) {
            super("applyRegularFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).applyRegularFee(fee);
        }
    }

    @Override
    public void applyCustomFee(DogeFee fee) {
        // Last of the apply calls. Its ordering around listeners matches the other methods, so the
        // closing step depends on z being non-empty.
        final ApplyCustomFeeEvent event = new ApplyCustomFeeEvent(fee);
        mViewCommands.a(event)
                .a(y.a_6, event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FeeListener listener : mViews) {
            listener.applyCustomFee(fee);
        }

        mViewCommands.a(event)
                .b(y.a_6, event);
    }

    /**
     * Replays applyCustomFee with the same DogeFee reference the original call received.
     */
    public class ApplyCustomFeeEvent extends ViewCommand {
        public final DogeFee fee;

        public ApplyCustomFeeEvent(DogeFee fee) {
            super("applyCustomFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(MvpView listener) {
            ((FeeListener) listener).applyCustomFee(fee);
        }
    }
}

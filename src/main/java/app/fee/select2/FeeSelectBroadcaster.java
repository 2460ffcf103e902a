/*
 * Implements FeeView by turning each call into an event object that records the arguments and
 * names the matching FeeListener method, then forwarding the call to the listeners in z. Every
 * method follows one order: build the event, call y.a(event).a(y.a_6, event), call the same method
 * on each listener in z, then call y.a(event).b(y.a_6, event). Each nested event class keeps its
 * arguments in final fields, and its a(f) repeats the same FeeListener call with those values on
 * whatever view it is given.
 */
package app.fee.select2;

import app.fee.doge.DogeFee;
import b.c.a.f;
import b.c.a.l.a;
import b.c.a.l.b_2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.math.BigDecimal;

/**
 * View state for {@link FeeListener}: each call is stored as a command through its
 * state strategy and forwarded to every attached view.
 */
public class FeeSelectBroadcaster extends a<FeeListener> implements FeeView {

    @Override
    public void showCustomFeePrice(long gasLimit, BigDecimal gasPrice, String symbol) {
        // The event captures the three arguments so that its a(f) can later repeat this exact call
        // without the caller.
        final CustomFeePriceEvent event = new CustomFeePriceEvent(gasLimit, gasPrice, symbol);
        // This first y call takes the event before any listener sees it, so y.a_6 is given the
        // event even when no listener is attached.
        y.a(event)
                .a(y.a_6, event);
        // With z null or empty the method returns here, so only the first y call runs for this
        // event and the second one below is skipped.
        if (z == null || z.isEmpty()) return;
        // Each listener gets the same argument values, in the iteration order of z; a listener
        // that throws stops the loop and the second y call.
        for (FeeListener listener : z) {
            listener.showCustomFeePrice(gasLimit, gasPrice, symbol);
        }

        // Reached only after every listener in z has returned, giving y.a_6 the same event object
        // as the first call.
        y.a(event)
                .b(y.a_6, event);
    }

    /**
     * A non-static inner class, so each event also holds a reference to the broadcaster that
     * created it; its fields are final and set once in the constructor.
     */
    public class CustomFeePriceEvent extends b_2 {
        public final long gasLimit;
        /**
         * BigDecimal and String are immutable, so the stored price and symbol cannot change
         * between creation and replay.
         */
        public final BigDecimal gasPrice;
        public final String symbol;

        public CustomFeePriceEvent(long gasLimit, BigDecimal gasPrice, String symbol) {
            // The name string matches the FeeListener method that a(f) replays. Every event in
            // this class passes OneExecutionStateStrategy.class.
            super("showCustomFeePrice",
                    OneExecutionStateStrategy.class);
            this.gasLimit = gasLimit;
            this.gasPrice = gasPrice;
            this.symbol = symbol;
        }

        /**
         * The casts assume the f passed in is a FeeListener; any other type throws
         * ClassCastException before the call is made.
         */
        @Override
        public void a(f listener) {
            ((FeeListener) listener).showCustomFeePrice(gasLimit, gasPrice, symbol);
        }
    }

    /**
     * Takes no arguments, so the event carries no fields, but the before, forward and after order
     * is the same as in showCustomFeePrice.
     */
    @Override
    public void selectRegularFee() {
        final SelectRegularFeeEvent event = new SelectRegularFeeEvent();
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.selectRegularFee();
        }

        y.a(event)
                .b(y.a_6, event);
    }

    /**
     * Holds no state; a fresh instance is still created on every selectRegularFee call and passed
     * to both y calls.
     */
    public class SelectRegularFeeEvent extends b_2 {


        public SelectRegularFeeEvent() {
            super("selectRegularFee",
                    OneExecutionStateStrategy.class);

        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).selectRegularFee();
        }
    }

    /**
     * Forwards only the fast total and its symbol; no fiat amount travels with this event, unlike
     * showTotalFee.
     */
    @Override
    public void showFastTotalFee(BigDecimal fee, String symbol) {
        final FastTotalFeeEvent event = new FastTotalFeeEvent(fee, symbol);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showFastTotalFee(fee, symbol);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class FastTotalFeeEvent extends b_2 {
        public final BigDecimal fee;
        public final String symbol;

        public FastTotalFeeEvent(BigDecimal fee, String symbol) {
            super("showFastTotalFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
            this.symbol = symbol;
        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).showFastTotalFee(fee, symbol);
        }
    }

    /**
     * The parameter name fiatFees differs from fiatFee in FeeListener, but Java matches by
     * position, so the order fee, fiat, symbol is what must stay aligned in the event and the
     * replay.
     */
    @Override
    public void showTotalFee(BigDecimal fee, BigDecimal fiatFees, String symbol) {
        final TotalFeeEvent event = new TotalFeeEvent(fee, fiatFees, symbol);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showTotalFee(fee, fiatFees, symbol);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    /**
     * Keeps both amounts and the symbol so that a(f) passes them back in the same order
     * showTotalFee received them.
     */
    public class TotalFeeEvent extends b_2 {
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
        public void a(f listener) {
            ((FeeListener) listener).showTotalFee(fee, fiatFees, symbol);
        }
    }

    /**
     * Same shape as showFastTotalFee, but routes the amount to showRegularTotalFee on each
     * listener.
     */
    @Override
    public void showRegularTotalFee(BigDecimal fee, String symbol) {
        final RegularTotalFeeEvent event = new RegularTotalFeeEvent(fee, symbol);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showRegularTotalFee(fee, symbol);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class RegularTotalFeeEvent extends b_2 {
        public final BigDecimal fee;
        public final String symbol;

        public RegularTotalFeeEvent(BigDecimal fee, String symbol) {
            super("showRegularTotalFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
            this.symbol = symbol;
        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).showRegularTotalFee(fee, symbol);
        }
    }

    /**
     * The DogeFee reference itself is stored in the event and handed to every listener; nothing
     * here copies it.
     */
    @Override
    public void applyFastFee(DogeFee dogeFee) {
        final ApplyFastFeeEvent event = new ApplyFastFeeEvent(dogeFee);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.applyFastFee(dogeFee);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    /**
     * Because only the reference is kept, a replay through a(f) passes whatever state that DogeFee
     * object has at that time.
     */
    public class ApplyFastFeeEvent extends b_2 {
        public final DogeFee dogeFee;

        public ApplyFastFeeEvent(DogeFee dogeFee) {
            super("applyFastFee",
                    OneExecutionStateStrategy.class);
            this.dogeFee = dogeFee;
        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).applyFastFee(dogeFee);
        }
    }

    /**
     * Takes no arguments; listeners decide how to present the error, this method only orders the y
     * calls around the forwarding.
     */
    @Override
    public void showErrorCustomFee() {
        final ErrorCustomFeeEvent event = new ErrorCustomFeeEvent();
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showErrorCustomFee();
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class ErrorCustomFeeEvent extends b_2 {


        public ErrorCustomFeeEvent() {
            super("showErrorCustomFee",
                    OneExecutionStateStrategy.class);

        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).showErrorCustomFee();
        }
    }

    /**
     * Passes the DogeFee for the custom option to listeners in the same before, forward and after
     * order as the other methods.
     */
    @Override
    public void showCustomFeeOption(DogeFee dogeFee) {
        final CustomFeeOptionEvent event = new CustomFeeOptionEvent(dogeFee);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showCustomFeeOption(dogeFee);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class CustomFeeOptionEvent extends b_2 {
        public final DogeFee dogeFee;

        public CustomFeeOptionEvent(DogeFee dogeFee) {
            super("showCustomFeeOption",
                    OneExecutionStateStrategy.class);
            this.dogeFee = dogeFee;
        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).showCustomFeeOption(dogeFee);
        }
    }

    /**
     * The fast counterpart of selectRegularFee; both forward with no arguments and differ only in
     * the listener method and the name given to super.
     */
    @Override
    public void selectFastFee() {
        final SelectFastFeeEvent event = new SelectFastFeeEvent();
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.selectFastFee();
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class SelectFastFeeEvent extends b_2 {


        public SelectFastFeeEvent() {
            super("selectFastFee",
                    OneExecutionStateStrategy.class);

        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).selectFastFee();
        }
    }

    /**
     * gasLimit is a primitive long, so the event holds its own copy of the number while gasPrice
     * and symbol are kept by reference.
     */
    @Override
    public void showFastFeePrice(long gasLimit, BigDecimal gasPrice, String symbol) {
        final FastFeePriceEvent event = new FastFeePriceEvent(gasLimit, gasPrice, symbol);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showFastFeePrice(gasLimit, gasPrice, symbol);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    /**
     * Field order matches the showFastFeePrice parameters, and a(f) passes them back in that same
     * order.
     */
    public class FastFeePriceEvent extends b_2 {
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
        public void a(f listener) {
            ((FeeListener) listener).showFastFeePrice(gasLimit, gasPrice, symbol);
        }
    }

    /**
     * Identical in shape to showFastFeePrice; the name string in RegularFeePriceEvent's
     * constructor is what ties this event to showRegularFeePrice.
     */
    @Override
    public void showRegularFeePrice(long gasLimit, BigDecimal gasPrice, String symbol) {
        final RegularFeePriceEvent event = new RegularFeePriceEvent(gasLimit, gasPrice, symbol);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.showRegularFeePrice(gasLimit, gasPrice, symbol);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class RegularFeePriceEvent extends b_2 {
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
        public void a(f listener) {
            ((FeeListener) listener).showRegularFeePrice(gasLimit, gasPrice, symbol);
        }
    }

    /**
     * Applies the regular option's DogeFee on each listener, keeping the same reference in the
     * event for a(f).
     */
    @Override
    public void applyRegularFee(DogeFee fee) {
        final ApplyRegularFeeEvent event = new ApplyRegularFeeEvent(fee);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.applyRegularFee(fee);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class ApplyRegularFeeEvent extends b_2 {
        public final DogeFee fee;

        public ApplyRegularFeeEvent(DogeFee fee) {
            super("applyRegularFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void a(f listener) {
            ((FeeListener) listener).applyRegularFee(fee);
        }
    }

    /**
     * The last of the three apply methods; like applyFastFee and applyRegularFee it stores the
     * DogeFee without copying and forwards it unchanged.
     */
    @Override
    public void applyCustomFee(DogeFee fee) {
        final ApplyCustomFeeEvent event = new ApplyCustomFeeEvent(fee);
        y.a(event)
                .a(y.a_6, event);
        if (z == null || z.isEmpty()) return;
        for (FeeListener listener : z) {
            listener.applyCustomFee(fee);
        }

        y.a(event)
                .b(y.a_6, event);
    }

    public class ApplyCustomFeeEvent extends b_2 {
        public final DogeFee fee;

        public ApplyCustomFeeEvent(DogeFee fee) {
            super("applyCustomFee",
                    OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        /**
         * Repeats applyCustomFee with the stored DogeFee, so a replayed call sees the same object
         * the original listeners received.
         */
        @Override
        public void a(f listener) {
            ((FeeListener) listener).applyCustomFee(fee);
        }
    }
}

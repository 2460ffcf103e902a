/*
 * Forwards every FeeView call to a set of attached views and records each call as an event object.
 * Each override wraps its arguments in a matching inner event class and passes that event to
 * y.a(event).a(y.a_6, event). It then calls the same method with the same arguments on each view
 * in the inherited set z. It finishes with y.a(event).b(y.a_6, event), but only when z held at
 * least one view. Each event keeps its arguments in final fields and can repeat the call later on
 * any FeeView through its a(target) method.
 */
package app.fee.select;

import app.fee.btc.BtcFee;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.math.BigDecimal;
import java.util.Set;

/**
 * event support implementation for interface FeeView
 */
public class FeePresenter extends b.c.a.l.a<FeeView> implements FeeView {

    /**
     * Same three steps as every other override here: wrap option in an ApplyCustomFeeEvent, hand
     * it to y before any view sees it, call applyCustomFee(option) on each view in z, then hand it
     * to y a second time. Nothing here checks option, so any reference, null included, reaches
     * every view and the event unchanged.
     */
    @Override
    public void applyCustomFee(final BtcFee option) {
        final ApplyCustomFeeEvent event = new ApplyCustomFeeEvent(option);
        // Runs even when no view is attached, so the event reaches y whether or not any view
        // receives the call.
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        // With z null or empty, no view is called and the closing call at the end of this block is
        // skipped, so only the first of the two y calls runs for this event.
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.applyCustomFee(option);
            }
            // Runs once per method call, after the loop, not once per view: with two views in z,
            // applyCustomFee runs twice and this line runs once.
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * Captures one applyCustomFee call. The constructor hands the superclass the method name as a
     * string plus the library's OneExecutionStateStrategy class, and keeps the argument in a final
     * field so the call can be repeated.
     */
    public class ApplyCustomFeeEvent extends b.c.a.l.b_2 {
        public final BtcFee option;

        public ApplyCustomFeeEvent(app.fee.btc.BtcFee option) {
            super("applyCustomFee", OneExecutionStateStrategy.class);
            this.option = option;
        }

        /**
         * Repeats the stored call on target, passing the same option reference given at
         * construction. Target must really be a FeeView, or the cast throws ClassCastException.
         */
        @Override public void a(b.c.a.f target) {
            ((FeeView) target).applyCustomFee(option);
        }

    }

    /**
     * Follows the applyCustomFee sequence exactly and differs only in the event type and the view
     * method called.
     */
    @Override
    public void applyFastFee(final BtcFee option) {
        final ApplyFastFeeEvent event = new ApplyFastFeeEvent(option);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.applyFastFee(option);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * Holds the option for a later applyFastFee call through a(target).
     */
    public class ApplyFastFeeEvent extends b.c.a.l.b_2 {
        public final BtcFee option;

        public ApplyFastFeeEvent(app.fee.btc.BtcFee option) {
            super("applyFastFee", OneExecutionStateStrategy.class);
            this.option = option;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).applyFastFee(option);
        }

    }

    /**
     * All three arguments travel together into the event and to each view in the same order. For
     * example, showCustomFeePrice(5, amount, currency) calls every view in z with 5 as
     * satoshiPerByte.
     */
    @Override
    public void showCustomFeePrice(final int satoshiPerByte, final BigDecimal amount, final String currency) {
        final ShowCustomFeePriceEvent event = new ShowCustomFeePriceEvent(satoshiPerByte, amount, currency);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showCustomFeePrice(satoshiPerByte, amount, currency);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * satoshiPerByte is a primitive int stored by value, while amount and currency keep the
     * caller's references.
     */
    public class ShowCustomFeePriceEvent extends b.c.a.l.b_2 {
        public final int satoshiPerByte;
        public final BigDecimal amount;
        public final String currency;

        public ShowCustomFeePriceEvent(int satoshiPerByte, java.math.BigDecimal amount, String currency) {
            super("showCustomFeePrice", OneExecutionStateStrategy.class);
            this.satoshiPerByte = satoshiPerByte;
            this.amount = amount;
            this.currency = currency;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showCustomFeePrice(satoshiPerByte, amount, currency);
        }

    }

    /**
     * Mirrors showCustomFeePrice for the regular fee. Nothing here checks satoshiPerByte, so zero
     * or negative values pass straight through.
     */
    @Override
    public void showRegularFeePrice(final int satoshiPerByte, final BigDecimal amount, final String currency) {
        final ShowRegularFeePriceEvent event = new ShowRegularFeePriceEvent(satoshiPerByte, amount, currency);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showRegularFeePrice(satoshiPerByte, amount, currency);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowRegularFeePriceEvent extends b.c.a.l.b_2 {
        public final int satoshiPerByte;
        public final BigDecimal amount;
        public final String currency;

        public ShowRegularFeePriceEvent(int satoshiPerByte, java.math.BigDecimal amount, String currency) {
            super("showRegularFeePrice", OneExecutionStateStrategy.class);
            this.satoshiPerByte = satoshiPerByte;
            this.amount = amount;
            this.currency = currency;
        }

        /**
         * Arguments are passed again in the same order the constructor stored them.
         */
        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showRegularFeePrice(satoshiPerByte, amount, currency);
        }

    }

    /**
     * Takes no arguments, so the event carries only its name and strategy class. The order of y
     * call, delivery and second y call is the same as in the methods that take arguments.
     */
    @Override
    public void selectRegularFee() {
        final SelectRegularFeeEvent event = new SelectRegularFeeEvent();
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.selectRegularFee();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * An event with no fields; a(target) just calls selectRegularFee on the target.
     */
    public class SelectRegularFeeEvent extends b.c.a.l.b_2 {
        public SelectRegularFeeEvent() { super("selectRegularFee", OneExecutionStateStrategy.class); }

        @Override public void a(b.c.a.f target) { ((FeeView) target).selectRegularFee(); }
    }

    /**
     * Two-argument form of the same sequence: amount and currency reach each view unchanged.
     */
    @Override
    public void showFastTotalFee(final BigDecimal amount, final String currency) {
        final ShowFastTotalFeeEvent event = new ShowFastTotalFeeEvent(amount, currency);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showFastTotalFee(amount, currency);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowFastTotalFeeEvent extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        public final String currency;

        public ShowFastTotalFeeEvent(java.math.BigDecimal amount, String currency) {
            super("showFastTotalFee", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.currency = currency;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showFastTotalFee(amount, currency);
        }

    }

    /**
     * baseAmount and tokenRelativeAmount are both BigDecimal, so swapping them would still
     * compile. The order given here is kept in the event constructor, in each view call and in the
     * event's a(target).
     */
    @Override
    public void showTotalFee(final BigDecimal baseAmount, final BigDecimal tokenRelativeAmount, final String currency) {
        final ShowTotalFeeEvent event = new ShowTotalFeeEvent(baseAmount, tokenRelativeAmount, currency);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showTotalFee(baseAmount, tokenRelativeAmount, currency);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * A single currency string is stored for both amounts.
     */
    public class ShowTotalFeeEvent extends b.c.a.l.b_2 {
        public final BigDecimal baseAmount;
        public final BigDecimal tokenRelativeAmount;
        public final String currency;

        public ShowTotalFeeEvent(java.math.BigDecimal baseAmount, java.math.BigDecimal tokenRelativeAmount, String currency) {
            super("showTotalFee", OneExecutionStateStrategy.class);
            this.baseAmount = baseAmount;
            this.tokenRelativeAmount = tokenRelativeAmount;
            this.currency = currency;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showTotalFee(baseAmount, tokenRelativeAmount, currency);
        }

    }

    /**
     * Regular-fee counterpart of showFastTotalFee, using the same two-argument sequence.
     */
    @Override
    public void showRegularTotalFee(final BigDecimal amount, final String currency) {
        final ShowRegularTotalFeeEvent event = new ShowRegularTotalFeeEvent(amount, currency);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showRegularTotalFee(amount, currency);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowRegularTotalFeeEvent extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        public final String currency;

        public ShowRegularTotalFeeEvent(java.math.BigDecimal amount, String currency) {
            super("showRegularTotalFee", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.currency = currency;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showRegularTotalFee(amount, currency);
        }

    }

    /**
     * Takes no arguments, like selectRegularFee. Its event is still passed to y before delivery,
     * and again after it when z has views.
     */
    @Override
    public void showErrorCustomFee() {
        final ShowErrorCustomFeeEvent event = new ShowErrorCustomFeeEvent();
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showErrorCustomFee();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowErrorCustomFeeEvent extends b.c.a.l.b_2 {
        public ShowErrorCustomFeeEvent() { super("showErrorCustomFee", OneExecutionStateStrategy.class); }

        @Override public void a(b.c.a.f target) { ((FeeView) target).showErrorCustomFee(); }
    }

    /**
     * Same argument-free sequence as selectRegularFee, calling selectFastFee on each view.
     */
    @Override
    public void selectFastFee() {
        final SelectFastFeeEvent event = new SelectFastFeeEvent();
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.selectFastFee();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class SelectFastFeeEvent extends b.c.a.l.b_2 {
        public SelectFastFeeEvent() { super("selectFastFee", OneExecutionStateStrategy.class); }

        @Override public void a(b.c.a.f target) { ((FeeView) target).selectFastFee(); }
    }

    /**
     * option is neither checked nor replaced before it reaches the views and the event.
     */
    @Override
    public void showCustomFeeOption(final BtcFee option) {
        final ShowCustomFeeOptionEvent event = new ShowCustomFeeOptionEvent(option);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showCustomFeeOption(option);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * Stores the option for a later showCustomFeeOption call.
     */
    public class ShowCustomFeeOptionEvent extends b.c.a.l.b_2 {
        public final BtcFee option;

        public ShowCustomFeeOptionEvent(app.fee.btc.BtcFee option) {
            super("showCustomFeeOption", OneExecutionStateStrategy.class);
            this.option = option;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showCustomFeeOption(option);
        }

    }

    /**
     * Same single-option sequence as applyCustomFee and applyFastFee, for the regular fee.
     */
    @Override
    public void applyRegularFee(final BtcFee option) {
        final ApplyRegularFeeEvent event = new ApplyRegularFeeEvent(option);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.applyRegularFee(option);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ApplyRegularFeeEvent extends b.c.a.l.b_2 {
        public final BtcFee option;

        public ApplyRegularFeeEvent(app.fee.btc.BtcFee option) {
            super("applyRegularFee", OneExecutionStateStrategy.class);
            this.option = option;
        }

        @Override public void a(b.c.a.f target) {
            ((FeeView) target).applyRegularFee(option);
        }

    }

    /**
     * Same argument order as showCustomFeePrice and showRegularFeePrice, for the fast fee.
     */
    @Override
    public void showFastFeePrice(final int satoshiPerByte, final BigDecimal amount, final String currency) {
        final ShowFastFeePriceEvent event = new ShowFastFeePriceEvent(satoshiPerByte, amount, currency);
        y.a(event).a(y.a_6, event);
        Set<FeeView> views = z;
        if (views != null && !views.isEmpty()) {
            for (final FeeView view : z) {
                view.showFastFeePrice(satoshiPerByte, amount, currency);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowFastFeePriceEvent extends b.c.a.l.b_2 {
        public final int satoshiPerByte;
        public final BigDecimal amount;
        public final String currency;

        public ShowFastFeePriceEvent(int satoshiPerByte, java.math.BigDecimal amount, String currency) {
            super("showFastFeePrice", OneExecutionStateStrategy.class);
            this.satoshiPerByte = satoshiPerByte;
            this.amount = amount;
            this.currency = currency;
        }

        /**
         * Calls showFastFeePrice on target again with the stored satoshiPerByte, amount and
         * currency. The cast fails for any target that is not a FeeView.
         */
        @Override public void a(b.c.a.f target) {
            ((FeeView) target).showFastFeePrice(satoshiPerByte, amount, currency);
        }

    }

}

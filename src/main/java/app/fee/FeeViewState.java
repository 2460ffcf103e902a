package app.fee;

import app.di2.FeeEventTarget;
import app.di2.event.EventSupportBase;
import app.di2.event.EventDispatcher;
import app.di2.event.FeeEvent;
import app.di2.event.error.ErrorCommandTag;
import app.fee.bch.BchFee;
import java.math.BigDecimal;

/**
 * Fans each FeeView call out to every attached view, wrapping the call in a command object that is
 * reported to the dispatcher first. The views and dispatcher fields come from EventSupportBase.
 * Every method here has the same shape, so a change to one usually belongs in all thirteen.
 */
public class FeeViewState extends EventSupportBase<FeeView> implements FeeView{

    /**
     * Records the arguments of one showFastTotalFee call so dispatch can replay it on another
     * target. As a non-static inner class, each instance holds a reference to this FeeViewState.
     */
    public class ShowFastTotalFeeCommand extends FeeEvent{
        public final java.math.BigDecimal amount;
        public final String feeText;

        public ShowFastTotalFeeCommand(BigDecimal p1, String p2){
            // The name string matches the FeeView method that dispatch replays, so keep the two in
            // step when renaming.
            super("showFastTotalFee", ErrorCommandTag.class);
            this.amount = p1;
            this.feeText = p2;
        }

        /**
         * The target is cast to FeeView, so dispatching to a FeeEventTarget that does not
         * implement FeeView throws ClassCastException.
         */
        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showFastTotalFee( amount,  feeText);
        }
    }

    /**
     * The command is built before any view is called, so the dispatcher sees exactly the arguments
     * the views receive.
     */
    @Override
    public void showFastTotalFee(BigDecimal param0, String param1) {
        ShowFastTotalFeeCommand showFastTotalFee_1  = new ShowFastTotalFeeCommand(param0, param1);
        final EventDispatcher.DispatcherToCall disp1 = dispatcher.forEvent(showFastTotalFee_1);
        // begin runs before the views check, so the dispatcher is handed the command even when no
        // view is attached.
        disp1.begin(dispatcher.tag, showFastTotalFee_1);
        // A null or empty views collection returns here without calling any view.
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showFastTotalFee(param0, param1);
        }
        // end follows the loop, so it marks the point after every attached view has handled the
        // call.
        dispatcher.forEvent(showFastTotalFee_1).end(dispatcher.tag, showFastTotalFee_1);
    }

    /**
     * Holds the custom fee level, price and display text so the call can be replayed.
     */
    public class ShowCustomFeePriceCommand extends FeeEvent{
        public final int priceLevel;
        public final java.math.BigDecimal price;
        public final String feeText;

        public ShowCustomFeePriceCommand(int p1, BigDecimal p2, String p3){
            super("showCustomFeePrice", ErrorCommandTag.class);
            this.priceLevel = p1;
            this.price = p2;
            this.feeText = p3;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showCustomFeePrice( priceLevel,  price,  feeText);
        }
    }

    /**
     * Uses the same begin, forward and end sequence as showFastTotalFee, for the custom fee price.
     */
    @Override
    public void showCustomFeePrice(int param0, BigDecimal param1, String param2) {
        ShowCustomFeePriceCommand showCustomFeePrice_2  = new ShowCustomFeePriceCommand(param0, param1, param2);
        final EventDispatcher.DispatcherToCall disp2 = dispatcher.forEvent(showCustomFeePrice_2);
        disp2.begin(dispatcher.tag, showCustomFeePrice_2);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showCustomFeePrice(param0, param1, param2);
        }
        dispatcher.forEvent(showCustomFeePrice_2).end(dispatcher.tag, showCustomFeePrice_2);
    }

    /**
     * Holds the fast fee level, price and display text so the call can be replayed.
     */
    public class ShowFastFeePriceCommand extends FeeEvent{
        public final int priceLevel;
        public final java.math.BigDecimal price;
        public final String feeText;

        public ShowFastFeePriceCommand(int p1, BigDecimal p2, String p3){
            super("showFastFeePrice", ErrorCommandTag.class);
            this.priceLevel = p1;
            this.price = p2;
            this.feeText = p3;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showFastFeePrice( priceLevel,  price,  feeText);
        }
    }

    /**
     * Uses the same begin, forward and end sequence as showFastTotalFee, for the fast fee price.
     */
    @Override
    public void showFastFeePrice(int param0, BigDecimal param1, String param2) {
        ShowFastFeePriceCommand showFastFeePrice_3  = new ShowFastFeePriceCommand(param0, param1, param2);
        final EventDispatcher.DispatcherToCall disp3 = dispatcher.forEvent(showFastFeePrice_3);
        disp3.begin(dispatcher.tag, showFastFeePrice_3);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showFastFeePrice(param0, param1, param2);
        }
        dispatcher.forEvent(showFastFeePrice_3).end(dispatcher.tag, showFastFeePrice_3);
    }

    /**
     * Carries no arguments, so dispatch only calls showErrorCustomFee on the target.
     */
    public class ShowErrorCustomFeeCommand extends FeeEvent{

        public ShowErrorCustomFeeCommand(){
            super("showErrorCustomFee", ErrorCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showErrorCustomFee();
        }
    }

    /**
     * Uses the same sequence with no arguments; with no views, begin still runs before the early
     * return.
     */
    @Override
    public void showErrorCustomFee() {
        ShowErrorCustomFeeCommand showErrorCustomFee_4  = new ShowErrorCustomFeeCommand();
        final EventDispatcher.DispatcherToCall disp4 = dispatcher.forEvent(showErrorCustomFee_4);
        disp4.begin(dispatcher.tag, showErrorCustomFee_4);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showErrorCustomFee();
        }
        dispatcher.forEvent(showErrorCustomFee_4).end(dispatcher.tag, showErrorCustomFee_4);
    }

    /**
     * Unlike the fast and regular totals, this command carries both the amount and the fee.
     */
    public class ShowTotalFeeCommand extends FeeEvent{
        public final BigDecimal amount;
        public final java.math.BigDecimal fee;
        public final String feeText;

        public ShowTotalFeeCommand(BigDecimal p1, BigDecimal p2, String p3){
            super("showTotalFee", ErrorCommandTag.class);
            this.amount = p1;
            this.fee = p2;
            this.feeText = p3;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showTotalFee( amount,  fee,  feeText);
        }
    }

    /**
     * Forwards amount, fee and text in the same order to every view.
     */
    @Override
    public void showTotalFee(BigDecimal param0, BigDecimal param1, String param2) {
        ShowTotalFeeCommand showTotalFee_5  = new ShowTotalFeeCommand(param0, param1, param2);
        final EventDispatcher.DispatcherToCall disp5 = dispatcher.forEvent(showTotalFee_5);
        disp5.begin(dispatcher.tag, showTotalFee_5);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showTotalFee(param0, param1, param2);
        }
        dispatcher.forEvent(showTotalFee_5).end(dispatcher.tag, showTotalFee_5);
    }

    /**
     * Keeps the BchFee reference as given; the constructor makes no copy.
     */
    public class ApplyCustomFeeCommand extends FeeEvent{
        public final BchFee feeOption;

        public ApplyCustomFeeCommand(BchFee p1){
            super("applyCustomFee", ErrorCommandTag.class);
            this.feeOption = p1;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).applyCustomFee( feeOption);
        }
    }

    /**
     * Every view receives the same BchFee instance, so a change one view makes to it is visible to
     * the rest.
     */
    @Override
    public void applyCustomFee(BchFee param0) {
        ApplyCustomFeeCommand applyCustomFee_6  = new ApplyCustomFeeCommand(param0);
        final EventDispatcher.DispatcherToCall disp6 = dispatcher.forEvent(applyCustomFee_6);
        disp6.begin(dispatcher.tag, applyCustomFee_6);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.applyCustomFee(param0);
        }
        dispatcher.forEvent(applyCustomFee_6).end(dispatcher.tag, applyCustomFee_6);
    }

    /**
     * An argument-free command for selectFastFee.
     */
    public class SelectFastFeeCommand extends FeeEvent{

        public SelectFastFeeCommand(){
            super("selectFastFee", ErrorCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).selectFastFee();
        }
    }

    /**
     * Uses the same sequence as showFastTotalFee, without arguments.
     */
    @Override
    public void selectFastFee() {
        SelectFastFeeCommand selectFastFee_7  = new SelectFastFeeCommand();
        final EventDispatcher.DispatcherToCall disp7 = dispatcher.forEvent(selectFastFee_7);
        disp7.begin(dispatcher.tag, selectFastFee_7);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.selectFastFee();
        }
        dispatcher.forEvent(selectFastFee_7).end(dispatcher.tag, selectFastFee_7);
    }

    /**
     * Holds the regular fee level, price and display text so the call can be replayed.
     */
    public class ShowRegularFeePriceCommand extends FeeEvent{
        public final int priceLevel;
        public final java.math.BigDecimal price;
        public final String feeText;

        public ShowRegularFeePriceCommand(int p1, BigDecimal p2, String p3){
            super("showRegularFeePrice", ErrorCommandTag.class);
            this.priceLevel = p1;
            this.price = p2;
            this.feeText = p3;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showRegularFeePrice( priceLevel,  price,  feeText);
        }
    }

    /**
     * Uses the same begin, forward and end sequence as showFastFeePrice, for the regular fee.
     */
    @Override
    public void showRegularFeePrice(int param0, BigDecimal param1, String param2) {
        ShowRegularFeePriceCommand showRegularFeePrice_8  = new ShowRegularFeePriceCommand(param0, param1, param2);
        final EventDispatcher.DispatcherToCall disp8 = dispatcher.forEvent(showRegularFeePrice_8);
        disp8.begin(dispatcher.tag, showRegularFeePrice_8);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showRegularFeePrice(param0, param1, param2);
        }
        dispatcher.forEvent(showRegularFeePrice_8).end(dispatcher.tag, showRegularFeePrice_8);
    }

    /**
     * Keeps the BchFee reference as given; the constructor makes no copy.
     */
    public class ApplyRegularFeeCommand extends FeeEvent{
        public final BchFee feeOption;

        public ApplyRegularFeeCommand(BchFee p1){
            super("applyRegularFee", ErrorCommandTag.class);
            this.feeOption = p1;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).applyRegularFee( feeOption);
        }
    }

    /**
     * Every view receives the same BchFee instance.
     */
    @Override
    public void applyRegularFee(BchFee param0) {
        ApplyRegularFeeCommand applyRegularFee_9  = new ApplyRegularFeeCommand(param0);
        final EventDispatcher.DispatcherToCall disp9 = dispatcher.forEvent(applyRegularFee_9);
        disp9.begin(dispatcher.tag, applyRegularFee_9);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.applyRegularFee(param0);
        }
        dispatcher.forEvent(applyRegularFee_9).end(dispatcher.tag, applyRegularFee_9);
    }

    /**
     * Keeps the BchFee reference as given for showCustomFeeOption.
     */
    public class ShowCustomFeeOptionCommand extends FeeEvent{
        public final BchFee feeOption;

        public ShowCustomFeeOptionCommand(BchFee p1){
            super("showCustomFeeOption", ErrorCommandTag.class);
            this.feeOption = p1;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showCustomFeeOption( feeOption);
        }
    }

    /**
     * Every view receives the same BchFee instance.
     */
    @Override
    public void showCustomFeeOption(BchFee param0) {
        ShowCustomFeeOptionCommand showCustomFeeOption_10  = new ShowCustomFeeOptionCommand(param0);
        final EventDispatcher.DispatcherToCall disp10 = dispatcher.forEvent(showCustomFeeOption_10);
        disp10.begin(dispatcher.tag, showCustomFeeOption_10);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showCustomFeeOption(param0);
        }
        dispatcher.forEvent(showCustomFeeOption_10).end(dispatcher.tag, showCustomFeeOption_10);
    }

    /**
     * Keeps the BchFee reference as given; the constructor makes no copy.
     */
    public class ApplyFastFeeCommand extends FeeEvent{
        public final BchFee feeOption;

        public ApplyFastFeeCommand(BchFee p1){
            super("applyFastFee", ErrorCommandTag.class);
            this.feeOption = p1;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).applyFastFee( feeOption);
        }
    }

    /**
     * Every view receives the same BchFee instance.
     */
    @Override
    public void applyFastFee(BchFee param0) {
        ApplyFastFeeCommand applyFastFee_11  = new ApplyFastFeeCommand(param0);
        final EventDispatcher.DispatcherToCall disp11 = dispatcher.forEvent(applyFastFee_11);
        disp11.begin(dispatcher.tag, applyFastFee_11);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.applyFastFee(param0);
        }
        dispatcher.forEvent(applyFastFee_11).end(dispatcher.tag, applyFastFee_11);
    }

    /**
     * Like ShowFastTotalFeeCommand, this carries only an amount and display text, with no separate
     * fee.
     */
    public class ShowRegularTotalFeeCommand extends FeeEvent{
        public final java.math.BigDecimal amount;
        public final String feeText;

        public ShowRegularTotalFeeCommand(BigDecimal p1, String p2){
            super("showRegularTotalFee", ErrorCommandTag.class);
            this.amount = p1;
            this.feeText = p2;
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).showRegularTotalFee( amount,  feeText);
        }
    }

    /**
     * Uses the same begin, forward and end sequence as showFastTotalFee, for the regular total.
     */
    @Override
    public void showRegularTotalFee(BigDecimal param0, String param1) {
        ShowRegularTotalFeeCommand showRegularTotalFee_12  = new ShowRegularTotalFeeCommand(param0, param1);
        final EventDispatcher.DispatcherToCall disp12 = dispatcher.forEvent(showRegularTotalFee_12);
        disp12.begin(dispatcher.tag, showRegularTotalFee_12);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.showRegularTotalFee(param0, param1);
        }
        dispatcher.forEvent(showRegularTotalFee_12).end(dispatcher.tag, showRegularTotalFee_12);
    }

    /**
     * An argument-free command for selectRegularFee.
     */
    public class SelectRegularFeeCommand extends FeeEvent{

        public SelectRegularFeeCommand(){
            super("selectRegularFee", ErrorCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget  target){
             ((FeeView)target).selectRegularFee();
        }
    }

    /**
     * Uses the same sequence as selectFastFee.
     */
    @Override
    public void selectRegularFee() {
        SelectRegularFeeCommand selectRegularFee_13  = new SelectRegularFeeCommand();
        final EventDispatcher.DispatcherToCall disp13 = dispatcher.forEvent(selectRegularFee_13);
        disp13.begin(dispatcher.tag, selectRegularFee_13);
        if(views == null || views.isEmpty()) return;
        for(FeeView target: views){
            target.selectRegularFee();
        }
        dispatcher.forEvent(selectRegularFee_13).end(dispatcher.tag, selectRegularFee_13);
    }
}

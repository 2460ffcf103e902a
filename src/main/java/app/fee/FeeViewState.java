/*
 * Presenter calls on FeeView land here first. Each one is wrapped in a matching command object,
 * queued through mViewCommands, forwarded to every attached view, then passed to afterApply. Every
 * command uses OneExecutionStateStrategy, which in Moxy keeps a command queued from beforeApply
 * until afterApply removes it. A call made while no view is attached therefore stays queued, and
 * the command's apply replays it on a view that attaches later. Each command keeps the call's
 * arguments in final public fields for that replay.
 */
package app.fee;

import app.fee.bch.BchFee;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.math.BigDecimal;

/**
 * Fans each FeeView call out to every attached view, wrapping the call in a command object that is
 * recorded in mViewCommands first. The mViewCommands and mViews fields come from MvpViewState.
 * Every method here has the same shape, so a change to one usually belongs in all thirteen.
 */
public class FeeViewState extends MvpViewState<FeeView> implements FeeView{

    /**
     * Records the arguments of one showFastTotalFee call so apply can replay it on another
     * target. As a non-static inner class, each instance holds a reference to this FeeViewState.
     */
    public class ShowFastTotalFeeCommand extends ViewCommand<FeeView>{
        /**
         * BigDecimal is immutable, so the amount held here cannot change between the call and a
         * later replay.
         */
        public final java.math.BigDecimal amount;
        public final String feeText;

        /**
         * Arguments are stored as given: a null amount or text is neither checked nor replaced,
         * and it reaches the view unchanged on replay.
         */
        public ShowFastTotalFeeCommand(BigDecimal p1, String p2){
            // The name string matches the FeeView method that apply replays, so keep the two in
            // step when renaming.
            super("showFastTotalFee", OneExecutionStateStrategy.class);
            this.amount = p1;
            this.feeText = p2;
        }

        /**
         * The target is a FeeView already, so the cast to FeeView always holds.
         */
        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showFastTotalFee( amount,  feeText);
        }
    }

    /**
     * The command is built before any view is called, so mViewCommands sees exactly the arguments
     * the views receive.
     */
    @Override
    public void showFastTotalFee(BigDecimal param0, String param1) {
        ShowFastTotalFeeCommand showFastTotalFee_1  = new ShowFastTotalFeeCommand(param0, param1);
        // beforeApply runs before the views check, so the command is recorded even when no
        // view is attached.
        mViewCommands.beforeApply(showFastTotalFee_1);
        // Returning here skips afterApply, so under OneExecutionStateStrategy the command stays
        // queued until a view attaches and receives it.
        if(mViews == null || mViews.isEmpty()) return;
        // If a view throws, the loop stops, later views miss the call and afterApply is never
        // reached, so the command stays queued.
        for(FeeView target: mViews){
            target.showFastTotalFee(param0, param1);
        }
        // afterApply follows the loop, marking the point after every attached view has handled the
        // call.
        mViewCommands.afterApply(showFastTotalFee_1);
    }

    /**
     * Holds the price level as a primitive int next to the price and its text; the int cannot be
     * null, while price and feeText can.
     */
    public class ShowCustomFeePriceCommand extends ViewCommand<FeeView>{
        public final int priceLevel;
        public final java.math.BigDecimal price;
        public final String feeText;

        public ShowCustomFeePriceCommand(int p1, BigDecimal p2, String p3){
            super("showCustomFeePrice", OneExecutionStateStrategy.class);
            this.priceLevel = p1;
            this.price = p2;
            this.feeText = p3;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showCustomFeePrice( priceLevel,  price,  feeText);
        }
    }

    /**
     * Same beforeApply, forward and afterApply steps as showFastTotalFee, for the custom fee price.
     */
    @Override
    public void showCustomFeePrice(int param0, BigDecimal param1, String param2) {
        ShowCustomFeePriceCommand showCustomFeePrice_2  = new ShowCustomFeePriceCommand(param0, param1, param2);
        mViewCommands.beforeApply(showCustomFeePrice_2);
        // An empty view set is handled like a null one: nothing is forwarded and the command is
        // left in the queue.
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showCustomFeePrice(param0, param1, param2);
        }
        mViewCommands.afterApply(showCustomFeePrice_2);
    }

    /**
     * Same fields as ShowCustomFeePriceCommand, but it replays showFastFeePrice, so the name
     * passed to super must match that method.
     */
    public class ShowFastFeePriceCommand extends ViewCommand<FeeView>{
        public final int priceLevel;
        public final java.math.BigDecimal price;
        public final String feeText;

        public ShowFastFeePriceCommand(int p1, BigDecimal p2, String p3){
            super("showFastFeePrice", OneExecutionStateStrategy.class);
            this.priceLevel = p1;
            this.price = p2;
            this.feeText = p3;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showFastFeePrice( priceLevel,  price,  feeText);
        }
    }

    /**
     * Same beforeApply, forward and afterApply steps as showFastTotalFee, for the fast fee price.
     */
    @Override
    public void showFastFeePrice(int param0, BigDecimal param1, String param2) {
        ShowFastFeePriceCommand showFastFeePrice_3  = new ShowFastFeePriceCommand(param0, param1, param2);
        // The command joins the queue before the view check, so a fast price sent while no view is
        // attached is shown once a view attaches.
        mViewCommands.beforeApply(showFastFeePrice_3);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showFastFeePrice(param0, param1, param2);
        }
        mViewCommands.afterApply(showFastFeePrice_3);
    }

    /**
     * Carries no arguments, so apply only calls showErrorCustomFee on the target.
     */
    public class ShowErrorCustomFeeCommand extends ViewCommand<FeeView>{

        /**
         * The name passed to super is the only state this command carries.
         */
        public ShowErrorCustomFeeCommand(){
            super("showErrorCustomFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showErrorCustomFee();
        }
    }

    /**
     * Same sequence with no arguments; with no views, beforeApply still runs before the early
     * return.
     */
    @Override
    public void showErrorCustomFee() {
        // Each call builds its own command object, so two errors raised with no view attached
        // leave two separate entries to replay.
        ShowErrorCustomFeeCommand showErrorCustomFee_4  = new ShowErrorCustomFeeCommand();
        mViewCommands.beforeApply(showErrorCustomFee_4);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showErrorCustomFee();
        }
        mViewCommands.afterApply(showErrorCustomFee_4);
    }

    /**
     * The only command that holds two BigDecimal values, amount and fee, kept in the order
     * showTotalFee takes them.
     */
    public class ShowTotalFeeCommand extends ViewCommand<FeeView>{
        public final BigDecimal amount;
        public final java.math.BigDecimal fee;
        public final String feeText;

        /**
         * Both BigDecimal parameters have the same type, so swapping p1 and p2 here would still
         * compile but would show the fee as the amount.
         */
        public ShowTotalFeeCommand(BigDecimal p1, BigDecimal p2, String p3){
            super("showTotalFee", OneExecutionStateStrategy.class);
            this.amount = p1;
            this.fee = p2;
            this.feeText = p3;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showTotalFee( amount,  fee,  feeText);
        }
    }

    @Override
    public void showTotalFee(BigDecimal param0, BigDecimal param1, String param2) {
        // param0 is the amount and param1 the fee, matching the field order in
        // ShowTotalFeeCommand.
        ShowTotalFeeCommand showTotalFee_5  = new ShowTotalFeeCommand(param0, param1, param2);
        mViewCommands.beforeApply(showTotalFee_5);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showTotalFee(param0, param1, param2);
        }
        // Dequeuing only after the loop means the total stays queued if any view throws partway
        // through.
        mViewCommands.afterApply(showTotalFee_5);
    }

    /**
     * Stores the BchFee reference passed in, not a copy, so if that object is changed before a
     * queued replay, apply passes the changed object.
     */
    public class ApplyCustomFeeCommand extends ViewCommand<FeeView>{
        public final BchFee feeOption;

        public ApplyCustomFeeCommand(BchFee p1){
            super("applyCustomFee", OneExecutionStateStrategy.class);
            this.feeOption = p1;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).applyCustomFee( feeOption);
        }
    }

    @Override
    public void applyCustomFee(BchFee param0) {
        // A null option is queued and forwarded as is; no check happens at this layer.
        ApplyCustomFeeCommand applyCustomFee_6  = new ApplyCustomFeeCommand(param0);
        mViewCommands.beforeApply(applyCustomFee_6);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.applyCustomFee(param0);
        }
        mViewCommands.afterApply(applyCustomFee_6);
    }

    /**
     * Carries no data; apply only tells the target to select the fast fee.
     */
    public class SelectFastFeeCommand extends ViewCommand<FeeView>{

        public SelectFastFeeCommand(){
            super("selectFastFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).selectFastFee();
        }
    }

    @Override
    public void selectFastFee() {
        // With no view attached, this selection stays queued, so a view that attaches later still
        // ends up with the fast fee selected.
        SelectFastFeeCommand selectFastFee_7  = new SelectFastFeeCommand();
        mViewCommands.beforeApply(selectFastFee_7);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.selectFastFee();
        }
        mViewCommands.afterApply(selectFastFee_7);
    }

    /**
     * Mirrors ShowFastFeePriceCommand field for field; only the name string and the replayed
     * method differ.
     */
    public class ShowRegularFeePriceCommand extends ViewCommand<FeeView>{
        public final int priceLevel;
        public final java.math.BigDecimal price;
        public final String feeText;

        public ShowRegularFeePriceCommand(int p1, BigDecimal p2, String p3){
            super("showRegularFeePrice", OneExecutionStateStrategy.class);
            this.priceLevel = p1;
            this.price = p2;
            this.feeText = p3;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showRegularFeePrice( priceLevel,  price,  feeText);
        }
    }

    /**
     * Same beforeApply, forward and afterApply steps as showFastFeePrice, for the regular fee.
     */
    @Override
    public void showRegularFeePrice(int param0, BigDecimal param1, String param2) {
        ShowRegularFeePriceCommand showRegularFeePrice_8  = new ShowRegularFeePriceCommand(param0, param1, param2);
        mViewCommands.beforeApply(showRegularFeePrice_8);
        // The same null-or-empty check as the other methods; the regular price then waits in the
        // queue for the next view.
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showRegularFeePrice(param0, param1, param2);
        }
        mViewCommands.afterApply(showRegularFeePrice_8);
    }

    /**
     * Same shape as ApplyCustomFeeCommand, replaying applyRegularFee with the stored option.
     */
    public class ApplyRegularFeeCommand extends ViewCommand<FeeView>{
        public final BchFee feeOption;

        public ApplyRegularFeeCommand(BchFee p1){
            super("applyRegularFee", OneExecutionStateStrategy.class);
            this.feeOption = p1;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).applyRegularFee( feeOption);
        }
    }

    @Override
    public void applyRegularFee(BchFee param0) {
        // The option reference goes into the command before any view sees it, so a replay passes
        // the same object the attached views received.
        ApplyRegularFeeCommand applyRegularFee_9  = new ApplyRegularFeeCommand(param0);
        mViewCommands.beforeApply(applyRegularFee_9);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.applyRegularFee(param0);
        }
        mViewCommands.afterApply(applyRegularFee_9);
    }

    /**
     * Holds the option that showCustomFeeOption displays for the custom fee, replayed on a view
     * that attaches later.
     */
    public class ShowCustomFeeOptionCommand extends ViewCommand<FeeView>{
        public final BchFee feeOption;

        public ShowCustomFeeOptionCommand(BchFee p1){
            super("showCustomFeeOption", OneExecutionStateStrategy.class);
            this.feeOption = p1;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showCustomFeeOption( feeOption);
        }
    }

    @Override
    public void showCustomFeeOption(BchFee param0) {
        ShowCustomFeeOptionCommand showCustomFeeOption_10  = new ShowCustomFeeOptionCommand(param0);
        mViewCommands.beforeApply(showCustomFeeOption_10);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showCustomFeeOption(param0);
        }
        mViewCommands.afterApply(showCustomFeeOption_10);
    }

    /**
     * Same shape as ApplyRegularFeeCommand, replaying applyFastFee with the stored option.
     */
    public class ApplyFastFeeCommand extends ViewCommand<FeeView>{
        public final BchFee feeOption;

        public ApplyFastFeeCommand(BchFee p1){
            super("applyFastFee", OneExecutionStateStrategy.class);
            this.feeOption = p1;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).applyFastFee( feeOption);
        }
    }

    @Override
    public void applyFastFee(BchFee param0) {
        ApplyFastFeeCommand applyFastFee_11  = new ApplyFastFeeCommand(param0);
        mViewCommands.beforeApply(applyFastFee_11);
        if(mViews == null || mViews.isEmpty()) return;
        // Every attached view gets the same option reference; nothing here copies it per view.
        for(FeeView target: mViews){
            target.applyFastFee(param0);
        }
        mViewCommands.afterApply(applyFastFee_11);
    }

    /**
     * Mirrors ShowFastTotalFeeCommand: amount and feeText are replayed through showRegularTotalFee
     * instead.
     */
    public class ShowRegularTotalFeeCommand extends ViewCommand<FeeView>{
        public final java.math.BigDecimal amount;
        public final String feeText;

        public ShowRegularTotalFeeCommand(BigDecimal p1, String p2){
            super("showRegularTotalFee", OneExecutionStateStrategy.class);
            this.amount = p1;
            this.feeText = p2;
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).showRegularTotalFee( amount,  feeText);
        }
    }

    /**
     * Same beforeApply, forward and afterApply steps as showFastTotalFee, for the regular total.
     */
    @Override
    public void showRegularTotalFee(BigDecimal param0, String param1) {
        // Built from the two arguments before anything else runs, so the queued command and the
        // forwarded call always carry the same values.
        ShowRegularTotalFeeCommand showRegularTotalFee_12  = new ShowRegularTotalFeeCommand(param0, param1);
        mViewCommands.beforeApply(showRegularTotalFee_12);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.showRegularTotalFee(param0, param1);
        }
        mViewCommands.afterApply(showRegularTotalFee_12);
    }

    /**
     * Counterpart of SelectFastFeeCommand, also with no data, replaying selectRegularFee.
     */
    public class SelectRegularFeeCommand extends ViewCommand<FeeView>{

        public SelectRegularFeeCommand(){
            super("selectRegularFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FeeView  target){
             ((FeeView)target).selectRegularFee();
        }
    }

    @Override
    public void selectRegularFee() {
        // If selectFastFee and selectRegularFee are both called with no view attached, both
        // commands stay queued and a later view receives them in the order the queue holds them.
        SelectRegularFeeCommand selectRegularFee_13  = new SelectRegularFeeCommand();
        mViewCommands.beforeApply(selectRegularFee_13);
        if(mViews == null || mViews.isEmpty()) return;
        for(FeeView target: mViews){
            target.selectRegularFee();
        }
        // Reached only after every attached view has run selectRegularFee without throwing.
        mViewCommands.afterApply(selectRegularFee_13);
    }
}

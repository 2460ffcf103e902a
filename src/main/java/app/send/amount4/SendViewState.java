/*
 * Implements SendView as a Moxy view state, so the presenter can call it whether or not a screen
 * is attached. Each method wraps its arguments in a command, lets the command queue record it
 * through beforeApply, calls the same method on every attached view, and calls afterApply only
 * when at least one view was reached. Commands built with OneExecutionStateStrategy leave the
 * queue once delivered. Commands built with AddToEndStrategy stay in the queue and are replayed in
 * call order to any view that attaches later. Replay goes through each command's apply, which
 * repeats the original call with the stored arguments.
 */
package app.send.amount4;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

import app.fee.bnb.BnbFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.BnbWallet;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Each call is stored as a command through its strategy, then forwarded to every attached view.
public class SendViewState extends MvpViewState<SendView>implements SendView {


    /**
     * OneExecutionStateStrategy makes this error one-shot: it is delivered once and not replayed
     * when the screen is re-created. If no view is attached, it waits in the queue until one
     * attaches.
     */
    public class ShowErrorEmptyAddressCommand extends ViewCommand<SendView> {

        public ShowErrorEmptyAddressCommand(){
            // The string is the command's tag, matching the method name. The strategy class
            // decides how long the queue keeps the command.
            super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorEmptyAddress();
        }
    }
    @Override
    public void showErrorEmptyAddress() {
        ShowErrorEmptyAddressCommand command = new ShowErrorEmptyAddressCommand();
        // beforeApply runs first so the strategy records the command even when no view is
        // attached. In that case this record is the only way the call reaches a screen later.
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        // With a null or empty view set, both the loop and afterApply are skipped, so a one-shot
        // command stays queued instead of being lost.
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorEmptyAddress();
            }
            // For a one-shot strategy, afterApply removes the command, so a view attaching later
            // does not see this error again.
            this.mViewCommands.afterApply(command);
        }
    }


 /**
  * Holds the wallet object as passed. A call made while no view is attached is still delivered
  * later, but once delivered it is dropped, so a re-created screen needs a fresh call to show the
  * balance.
  */
 public class ShowTotalBalanceCommand extends ViewCommand<SendView> {

        public final BnbWallet balance;


        public ShowTotalBalanceCommand(BnbWallet balance){
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showTotalBalance(this.balance);
        }
    }

    @Override
    public void showTotalBalance(BnbWallet balance) {
        ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(balance);
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        // Only the emptiness test uses the local copy; the loop reads mViews again.
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showTotalBalance(balance);
            }

            this.mViewCommands.afterApply(command);
        }

    }


 /**
  * One-shot like the other input errors: shown to the current view, then removed from the queue.
  */
 public class ShowErrorNotEnoughMoneyCommand extends ViewCommand<SendView> {

        public ShowErrorNotEnoughMoneyCommand(){
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorNotEnoughMoney();
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand command = new ShowErrorNotEnoughMoneyCommand();
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorNotEnoughMoney();
            }

            mViewCommands.afterApply(command);
        }


    }


   /**
    * AddToEndStrategy keeps every hint call. A newly attached view gets them all in call order and
    * ends on the latest: hints A then B replay as A, then B.
    */
   public class ShowAddressHintCommand extends ViewCommand<SendView> {

        public final String hint;


        public ShowAddressHintCommand(String hint){
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;


        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showAddressHint(this.hint);
        }
    }

    @Override
    public void showAddressHint (String hint){
        ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showAddressHint(hint);
            }

            // afterApply does not remove AddToEnd commands, so each call adds one more queue entry
            // for later replay.
            this.mViewCommands.afterApply(command);
        }

    }


 /**
  * AddToEnd as well, so a re-attached view gets every address set so far, replayed in order, and
  * the last one applied is what remains.
  */
 public class ShowAddressCommand extends ViewCommand<SendView> {

        public final String address;


        public ShowAddressCommand(String address){
            super("showAddress", AddToEndStrategy.class);
            this.address = address;


        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showAddress(this.address);
        }
    }

    @Override
    public void showAddress (String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        // The address is recorded even with no view attached, so it reaches whichever screen
        // attaches next.
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showAddress(address);
            }
            mViewCommands.afterApply(command);
        }

    }


    /**
     * Kept in the queue like ShowClipboardMessageCommand. Replay runs the show and hide calls in
     * their original order, so the later call is applied last.
     */
    public class HideClipboardMessageCommand extends ViewCommand<SendView> {

        public HideClipboardMessageCommand(){
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).hideClipboardMessage();
        }
    }

    @Override
    public void hideClipboardMessage(){
        HideClipboardMessageCommand command = new HideClipboardMessageCommand();
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.hideClipboardMessage();
            }
            mViewCommands.afterApply(command);
        }

    }


  /**
   * One-shot: the empty-value error goes to the current view and is then dropped.
   */
  public class ShowErrorEmptyValueCommand extends ViewCommand<SendView> {

        public ShowErrorEmptyValueCommand(){
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorEmptyValue();
        }
    }

    @Override
    public void showErrorEmptyValue() {
        ShowErrorEmptyValueCommand command = new  ShowErrorEmptyValueCommand();
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorEmptyValue();
            }
            this.mViewCommands.afterApply(command);
        }

    }


/**
 * The field names differ from the interface's parameter names. rounded carries the boolean
 * argument (isErrorBalance in SendView) and unit carries the FieldValueInfo; the argument
 * positions match.
 */
public class ShowFiatValueCommand extends ViewCommand<SendView> {

        public final boolean rounded;
        public final BigDecimal amount;
        public final FieldValueInfo unit;

        public ShowFiatValueCommand(BigDecimal amount, boolean rounded, FieldValueInfo unit){
            // One-shot, so the fiat amount is not restored after re-creation unless the presenter
            // calls again.
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.rounded = rounded;
            this.unit = unit;
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showFiatValue(this.amount, this.rounded, this.unit);
        }
    }
    @Override
    public void showFiatValue(BigDecimal amount, boolean rounded, FieldValueInfo unit) {
        ShowFiatValueCommand command = new ShowFiatValueCommand(amount, rounded, unit);
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showFiatValue(amount, rounded, unit);
            }

            mViewCommands.afterApply(command);
        }

    }


  /**
   * AddToEnd. Every show call stays queued together with any hide calls, so the queue grows with
   * each toggle.
   */
  public class ShowClipboardMessageCommand extends ViewCommand<SendView> {

        public ShowClipboardMessageCommand(){
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showClipboardMessage();
        }
    }

    @Override
    public void showClipboardMessage() {
        ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showClipboardMessage();
            }
            this.mViewCommands.afterApply(command);
        }

    }


    /**
     * Because this uses AddToEnd, the paste request itself is replayed. Each view that attaches
     * later repeats every paste requested so far, in order.
     */
    public class PasteAddressFromClipboardCommand extends ViewCommand<SendView> {

        public PasteAddressFromClipboardCommand(){
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).pasteAddressFromClipboard();
        }
    }

    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressFromClipboardCommand command = new PasteAddressFromClipboardCommand();
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.pasteAddressFromClipboard();
            }
            this.mViewCommands.afterApply(command);
        }

    }


 /**
  * Stores the presenter's retry callback unchanged, under the field name onError, until delivery.
  */
 public class ShowNetworkErrorCommand extends ViewCommand<SendView> {

     public final Function0<Unit> onError;

        public ShowNetworkErrorCommand(Function0<Unit> onError){
            // One-shot, so the network error prompt is not shown again after a re-attach, and its
            // callback is released from the queue once delivered.
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.onError = onError;
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showNetworkError(this.onError);
        }
    }

    @Override
    public void showNetworkError(Function0<Unit> onTryAgain) {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(onTryAgain);
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showNetworkError(onTryAgain);
            }

            mViewCommands.afterApply(command);
        }

    }


  /**
   * fromCurrency and toCurrency hold the interface's from and fiat arguments in order. AddToEnd
   * keeps them for every view that attaches later.
   */
  public class ShowCurrencyNamesCommand extends ViewCommand<SendView> {

        public final String fromCurrency;
        public final String toCurrency;

        public ShowCurrencyNamesCommand(String fromCurrency, String toCurrency){
            super("showCurrencyNames", AddToEndStrategy.class);
            this.fromCurrency = fromCurrency;
            this.toCurrency = toCurrency;
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showCurrencyNames(this.fromCurrency, this.toCurrency);
        }
    }

    @Override
    public void showCurrencyNames(String fromCurrency, String toCurrency) {
        ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(fromCurrency, toCurrency);
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showCurrencyNames(fromCurrency, toCurrency);
            }

            mViewCommands.afterApply(command);
        }

    }

    /**
     * AddToEnd preserves call order on replay. For example, a loading call followed by initFee or
     * showErrorFee replays as loading first, then the result.
     */
    public class ShowLoadingFeeCommand extends ViewCommand<SendView> {

        public ShowLoadingFeeCommand(){
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showLoadingFee();
        }
    }

    @Override
    public void showLoadingFee() {
        ShowLoadingFeeCommand command = new ShowLoadingFeeCommand();
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showLoadingFee();
            }
            this.mViewCommands.afterApply(command);
        }

    }

/**
 * One-shot, matching ShowErrorNotEnoughMoneyCommand: shown once per call and dropped after
 * delivery.
 */
public class ShowErrorNotEnoughMoneyForFeeCommand extends ViewCommand<SendView> {

        public ShowErrorNotEnoughMoneyForFeeCommand(){
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorNotEnoughMoneyForFee();
        }
    }

    @Override
    public void showErrorNotEnoughMoneyForFee() {

        ShowErrorNotEnoughMoneyForFeeCommand command = new ShowErrorNotEnoughMoneyForFeeCommand();
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorNotEnoughMoneyForFee();
            }

            mViewCommands.afterApply(command);
        }

    }



 /**
  * One-shot: the sync-in-progress error reaches the current view, or waits for the next one, and
  * is then discarded.
  */
 public class ShowErrorWalletSyncInProgressCommand extends ViewCommand<SendView> {

        public ShowErrorWalletSyncInProgressCommand(){
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorWalletSyncInProgress();
        }
    }

    @Override
    public void showErrorWalletSyncInProgress() {
        ShowErrorWalletSyncInProgressCommand command = new ShowErrorWalletSyncInProgressCommand();
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorWalletSyncInProgress();
            }

            mViewCommands.afterApply(command);
        }

    }

   /**
    * The fields mirror showCryptoValue's two arguments. Like the fiat value, this command is
    * one-shot and is not restored on re-attach.
    */
   public class ShowCryptoValueCommand extends ViewCommand<SendView> {

        public final BigDecimal amount;
        public final FieldValueInfo unit;

        public ShowCryptoValueCommand(BigDecimal amount, FieldValueInfo unit){
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.unit = unit;
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showCryptoValue(this.amount, this.unit);
        }
    }

    @Override
    public void showCryptoValue(BigDecimal amount, FieldValueInfo unit) {
        ShowCryptoValueCommand command = new ShowCryptoValueCommand(amount, unit);
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showCryptoValue(amount, unit);
            }
            this.mViewCommands.afterApply(command);
        }

    }


 /**
  * Unlike the other error commands here, this one uses AddToEndStrategy, so a fee error is
  * replayed to any view attached later, after earlier queued fee commands.
  */
 public class ShowErrorFeeCommand extends ViewCommand<SendView> {

        public ShowErrorFeeCommand(){
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorFee();
        }
    }

    @Override
    public void showErrorFee() {
        ShowErrorFeeCommand command = new ShowErrorFeeCommand();
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorFee();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * label holds the from argument and currency holds the selected wallet, in interface order.
     * All five values are kept until a view receives them.
     */
    public class ShowConfirmViewCommand extends ViewCommand<SendView> {

       public final BigDecimal amount;
       public final String recipient;
        public final  String label;
        public final BnbWallet currency;
        public final BigDecimal fee;

        public ShowConfirmViewCommand(BigDecimal amount, String recipient, String label, BnbWallet currency, BigDecimal fee){
            // One-shot: the confirmation step opens once and is not reopened when the screen is
            // re-created. If no view is attached, it opens on the next view.
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.recipient = recipient;
            this.label = label;
            this.currency = currency;
            this.fee = fee;

        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showConfirmView(this.amount, this.recipient, this.label, this.currency, this.fee);
        }
    }

    @Override
    public void showConfirmView(BigDecimal amount, String recipient, String label, BnbWallet currency, BigDecimal fee) {

        ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount, recipient, label, currency, fee);
        mViewCommands.beforeApply(command);
        Set<SendView> viewSet = mViews;
        if (viewSet != null && !viewSet.isEmpty()) {
            Iterator iterator = mViews.iterator();

            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showConfirmView(amount, recipient, label, currency, fee);
            }

            mViewCommands.afterApply(command);
        }

    }

   /**
    * One-shot: the invalid-address error is delivered once and then removed from the queue.
    */
   public class ShowErrorInvalidAddressCommand extends ViewCommand<SendView> {

        public ShowErrorInvalidAddressCommand(){
            super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).showErrorInvalidAddress();
        }
    }

    @Override
    public void showErrorInvalidAddress() {
        ShowErrorInvalidAddressCommand command = new ShowErrorInvalidAddressCommand();
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.showErrorInvalidAddress();
            }
            this.mViewCommands.afterApply(command);
        }

    }


/**
 * AddToEnd: every fee passed here is replayed in call order to a later view, so that view is
 * initialised last with the most recent fee.
 */
public class InitFeeCommand extends ViewCommand<SendView> {

        public final BnbFee fee;

        public InitFeeCommand(BnbFee fee){
            super("initFee", AddToEndStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(SendView viewInstance) {
            ((SendView)viewInstance).initFee(this.fee);
        }
    }

    @Override
    public void initFee(BnbFee fee) {
        InitFeeCommand command = new InitFeeCommand(fee);
        this.mViewCommands.beforeApply(command);
        Set<SendView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                SendView view = (SendView) iterator.next();
                view.initFee(fee);
            }
            // Skipped when no view is attached. Since afterApply leaves AddToEnd commands in
            // place, replay is unaffected either way.
            this.mViewCommands.afterApply(command);
        }

    }
}

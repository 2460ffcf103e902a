/*
 * Implements FeeView by turning each call into a command object and delivering it. Every method
 * builds the matching inner command from its arguments and passes it to beforeApply on the object
 * held in y. Then, only if the set in z is non-null and non-empty, it calls the same FeeView
 * method with the same arguments on each view in z and passes the command to afterApply. Each
 * command stores its arguments in final fields, gives super a tag equal to its method name plus a
 * strategy class, and replays the call in a. With no views in z, beforeApply is the only step that
 * sees the call.
 */
package app.fee.view;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;
import app.send.model.FieldValueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stores the commands sent to {@link FeeView} according to their strategies
 * and forwards them to every attached view.
 */
public class FeeViewState extends b.c.a.l.a<FeeView> implements FeeView {
   /**
    * Every FeeView method in this class follows this exact sequence. A new command is built on
    * each call, so two calls make two distinct objects. beforeApply runs before the view check, so
    * it sees the command even when no view is held.
    */
   @Override
   public void showErrorEmptyAddress() {
      ShowErrorEmptyAddressCommand command = new ShowErrorEmptyAddressCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      // The null check comes first so an unset z cannot throw from isEmpty. With zero views the
      // loop and afterApply are both skipped.
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            // Views get the direct method call here rather than command.a, so the command's replay
            // method is not used on this path.
            iterator.next().showErrorEmptyAddress();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         // afterApply receives the same instance that beforeApply got, and only after every view
         // in z has returned; an exception thrown by a view would skip it.
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorMinimumAmount() {
      // No arguments, so the command carries only its tag and strategy.
      ShowErrorMinimumAmountCommand command = new ShowErrorMinimumAmountCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorMinimumAmount();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showFee(BigDecimal fee, BigDecimal maxFee, boolean isFiat) {
      // fee, maxFee and isFiat are neither checked nor compared here; a call such as fee 0.0002
      // with maxFee 0.0001 is recorded and forwarded exactly as given.
      ShowFeeCommand command = new ShowFeeCommand(fee, maxFee, isFiat);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showFee(fee, maxFee, isFiat);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void initFee(List<BtcFee> feeItems) {
      // The command keeps the caller's list reference rather than a copy, so later changes to that
      // list show up if the command's a method runs afterwards. A null list is forwarded as null.
      InitFeeCommand command = new InitFeeCommand(feeItems);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().initFee(feeItems);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showTotalBalance(BtcWallet wallet) {
      // The wallet is passed through whole, and the command stores it in a field named balance.
      ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(wallet);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showTotalBalance(wallet);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorNotEnoughMoney() {
      // Separate from showErrorNotEnoughMoneyForFee below; the two have distinct command classes
      // and tag strings, so callers choose between them.
      ShowErrorNotEnoughMoneyCommand command = new ShowErrorNotEnoughMoneyCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorNotEnoughMoney();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showAddressHint(String addressHint) {
      // The hint string, like the address in showAddress below, passes through without trimming,
      // validation or null checks.
      ShowAddressHintCommand command = new ShowAddressHintCommand(addressHint);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showAddressHint(addressHint);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showAddress(String address) {
      ShowAddressCommand command = new ShowAddressCommand(address);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showAddress(address);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void hideClipboardMessage() {
      // Counterpart of showClipboardMessage; nothing here tracks whether a message is currently
      // shown, so calling this twice sends two commands.
      HideClipboardMessageCommand command = new HideClipboardMessageCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().hideClipboardMessage();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorEmptyValue() {
      ShowErrorEmptyValueCommand command = new ShowErrorEmptyValueCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorEmptyValue();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showFiatValue(BigDecimal amount, boolean isFree, FieldValueInfo unit) {
      // isFree travels as its own flag beside amount; nothing here derives it from amount, so
      // amount 0 with isFree false reaches the views exactly like that.
      ShowFiatValueCommand command = new ShowFiatValueCommand(amount, isFree, unit);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showFiatValue(amount, isFree, unit);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showClipboardMessage() {
      ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showClipboardMessage();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void pasteAddressFromClipboard() {
      // This returns void, so the address a view pastes does not come back through this call; the
      // command holds no data and only repeats the request.
      PasteAddressFromClipboardCommand command = new PasteAddressFromClipboardCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().pasteAddressFromClipboard();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showNetworkError(Function0<Unit> onError) {
      // The same Function0 instance goes into the command and to every view in the loop; this
      // class never invokes it, so when it runs is up to the views.
      ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(onError);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showNetworkError(onError);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showCurrencyNames(String firstName, String secondName) {
      // firstName and secondName keep their order in the command fields and in the replay inside
      // a.
      ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(firstName, secondName);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showCurrencyNames(firstName, secondName);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showLoadingFee() {
      // No-argument call; each invocation is forwarded to every view in z, so repeated calls are
      // not collapsed here.
      ShowLoadingFeeCommand command = new ShowLoadingFeeCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showLoadingFee();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showConfirmView(BigDecimal amount, BigDecimal fiatAmount, String address, BtcWallet wallet) {
      // The four values reach views as amount, fiatAmount, address, wallet, and the command
      // constructor takes them in the same order, so its replay lines them up identically.
      ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount, fiatAmount, address, wallet);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showConfirmView(amount, fiatAmount, address, wallet);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorNotEnoughMoneyForFee() {
      ShowErrorNotEnoughMoneyForFeeCommand command = new ShowErrorNotEnoughMoneyForFeeCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorNotEnoughMoneyForFee();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showClearAddressButton(boolean visible) {
      // A true call followed by a false call creates two separate commands, each passed to
      // beforeApply and, with views held, to the views in turn.
      ShowClearAddressButtonCommand command = new ShowClearAddressButtonCommand(visible);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showClearAddressButton(visible);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorWalletSyncInProgress() {
      // No arguments; the tag string showErrorWalletSyncInProgress is what distinguishes this
      // command from the other error commands.
      ShowErrorWalletSyncInProgressCommand command = new ShowErrorWalletSyncInProgressCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorWalletSyncInProgress();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showCryptoValue(BigDecimal amount, FieldValueInfo unit) {
      // amount and unit pass through as given; the amount is not scaled or rounded in this class.
      ShowCryptoValueCommand command = new ShowCryptoValueCommand(amount, unit);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showCryptoValue(amount, unit);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorFee() {
      // ShowErrorFeeCommand passes a different strategy from the input-error commands, but
      // delivery in this method is identical to theirs.
      ShowErrorFeeCommand command = new ShowErrorFeeCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorFee();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showErrorInvalidAddress() {
      // Sent separately from showErrorEmptyAddress; each has its own tag, so both can be sent one
      // after the other for the same address.
      ShowErrorInvalidAddressCommand command = new ShowErrorInvalidAddressCommand();
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showErrorInvalidAddress();
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   @Override
   public void showError(String message, Function0<Unit> onRetry) {
      // message and onRetry are stored and forwarded together; a null message or null callback is
      // passed along unchanged because nothing here checks either.
      ShowErrorCommand command = new ShowErrorCommand(message, onRetry);
      b.c.a.l.c<FeeView> viewCommands = this.y;
      viewCommands.beforeApply(command);
      Set<FeeView> views = this.z;
      if(views != null && !views.isEmpty()) {
         Iterator<FeeView> iterator = this.z.iterator();

         while(iterator.hasNext()) {
            iterator.next().showError(message, onRetry);
         }

         b.c.a.l.c<FeeView> appliedCommands = this.y;
         appliedCommands.afterApply(command);
      }

   }

   /**
    * Each command class below is a non-static inner class, so every instance also keeps a
    * reference to the FeeViewState that created it.
    */
   public class HideClipboardMessageCommand extends b.c.a.l.b_2 {
      public HideClipboardMessageCommand() {
         // This passes AddToEndStrategy, like the initFee, showAddress, showFee and clipboard
         // commands. Most error commands and the value and confirm commands pass OneExecutionStateStrategy
         // instead.
         super("hideClipboardMessage", AddToEndStrategy.class);
      }

      /**
       * a replays the call: it casts its argument to FeeView, so a view of any other type throws
       * ClassCastException before the method runs.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).hideClipboardMessage();
      }
   }

   public class InitFeeCommand extends b.c.a.l.b_2 {
      /**
       * Public and final, so the reference cannot be reassigned after construction, though the
       * list's contents can still change through other references.
       */
      public final List<BtcFee> feeItems;

      public InitFeeCommand(List<BtcFee> feeItems) {
         // The tag string equals the FeeView method name, as in every command class here.
         super("initFee", AddToEndStrategy.class);
         this.feeItems = feeItems;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).initFee(this.feeItems);
      }
   }

   public class PasteAddressFromClipboardCommand extends b.c.a.l.b_2 {
      public PasteAddressFromClipboardCommand() {
         super("pasteAddressFromClipboard", AddToEndStrategy.class);
      }

      /**
       * The replay carries no data, so whatever the view does on paste happens again on each
       * replay.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).pasteAddressFromClipboard();
      }
   }

   public class ShowAddressCommand extends b.c.a.l.b_2 {
      /**
       * Holds the address exactly as showAddress received it, including null.
       */
      public final String address;

      public ShowAddressCommand(String address) {
         super("showAddress", AddToEndStrategy.class);
         this.address = address;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showAddress(this.address);
      }
   }

   public class ShowAddressHintCommand extends b.c.a.l.b_2 {
      public final String addressHint;

      public ShowAddressHintCommand(String addressHint) {
         super("showAddressHint", AddToEndStrategy.class);
         this.addressHint = addressHint;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showAddressHint(this.addressHint);
      }
   }

   public class ShowClearAddressButtonCommand extends b.c.a.l.b_2 {
      /**
       * A primitive boolean, so the value is copied at construction and later calls cannot change
       * a recorded command.
       */
      public final boolean visible;

      public ShowClearAddressButtonCommand(boolean visible) {
         super("showClearAddressButton", AddToEndStrategy.class);
         this.visible = visible;
      }

      /**
       * Replays the exact visible value captured when the command was built.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showClearAddressButton(this.visible);
      }
   }

   public class ShowClipboardMessageCommand extends b.c.a.l.b_2 {
      public ShowClipboardMessageCommand() {
         super("showClipboardMessage", AddToEndStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showClipboardMessage();
      }
   }

   public class ShowCryptoValueCommand extends b.c.a.l.b_2 {
      public final BigDecimal amount;
      public final FieldValueInfo unit;

      public ShowCryptoValueCommand(BigDecimal amount, FieldValueInfo unit) {
         // This passes OneExecutionStateStrategy, while ShowFeeCommand passes AddToEndStrategy. Changing either
         // literal changes what super receives for this command.
         super("showCryptoValue", OneExecutionStateStrategy.class);
         // Assigned in constructor order; a passes them back as amount then unit, matching
         // FeeView.showCryptoValue.
         this.amount = amount;
         this.unit = unit;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showCryptoValue(this.amount, this.unit);
      }
   }

   public class ShowCurrencyNamesCommand extends b.c.a.l.b_2 {
      /**
       * Field names follow the parameters of showCurrencyNames, and the constructor assigns them
       * by name, not by their position in the declaration.
       */
      public final String firstName;
      public final String secondName;

      public ShowCurrencyNamesCommand(String firstName, String secondName) {
         super("showCurrencyNames", AddToEndStrategy.class);
         this.firstName = firstName;
         this.secondName = secondName;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showCurrencyNames(this.firstName, this.secondName);
      }
   }

   public class ShowConfirmViewCommand extends b.c.a.l.b_2 {
      public final BigDecimal amount;
      public final String address;
      /**
       * Named balance, but it holds the BtcWallet passed as the wallet argument of
       * showConfirmView.
       */
      public final BtcWallet balance;
      public final BigDecimal fiatAmount;

      public ShowConfirmViewCommand(BigDecimal amount, BigDecimal fiatAmount, String address, BtcWallet balance) {
         super("showConfirmView", OneExecutionStateStrategy.class);
         this.amount = amount;
         this.fiatAmount = fiatAmount;
         this.address = address;
         this.balance = balance;
      }

      /**
       * The replay passes fiatAmount second and address third, matching FeeView, even though the
       * fields are declared in a different order.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showConfirmView(this.amount, this.fiatAmount, this.address, this.balance);
      }
   }

   public class ShowErrorCommand extends b.c.a.l.b_2 {
      public final String message;
      /**
       * Stored callback; replaying the command hands this same instance to the view again.
       */
      public final Function0<Unit> onRetry;

      public ShowErrorCommand(String message, Function0<Unit> onRetry) {
         super("showError", OneExecutionStateStrategy.class);
         this.message = message;
         this.onRetry = onRetry;
      }

      /**
       * Replays both stored values in their original order: message first, then onRetry.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showError(this.message, this.onRetry);
      }
   }

   /**
    * The no-argument error commands from here through ShowErrorWalletSyncInProgressCommand differ
    * only in tag string and in the view method a calls, apart from the strategy of
    * ShowErrorFeeCommand.
    */
   public class ShowErrorEmptyAddressCommand extends b.c.a.l.b_2 {
      public ShowErrorEmptyAddressCommand() {
         super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorEmptyAddress();
      }
   }

   public class ShowErrorEmptyValueCommand extends b.c.a.l.b_2 {
      public ShowErrorEmptyValueCommand() {
         super("showErrorEmptyValue", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorEmptyValue();
      }
   }

   public class ShowErrorFeeCommand extends b.c.a.l.b_2 {
      public ShowErrorFeeCommand() {
         // Unlike the other error commands, which pass OneExecutionStateStrategy, this one passes AddToEndStrategy.
         super("showErrorFee", AddToEndStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorFee();
      }
   }

   public class ShowErrorInvalidAddressCommand extends b.c.a.l.b_2 {
      public ShowErrorInvalidAddressCommand() {
         super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorInvalidAddress();
      }
   }

   public class ShowErrorMinimumAmountCommand extends b.c.a.l.b_2 {
      public ShowErrorMinimumAmountCommand() {
         super("showErrorMinimumAmount", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorMinimumAmount();
      }
   }

   public class ShowErrorNotEnoughMoneyCommand extends b.c.a.l.b_2 {
      public ShowErrorNotEnoughMoneyCommand() {
         super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorNotEnoughMoney();
      }
   }

   public class ShowErrorNotEnoughMoneyForFeeCommand extends b.c.a.l.b_2 {
      public ShowErrorNotEnoughMoneyForFeeCommand() {
         super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorNotEnoughMoneyForFee();
      }
   }

   /**
    * Its tag and view method share the name showErrorWalletSyncInProgress, so renaming the FeeView
    * method leaves this string stale unless it is changed as well.
    */
   public class ShowErrorWalletSyncInProgressCommand extends b.c.a.l.b_2 {
      public ShowErrorWalletSyncInProgressCommand() {
         super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showErrorWalletSyncInProgress();
      }
   }

   public class ShowFeeCommand extends b.c.a.l.b_2 {
      public final BigDecimal fee;
      /**
       * Declared fee, isFiat, maxFee, yet the constructor assigns by name and a passes fee,
       * maxFee, isFiat, matching FeeView.showFee.
       */
      public final boolean isFiat;
      public final BigDecimal maxFee;

      public ShowFeeCommand(BigDecimal fee, BigDecimal maxFee, boolean isFiat) {
         super("showFee", AddToEndStrategy.class);
         this.fee = fee;
         this.maxFee = maxFee;
         this.isFiat = isFiat;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showFee(this.fee, this.maxFee, this.isFiat);
      }
   }

   public class ShowFiatValueCommand extends b.c.a.l.b_2 {
      public final BigDecimal amount;
      /**
       * isFree is a primitive copy, while amount and unit are kept as the references passed in.
       */
      public final boolean isFree;
      public final FieldValueInfo unit;

      public ShowFiatValueCommand(BigDecimal amount, boolean isFree, FieldValueInfo unit) {
         super("showFiatValue", OneExecutionStateStrategy.class);
         this.amount = amount;
         this.isFree = isFree;
         this.unit = unit;
      }

      /**
       * Passes amount, isFree and unit in the FeeView order.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showFiatValue(this.amount, this.isFree, this.unit);
      }
   }

   public class ShowLoadingFeeCommand extends b.c.a.l.b_2 {
      public ShowLoadingFeeCommand() {
         super("showLoadingFee", AddToEndStrategy.class);
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showLoadingFee();
      }
   }

   public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {
      /**
       * Held as given, so a replay passes this identical Function0 to the view once more.
       */
      public final Function0<Unit> onError;

      public ShowNetworkErrorCommand(Function0<Unit> onError) {
         super("showNetworkError", OneExecutionStateStrategy.class);
         this.onError = onError;
      }

      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showNetworkError(this.onError);
      }
   }

   public class ShowTotalBalanceCommand extends b.c.a.l.b_2 {
      /**
       * Named balance like the field in ShowConfirmViewCommand, and likewise holds the BtcWallet
       * given to showTotalBalance.
       */
      public final BtcWallet balance;

      public ShowTotalBalanceCommand(BtcWallet balance) {
         // Passes OneExecutionStateStrategy, while ShowCurrencyNamesCommand and
         // ShowAddressCommand, the other data-carrying display commands, pass AddToEndStrategy.
         super("showTotalBalance", OneExecutionStateStrategy.class);
         this.balance = balance;
      }

      /**
       * Replays with the same wallet object captured at construction, not a fresh one.
       */
      @Override
      public void a(b.c.a.f view) {
         ((FeeView) view).showTotalBalance(this.balance);
      }
   }
}

/*
 * Stands between a presenter and any number of attached AddressView instances, and turns each view
 * call into a ViewCommand object. Every method takes the same steps: build the command, hand it to
 * mViewCommands.beforeApply so its strategy can update the stored queue, then, only if at least
 * one view is attached, call the same method on each view and report afterApply. Commands built
 * with AddToEndSingleStrategy stay queued, so a view that attaches later gets them replayed.
 * SkipStrategy commands are not kept and are lost if no view is attached at call time. Each nested
 * command class holds the call's arguments and replays them in apply.
 */
package app.send.amount6;

import app.send.model.FieldValueInfo;
import app.wallet.model3.EosWallet;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.math.BigDecimal;

/**
 * Records every call as a command under its strategy and forwards it to the attached views.
 */
public class AddressViewState extends MvpViewState<AddressView>
        implements AddressView {

  @Override
  public void showWrongAddressError() {
    // The command is built before the view check so beforeApply runs even with no view attached;
    // for this skip-strategy error that means nothing is kept, and the message only reaches views
    // present right now.
    ShowWrongAddressErrorCommand command = new ShowWrongAddressErrorCommand();
    mViewCommands.beforeApply(command);
    // mViews can be null or empty between detach and attach; the loop and afterApply are then
    // skipped, and any later replay depends only on what beforeApply left in the queue.
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showWrongAddressError();
      }
      // afterApply runs once after all views have been called, not once per view.
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showSameAddressError() {
    ShowSameAddressErrorCommand command = new ShowSameAddressErrorCommand();
    mViewCommands.beforeApply(command);
    // Like every error call here, this one uses SkipStrategy, so an error raised while detached is
    // never shown.
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showSameAddressError();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showClipboardMessageText() {
    ShowClipboardMessageTextCommand command = new ShowClipboardMessageTextCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showClipboardMessageText();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showEnterAddressError() {
    ShowEnterAddressErrorCommand command = new ShowEnterAddressErrorCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showEnterAddressError();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showNotEnoughMoneyError() {
    ShowNotEnoughMoneyErrorCommand command = new ShowNotEnoughMoneyErrorCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showNotEnoughMoneyError();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showAddressHint(String hint) {
    // Example: showAddressHint("x") then showAddressHint("y") while detached leaves only the "y"
    // command queued, because AddToEndSingleStrategy drops the earlier queued command of the same
    // kind; on attach the view sees only "y".
    ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showAddressHint(hint);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showAddress(String address) {
    // The address follows the same replace-and-keep rule, so a view that attaches after this call
    // gets the most recent address applied again.
    ShowAddressCommand command = new ShowAddressCommand(address);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showAddress(address);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void hideClipboardMessage() {
    HideClipboardMessageCommand command = new HideClipboardMessageCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.hideClipboardMessage();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showEmptyValueError() {
    ShowEmptyValueErrorCommand command = new ShowEmptyValueErrorCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showEmptyValueError();
      }
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Fiat and crypto values use SkipStrategy, so a view attached after this call does not get the
   * last value back from the queue and needs a fresh call.
   */
  @Override
  public void showFiatValue(BigDecimal value, boolean isOneToOne, FieldValueInfo currency) {
    ShowFiatValueCommand command = new ShowFiatValueCommand(value, isOneToOne, currency);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showFiatValue(value, isOneToOne, currency);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showClipboardMessage() {
    ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showClipboardMessage();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void pasteAddressFromClipboard() {
    // The paste request is queued under AddToEndSingleStrategy, so it can be delivered again to a
    // view that attaches later.
    PasteAddressFromClipboardCommand command = new PasteAddressFromClipboardCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.pasteAddressFromClipboard();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showCurrencyNames(String primary, String secondary) {
    // Both names go into one command, so a later call replaces the pair as a whole.
    ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(primary, secondary);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showCurrencyNames(primary, secondary);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showClearAddressButton(boolean show) {
    // Only the latest visibility flag stays queued: showClearAddressButton(true) followed by
    // showClearAddressButton(false) replays just false.
    ShowClearAddressButtonCommand command = new ShowClearAddressButtonCommand(show);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showClearAddressButton(show);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showWalletSyncInProgressError() {
    ShowWalletSyncInProgressErrorCommand command = new ShowWalletSyncInProgressErrorCommand();
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showWalletSyncInProgressError();
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showCryptoValue(BigDecimal value, FieldValueInfo currency) {
    ShowCryptoValueCommand command = new ShowCryptoValueCommand(value, currency);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showCryptoValue(value, currency);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showSuggestion(String suggestion) {
    // Only the latest suggestion is kept for replay; earlier ones are dropped from the queue.
    ShowSuggestionCommand command = new ShowSuggestionCommand(suggestion);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showSuggestion(suggestion);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showConfirmView(BigDecimal amount, String address, String memo, EosWallet fee) {
    // The fourth parameter is named fee but has type EosWallet; it is passed unchanged to views
    // and to the command.
    ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount, address, memo, fee);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showConfirmView(amount, address, memo, fee);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showMemo(String memo) {
    // Memo is skip-strategy, so a view that attaches later sees a memo only if showMemo is called
    // again.
    ShowMemoCommand command = new ShowMemoCommand(memo);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showMemo(memo);
      }
      mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showTotalBalance(EosWallet eosWallet) {
    // The total balance is not stored either; it has to be called again after a view attaches to
    // appear there.
    ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(eosWallet);
    mViewCommands.beforeApply(command);
    if (mViews != null && !mViews.isEmpty()) {
      for (AddressView view : mViews) {
        view.showTotalBalance(eosWallet);
      }
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Each command class is an inner class whose constructor passes a tag string and a strategy
   * class to ViewCommand; apply casts the given MvpView to AddressView before calling the matching
   * method, which relies on only AddressView instances reaching it.
   */
  public class ShowWrongAddressErrorCommand extends ViewCommand {

    public ShowWrongAddressErrorCommand() {
      // The tag is a label given to ViewCommand and need not match the method name, as here.
      super("showErrorWrongAddress", SkipStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showWrongAddressError();
    }
  }

  public class ShowSameAddressErrorCommand extends ViewCommand {

    public ShowSameAddressErrorCommand() {
      super("showErrorSameAddress", SkipStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showSameAddressError();
    }
  }

  public class ShowClipboardMessageTextCommand extends ViewCommand {

    public ShowClipboardMessageTextCommand() {
      // AddToEndSingleStrategy keeps this command for replay to views that attach later.
      super("showClipboardMessageText", AddToEndSingleStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showClipboardMessageText();
    }
  }

  public class ShowEnterAddressErrorCommand extends ViewCommand {

    public ShowEnterAddressErrorCommand() {
      super("showErrorEnterAddress", SkipStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showEnterAddressError();
    }
  }

  public class ShowNotEnoughMoneyErrorCommand extends ViewCommand {

    public ShowNotEnoughMoneyErrorCommand() {
      super("showErrorNotEnoughMoney", SkipStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showNotEnoughMoneyError();
    }
  }

  public class ShowAddressHintCommand extends ViewCommand {

    /**
     * The field is final and set once, so a replayed command always shows the argument of the call
     * that created it.
     */
    public final String hint;

    public ShowAddressHintCommand(String hint) {
      super("showAddressHint", AddToEndSingleStrategy.class);
      this.hint = hint;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showAddressHint(hint);
    }
  }

  public class ShowAddressCommand extends ViewCommand {

    public final String address;

    public ShowAddressCommand(String address) {
      super("showAddress", AddToEndSingleStrategy.class);
      this.address = address;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showAddress(address);
    }
  }

  public class HideClipboardMessageCommand extends ViewCommand {

    public HideClipboardMessageCommand() {
      // Showing and hiding the clipboard message are separate command classes, so each keeps its
      // own last entry in the queue.
      super("hideClipboardMessage", AddToEndSingleStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).hideClipboardMessage();
    }
  }

  public class ShowEmptyValueErrorCommand extends ViewCommand {

    public ShowEmptyValueErrorCommand() {
      super("showErrorEmptyValue", SkipStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showEmptyValueError();
    }
  }

  public class ShowFiatValueCommand extends ViewCommand {

    public final BigDecimal value;
    public final boolean isOneToOne;
    public final FieldValueInfo currencyInfo;

    public ShowFiatValueCommand(BigDecimal value, boolean isOneToOne,
        FieldValueInfo currencyInfo) {
      // SkipStrategy means the value is not stored; apply only runs for views attached at the
      // moment of the call.
      super("showFiatValue", SkipStrategy.class);
      this.value = value;
      this.isOneToOne = isOneToOne;
      this.currencyInfo = currencyInfo;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showFiatValue(value, isOneToOne, currencyInfo);
    }
  }

  public class ShowClipboardMessageCommand extends ViewCommand {

    public ShowClipboardMessageCommand() {
      super("showClipboardMessage", AddToEndSingleStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showClipboardMessage();
    }
  }

  public class PasteAddressFromClipboardCommand extends ViewCommand {

    public PasteAddressFromClipboardCommand() {
      // Carries no arguments; replaying it just calls pasteAddressFromClipboard again on the newly
      // attached view.
      super("pasteAddressFromClipboard", AddToEndSingleStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).pasteAddressFromClipboard();
    }
  }

  public class ShowCurrencyNamesCommand extends ViewCommand {

    /**
     * Both names are captured together, so replay restores primary and secondary as one pair.
     */
    public final String primary, secondary;

    public ShowCurrencyNamesCommand(String primary, String secondary) {
      super("showCurrencyNames", AddToEndSingleStrategy.class);
      this.primary = primary;
      this.secondary = secondary;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showCurrencyNames(primary, secondary);
    }
  }

  public class ShowClearAddressButtonCommand extends ViewCommand {

    /**
     * Named visible here, while the interface parameter is show; it is the same boolean.
     */
    public final boolean visible;

    public ShowClearAddressButtonCommand(boolean visible) {
      super("showClearAddressButton", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showClearAddressButton(visible);
    }
  }

  public class ShowWalletSyncInProgressErrorCommand extends ViewCommand {

    public ShowWalletSyncInProgressErrorCommand() {
      super("showErrorWalletSyncInProgress", SkipStrategy.class);
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showWalletSyncInProgressError();
    }
  }

  public class ShowCryptoValueCommand extends ViewCommand {

    public final BigDecimal value;
    public final FieldValueInfo currencyInfo;

    public ShowCryptoValueCommand(BigDecimal value, FieldValueInfo currencyInfo) {
      // Same skip behaviour as the fiat command: the value and currency info are not replayed.
      super("showCryptoValue", SkipStrategy.class);
      this.value = value;
      this.currencyInfo = currencyInfo;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showCryptoValue(value, currencyInfo);
    }
  }

  public class ShowSuggestionCommand extends ViewCommand {

    public final String address;

    public ShowSuggestionCommand(String address) {
      // Stored in a field named address, holding the argument of showSuggestion.
      super("showSuggestion", AddToEndSingleStrategy.class);
      this.address = address;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showSuggestion(address);
    }
  }

  public class ShowConfirmViewCommand extends ViewCommand {

    public final BigDecimal amount;
    public final String address;
    public final String memo;
    public final EosWallet wallet;

    public ShowConfirmViewCommand(BigDecimal amount, String address, String memo,
        EosWallet wallet) {
      // With SkipStrategy the confirmation step is not replayed when a view attaches again, so it
      // opens only in response to the call that requested it.
      super("showConfirmView", SkipStrategy.class);
      this.amount = amount;
      this.address = address;
      this.memo = memo;
      this.wallet = wallet;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showConfirmView(amount, address, memo, wallet);
    }
  }

  public class ShowMemoCommand extends ViewCommand {

    public final String memo;

    public ShowMemoCommand(String memo) {
      // The memo is captured for apply but, under SkipStrategy, not kept in the queue.
      super("showMemo", SkipStrategy.class);
      this.memo = memo;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showMemo(memo);
    }
  }

  public class ShowTotalBalanceCommand extends ViewCommand {

    public final EosWallet wallet;

    public ShowTotalBalanceCommand(EosWallet wallet) {
      // The wallet is held by reference for apply; with SkipStrategy it is not queued for later
      // views.
      super("showTotalBalance", SkipStrategy.class);
      this.wallet = wallet;
    }

    @Override public void apply(MvpView viewStack) {
      ((AddressView) viewStack).showTotalBalance(wallet);
    }
  }
}

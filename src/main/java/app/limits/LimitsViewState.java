/*
 * Implements LimitsView for the presenter and passes each call on to the attached views through
 * Moxy's command queue. Every method builds a ViewCommand holding its arguments, passes it to
 * mViewCommands.beforeApply, calls the same method on each view in mViews, and then calls
 * afterApply. All nine commands use OneExecutionStateStrategy. A command issued while no view is
 * attached therefore stays queued and is delivered once to the next view, and a command that
 * already reached a view is not replayed after recreation. The inner command classes are what the
 * queue replays through apply.
 */
package app.limits;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.util.Iterator;

public class LimitsViewState extends MvpViewState<LimitsView> implements LimitsView {

  /**
   * Holds the flag so that a queued call can be replayed later with the same argument through
   * apply.
   */
  public class EnableSendLimitCommand extends ViewCommand {

    public final boolean enabled;

    public EnableSendLimitCommand(boolean _enabled) {
      super("enableSendLimit", OneExecutionStateStrategy.class);
      enabled = _enabled;
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).enableSendLimit(enabled);
    }
  }


  /**
   * Same shape as EnableSendLimitCommand, but replays disableSendLimit.
   */
  public class DisableSendLimitCommand extends ViewCommand {

    public final boolean enabled;

    public DisableSendLimitCommand(boolean _enabled) {
      super("disableSendLimit", OneExecutionStateStrategy.class);
      enabled = _enabled;
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).disableSendLimit(enabled);
    }
  }

  public class HideFiatFieldCommand extends ViewCommand {

    public HideFiatFieldCommand() {
      super("hideFiatField", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).hideFiatField();
    }
  }

  public class ShowLoadingCommand extends ViewCommand {

    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand {

    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).hideLoading();
    }
  }

  public class CloseViewCommand extends ViewCommand {

    public CloseViewCommand() {
      super("closeView", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).closeView();
    }
  }

  public class ShowLimitsUpdatedCommand extends ViewCommand {

    public ShowLimitsUpdatedCommand() {
      // The tag string differs from the method name, yet apply still calls showLimitsUpdated.
      super("showMessageLimitsUpdated", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).showLimitsUpdated();
    }
  }

  public class ShowLimitFiatCommand extends ViewCommand {
    /**
     * Both values are captured at call time, so a replay shows the amount and currency of the
     * original call rather than the presenter's current state.
     */
    public final BigDecimal amount;
    public final String currency;

    public ShowLimitFiatCommand(BigDecimal limitAmount, String currencyShort) {
      super("showLimitFiat", OneExecutionStateStrategy.class);
      this.amount = limitAmount;
      this.currency = currencyShort;
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).showLimitFiat(amount, currency);
    }
  }

  public class ShowLimitCommand extends ViewCommand {
    public final BigDecimal amount;

    public ShowLimitCommand(BigDecimal limitAmount) {
      super("showLimit", OneExecutionStateStrategy.class);
      this.amount = limitAmount;
    }

    @Override
    public void apply(MvpView viewView) {
      ((LimitsView) viewView).showLimit(amount);
    }
  }

  @Override
  public void showLoading() {
    // A new command is made for each call, and the queue holds it until afterApply removes it.
    ShowLoadingCommand SHOW_LOADING = new ShowLoadingCommand();
    // The command is queued before the view check, so the call is not lost when no view is
    // attached.
    mViewCommands.beforeApply(SHOW_LOADING);
    if (mViews == null || mViews.isEmpty()) {
      // Returning here skips afterApply, which leaves the command in the queue for the next view
      // that attaches.
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      // Attached views get the call directly here; apply is used only when queued commands are
      // replayed.
      it.next().showLoading();
    }
    // Removes the command now that it has reached the views, so it will not be replayed.
    mViewCommands.afterApply(SHOW_LOADING);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand HIDE_LOADING = new HideLoadingCommand();
    mViewCommands.beforeApply(HIDE_LOADING);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().hideLoading();
    }
    mViewCommands.afterApply(HIDE_LOADING);
  }

  @Override
  public void showLimit(BigDecimal limitAmount) {
    // The amount is stored in the command so that a queued call keeps its argument.
    ShowLimitCommand SHOW_LIMIT = new ShowLimitCommand(limitAmount);
    mViewCommands.beforeApply(SHOW_LIMIT);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().showLimit(limitAmount);
    }
    mViewCommands.afterApply(SHOW_LIMIT);
  }

  @Override
  public void showLimitFiat(BigDecimal limitFiat, String currencyShortName) {
    ShowLimitFiatCommand SHOW_LIMIT_FIAT = new ShowLimitFiatCommand(limitFiat, currencyShortName);
    mViewCommands.beforeApply(SHOW_LIMIT_FIAT);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().showLimitFiat(limitFiat, currencyShortName);
    }
    mViewCommands.afterApply(SHOW_LIMIT_FIAT);
  }

  @Override
  public void closeView() {
    // With no view attached, closeView waits in the queue and runs when a view attaches.
    CloseViewCommand CLOSE_VIEW = new CloseViewCommand();
    mViewCommands.beforeApply(CLOSE_VIEW);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().closeView();
    }
    mViewCommands.afterApply(CLOSE_VIEW);
  }

  @Override
  public void showLimitsUpdated() {
    ShowLimitsUpdatedCommand SHOW_LIMITS_UPDATED = new ShowLimitsUpdatedCommand();
    mViewCommands.beforeApply(SHOW_LIMITS_UPDATED);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().showLimitsUpdated();
    }
    mViewCommands.afterApply(SHOW_LIMITS_UPDATED);
  }

  @Override
  public void hideFiatField() {
    // The presenter sends this on every attach when the currency is USD, so each attach queues it
    // again.
    HideFiatFieldCommand HIDE_FIAT_FIELD = new HideFiatFieldCommand();
    mViewCommands.beforeApply(HIDE_FIAT_FIELD);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().hideFiatField();
    }
    mViewCommands.afterApply(HIDE_FIAT_FIELD);
  }

  @Override
  public void enableSendLimit(boolean enabled) {
    // The presenter calls this with false on attach when the limit is positive.
    EnableSendLimitCommand ENABLE_SEND_LIMITS = new EnableSendLimitCommand(enabled);
    mViewCommands.beforeApply(ENABLE_SEND_LIMITS);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().enableSendLimit(enabled);
    }
    mViewCommands.afterApply(ENABLE_SEND_LIMITS);
  }

  @Override
  public void disableSendLimit(boolean enabled) {
    // The presenter calls this with false on attach when the limit is zero or negative.
    DisableSendLimitCommand DISABLE_SEND_LIMITS = new DisableSendLimitCommand(enabled);
    mViewCommands.beforeApply(DISABLE_SEND_LIMITS);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = mViews.iterator();
    while (it.hasNext()) {
      it.next().disableSendLimit(enabled);
    }
    mViewCommands.afterApply(DISABLE_SEND_LIMITS);
  }
}

/*
 * Stands in for AccountResourceView on the presenter side: each view method wraps its call and
 * arguments in a ViewCommand, records it in mViewCommands, forwards the call to every attached
 * view, then reports the command as applied. Recording happens before the attached-view check, so
 * calls made while no view is attached are kept and replayed later according to each command's
 * strategy. Every proxy method follows these same steps, and each inner command class holds its
 * arguments and replays the one matching view method in apply.
 */
package app.eos.accountresource;

import app.eos.model2.EosAccountResources;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

public class AccountResourceViewProxy extends MvpViewState<AccountResourceView> implements AccountResourceView {
  @Override
  public void disableUpdateRamButton() {
    // A new command object is built on every call, so each call is recorded as its own entry.
    DisableUpdateRamButtonCommand command = new DisableUpdateRamButtonCommand();
    // beforeApply runs whether or not a view is attached; it lets the command's strategy place it
    // in the queue that a newly attached view is replayed from.
    this.mViewCommands.beforeApply(command);
    // With mViews null or empty, both the loop and afterApply are skipped, so the command lives
    // only in the queue.
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.disableUpdateRamButton();
      }
      // afterApply comes only after every attached view has run the call, so the strategy learns
      // of the execution once delivery is complete.
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void disableUpdateNetButton() {
    DisableUpdateNetButtonCommand command = new DisableUpdateNetButtonCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.disableUpdateNetButton();
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void enableUpdateRamButton() {
    EnableUpdateRamButtonCommand command = new EnableUpdateRamButtonCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.enableUpdateRamButton();
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showLoading() {
    // A showLoading recorded while detached stays queued, and a later hideLoading is appended
    // after it instead of replacing it, so a replay runs both in that order.
    ShowLoadingCommand command = new ShowLoadingCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.showLoading();
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.hideLoading();
      }
      this.mViewCommands.afterApply(command);
    }
  }

  /**
   * AccountResourceLoadedConsumer calls enableUpdateCpuButton, enableUpdateNetButton,
   * enableUpdateRamButton, hideLoading and showAccountResources; with no view attached, all five
   * commands are queued in that order and a view attaching later receives them in the same order.
   */
  @Override
  public void enableUpdateCpuButton() {
    EnableUpdateCpuButtonCommand command = new EnableUpdateCpuButtonCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.enableUpdateCpuButton();
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void navigateToUpdateCpuNet(EosAccountResources resources) {
    // The command keeps the same resources reference that is forwarded; nothing is copied here.
    NavigateToUpdateCpuNetCommand command = new NavigateToUpdateCpuNetCommand( resources );
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.navigateToUpdateCpuNet( resources );
      }
      // For this one-execution command, afterApply removes it from the queue, so a navigation
      // already delivered is not replayed on reattach, while one issued with no view attached
      // waits for the next view.
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void showAccountResources(EosAccountResources resources) {
    // Each call appends a new ShowAccountResourcesCommand with its own resources, so a replay
    // shows every recorded value in turn and ends with the latest.
    ShowAccountResourcesCommand command = new ShowAccountResourcesCommand( resources );
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.showAccountResources( resources );
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void navigateToTorvaFen(EosAccountResources resources) {
    NavigateToTorvaFenCommand command = new NavigateToTorvaFenCommand( resources );
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        // Navigation reaches every attached view, so with two views attached both navigate.
        nestedView.navigateToTorvaFen( resources );
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void disableUpdateCpuButton() {
    // ErrorConsumer drives the three disable methods; their commands queue behind any earlier
    // enable commands, so if no enable follows, a replay ends with the buttons disabled.
    DisableUpdateCpuButtonCommand command = new DisableUpdateCpuButtonCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.disableUpdateCpuButton();
      }
      this.mViewCommands.afterApply(command);
    }
  }

  @Override
  public void enableUpdateNetButton() {
    EnableUpdateNetButtonCommand command = new EnableUpdateNetButtonCommand();
    this.mViewCommands.beforeApply(command);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      Iterator iterator = this.mViews.iterator();
      while(iterator.hasNext()) {
        AccountResourceView nestedView = (AccountResourceView)iterator.next();
        nestedView.enableUpdateNetButton();
      }
      this.mViewCommands.afterApply(command);
    }
  }


  public class NavigateToTorvaFenCommand extends ViewCommand {
    /**
     * Final, so a queued command replays the resources reference it was built with, whatever later
     * calls pass.
     */
    public final EosAccountResources resources;
    public NavigateToTorvaFenCommand(EosAccountResources resources) {
      // The name string matches the view method that a(f) calls. Every command here passes the
      // same AddToEndStrategy.class, except the two navigations, which run only once.
      super("navigateToTorvaFen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.resources = resources;
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).navigateToTorvaFen(this.resources);
    }
  }


  /**
   * Mirrors NavigateToTorvaFenCommand for navigateToUpdateCpuNet, with the same one-execution
   * strategy.
   */
  public class NavigateToUpdateCpuNetCommand extends ViewCommand {
    public final EosAccountResources resources;
    public NavigateToUpdateCpuNetCommand(EosAccountResources resources) {
      super("navigateToUpdateCpuNet", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.resources = resources;
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).navigateToUpdateCpuNet(this.resources);
    }
  }


  /**
   * Commands without parameters hold no state; apply only casts the target to AccountResourceView,
   * which throws ClassCastException for any other view type, and calls the method.
   */
  public class HideLoadingCommand extends ViewCommand {
    public HideLoadingCommand() {
      super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).hideLoading();
    }
  }


  public class ShowLoadingCommand extends ViewCommand {
    public ShowLoadingCommand() {
      super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).showLoading();
    }
  }


  /**
   * Besides the two navigation commands, the only command carrying data; each instance keeps the
   * resources passed to its own call.
   */
  public class ShowAccountResourcesCommand extends ViewCommand {
    public final EosAccountResources resources;
    public ShowAccountResourcesCommand(EosAccountResources resources) {
      super("showAccountResources", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.resources = resources;
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).showAccountResources(this.resources);
    }
  }


  /**
   * Enabling and disabling one button are separate command classes, so both are recorded and a
   * replay runs them in call order, leaving the last one in effect.
   */
  public class EnableUpdateCpuButtonCommand extends ViewCommand {
    public EnableUpdateCpuButtonCommand() {
      super("enableUpdateCpuButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).enableUpdateCpuButton();
    }
  }


  public class EnableUpdateNetButtonCommand extends ViewCommand {
    public EnableUpdateNetButtonCommand() {
      super("enableUpdateNetButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).enableUpdateNetButton();
    }
  }


  public class EnableUpdateRamButtonCommand extends ViewCommand {
    public EnableUpdateRamButtonCommand() {
      super("enableUpdateRamButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).enableUpdateRamButton();
    }
  }


  public class DisableUpdateCpuButtonCommand extends ViewCommand {
    public DisableUpdateCpuButtonCommand() {
      super("disableUpdateCpuButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).disableUpdateCpuButton();
    }
  }


  public class DisableUpdateNetButtonCommand extends ViewCommand {
    public DisableUpdateNetButtonCommand() {
      super("disableUpdateNetButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).disableUpdateNetButton();
    }
  }


  public class DisableUpdateRamButtonCommand extends ViewCommand {
    public DisableUpdateRamButtonCommand() {
      super("disableUpdateRamButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    /**
     * Runs on each view during replay and touches only that target, not the proxy's queue.
     */
    @Override
    public void apply(MvpView target) {
      ((AccountResourceView)target).disableUpdateRamButton();
    }
  }
}

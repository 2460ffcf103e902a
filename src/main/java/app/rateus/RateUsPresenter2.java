package app.rateus;

import app.chat.message.Message;
import app.chat.message.RateUsStage;

import java.util.List;
import java.util.Set;

/**
 * Each RateUsView call is wrapped in a command and passed to this.y, then made on every view in
 * this.z.
 */
public class RateUsPresenter2 extends com.arellomobile.mvp.viewstate.MvpViewState<RateUsView> implements RateUsView {

  public RateUsPresenter2() {
  }

  @Override public void sendEmail() {
    SendEmailCommand sendEmailCommand = new SendEmailCommand();
    com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher = this.mViewCommands;
    // The command reaches this.y first, even when this.z has no views.
    eventDispatcher.beforeApply(sendEmailCommand);
    Set<RateUsView> set = this.mViews;
    // With a null or empty this.z, no view is called and the second step on this.y is skipped.
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.mViews) {
        view.sendEmail();
      }
      com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher2 = this.mViewCommands;
      // This runs only after every view in this.z has received the call.
      eventDispatcher2.afterApply(sendEmailCommand);
    }
  }

  @Override public void changeStage(RateUsStage rateUsStage) {
    ChangeStageCommand changeStageCommand = new ChangeStageCommand(rateUsStage);
    com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher = this.mViewCommands;
    eventDispatcher.beforeApply(changeStageCommand);
    Set<RateUsView> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.mViews) {
        view.changeStage(rateUsStage);
      }
      com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher2 = this.mViewCommands;
      eventDispatcher2.afterApply(changeStageCommand);
    }
  }

  @Override public void closeView() {
    CloseViewCommand closeViewCommand = new CloseViewCommand();
    com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher = this.mViewCommands;
    eventDispatcher.beforeApply(closeViewCommand);
    Set<RateUsView> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.mViews) {
        view.closeView();
      }
      com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher2 = this.mViewCommands;
      eventDispatcher2.afterApply(closeViewCommand);
    }
  }

  @Override public void showMessages(List<? extends Message> list) {
    ShowMessagesCommand showMessagesCommand = new ShowMessagesCommand(list);
    com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher = this.mViewCommands;
    eventDispatcher.beforeApply(showMessagesCommand);
    Set<RateUsView> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.mViews) {
        view.showMessages(list);
      }
      com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher2 = this.mViewCommands;
      eventDispatcher2.afterApply(showMessagesCommand);
    }
  }

  @Override public void openStorePage() {
    OpenStorePageCommand openStorePageCommand = new OpenStorePageCommand();
    com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher = this.mViewCommands;
    eventDispatcher.beforeApply(openStorePageCommand);
    Set<RateUsView> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.mViews) {
        view.openStorePage();
      }
      com.arellomobile.mvp.viewstate.ViewCommands<RateUsView> eventDispatcher2 = this.mViewCommands;
      eventDispatcher2.afterApply(openStorePageCommand);
    }
  }

  /**
   * Each command carries the view method's name and makes that call again on the view given to a.
   */
  public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
    public CloseViewCommand() {
      super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override public void apply(com.arellomobile.mvp.MvpView view) {
      ((RateUsView) view).closeView();
    }
  }

  public class OpenStorePageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
    public OpenStorePageCommand() {
      super("openStorePage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override public void apply(com.arellomobile.mvp.MvpView view) {
      ((RateUsView) view).openStorePage();
    }
  }

  public class ShowMessagesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
    public final List<? extends Message> messages;

    public ShowMessagesCommand(List<? extends Message> list) {
      super("showMessages", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      // The list is stored as passed, with no copy made here.
      this.messages = list;
    }

    @Override public void apply(com.arellomobile.mvp.MvpView view) {
      ((RateUsView) view).showMessages(this.messages);
    }
  }

  public class ChangeStageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

    public final RateUsStage stage;

    public ChangeStageCommand(RateUsStage rateUsStage) {
      super("changeStage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      // The stage is kept so that a can pass the same value later.
      this.stage = rateUsStage;
    }

    @Override public void apply(com.arellomobile.mvp.MvpView view) {
      ((RateUsView) view).changeStage(stage);
    }
  }

  public class SendEmailCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
    public SendEmailCommand() {
      super("sendEmail", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override public void apply(com.arellomobile.mvp.MvpView view) {
      ((RateUsView) view).sendEmail();
    }
  }
}

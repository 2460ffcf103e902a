/*
 * Stands between the presenter and its RateUsView screens. Each view method wraps its call and
 * arguments in a command object and passes it to y through a(...).a before any view runs. It then
 * calls the method on every view in z, and afterwards passes the command through a(...).b. When z
 * is null or empty, only the first step happens and the nested command classes keep the call for
 * later. Each command uses OneExecutionStateStrategy, so it runs once and is not replayed on later
 * attachments.
 */
package app.rateus;

import app.chat.message.Message;
import app.chat.message.RateUsStage;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;
import java.util.Set;

public class RateUsPresenter2 extends b.c.a.l.a<RateUsView> implements RateUsView {

  public RateUsPresenter2() {
  }

  /**
   * The first call to y happens even when no view is attached. The loop and the second call run
   * only when z holds at least one view.
   */
  @Override public void sendEmail() {
    SendEmailCommand sendEmailCommand = new SendEmailCommand();
    b.c.a.l.c<RateUsView> eventDispatcher = this.y;
    eventDispatcher.a(sendEmailCommand).a(eventDispatcher.a_6, sendEmailCommand);
    Set<RateUsView> set = this.z;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.z) {
        view.sendEmail();
      }
      b.c.a.l.c<RateUsView> eventDispatcher2 = this.y;
      eventDispatcher2.a(sendEmailCommand).b(eventDispatcher2.a_6, sendEmailCommand);
    }
  }

  @Override public void changeStage(RateUsStage rateUsStage) {
    // The stage is stored in the command so that a later replay applies the same stage the
    // presenter asked for.
    ChangeStageCommand changeStageCommand = new ChangeStageCommand(rateUsStage);
    b.c.a.l.c<RateUsView> eventDispatcher = this.y;
    eventDispatcher.a(changeStageCommand).a(eventDispatcher.a_6, changeStageCommand);
    Set<RateUsView> set = this.z;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.z) {
        view.changeStage(rateUsStage);
      }
      b.c.a.l.c<RateUsView> eventDispatcher2 = this.y;
      eventDispatcher2.a(changeStageCommand).b(eventDispatcher2.a_6, changeStageCommand);
    }
  }

  @Override public void closeView() {
    CloseViewCommand closeViewCommand = new CloseViewCommand();
    b.c.a.l.c<RateUsView> eventDispatcher = this.y;
    eventDispatcher.a(closeViewCommand).a(eventDispatcher.a_6, closeViewCommand);
    Set<RateUsView> set = this.z;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.z) {
        view.closeView();
      }
      b.c.a.l.c<RateUsView> eventDispatcher2 = this.y;
      eventDispatcher2.a(closeViewCommand).b(eventDispatcher2.a_6, closeViewCommand);
    }
  }

  @Override public void showMessages(List<? extends Message> list) {
    // The command keeps this list reference rather than a copy, so any later change to the list is
    // seen when the command is applied.
    ShowMessagesCommand showMessagesCommand = new ShowMessagesCommand(list);
    b.c.a.l.c<RateUsView> eventDispatcher = this.y;
    eventDispatcher.a(showMessagesCommand).a(eventDispatcher.a_6, showMessagesCommand);
    Set<RateUsView> set = this.z;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.z) {
        view.showMessages(list);
      }
      b.c.a.l.c<RateUsView> eventDispatcher2 = this.y;
      eventDispatcher2.a(showMessagesCommand).b(eventDispatcher2.a_6, showMessagesCommand);
    }
  }

  @Override public void openStorePage() {
    OpenStorePageCommand openStorePageCommand = new OpenStorePageCommand();
    b.c.a.l.c<RateUsView> eventDispatcher = this.y;
    eventDispatcher.a(openStorePageCommand).a(eventDispatcher.a_6, openStorePageCommand);
    Set<RateUsView> set = this.z;
    if (set != null && !set.isEmpty()) {
      for (RateUsView view : this.z) {
        view.openStorePage();
      }
      b.c.a.l.c<RateUsView> eventDispatcher2 = this.y;
      eventDispatcher2.a(openStorePageCommand).b(eventDispatcher2.a_6, openStorePageCommand);
    }
  }

  /**
   * Each nested command passes its method name and strategy to b.c.a.l.b_2, and its a(view) casts
   * the view to RateUsView and calls that same method on it.
   */
  public class CloseViewCommand extends b.c.a.l.b_2 {
    public CloseViewCommand() {
      super("closeView", OneExecutionStateStrategy.class);
    }

    @Override public void a(b.c.a.f view) {
      ((RateUsView) view).closeView();
    }
  }

  public class OpenStorePageCommand extends b.c.a.l.b_2 {
    public OpenStorePageCommand() {
      super("openStorePage", OneExecutionStateStrategy.class);
    }

    @Override public void a(b.c.a.f view) {
      ((RateUsView) view).openStorePage();
    }
  }

  /**
   * Carries the message list so that the command alone can rebuild the showMessages call.
   */
  public class ShowMessagesCommand extends b.c.a.l.b_2 {
    public final List<? extends Message> messages;

    public ShowMessagesCommand(List<? extends Message> list) {
      super("showMessages", OneExecutionStateStrategy.class);
      this.messages = list;
    }

    @Override public void a(b.c.a.f view) {
      ((RateUsView) view).showMessages(this.messages);
    }
  }

  public class ChangeStageCommand extends b.c.a.l.b_2 {

    /**
     * Held as a final field so the command always repeats the stage it was created with.
     */
    public final RateUsStage stage;

    public ChangeStageCommand(RateUsStage rateUsStage) {
      super("changeStage", OneExecutionStateStrategy.class);
      this.stage = rateUsStage;
    }

    @Override public void a(b.c.a.f view) {
      ((RateUsView) view).changeStage(stage);
    }
  }

  public class SendEmailCommand extends b.c.a.l.b_2 {
    public SendEmailCommand() {
      super("sendEmail", OneExecutionStateStrategy.class);
    }

    @Override public void a(b.c.a.f view) {
      ((RateUsView) view).sendEmail();
    }
  }
}

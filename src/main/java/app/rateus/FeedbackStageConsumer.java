/*
 * An RxJava consumer that ignores whatever value it receives and, on each emission, moves the
 * owner's presenter to the FEEDBACK stage by calling RateUsPresenter.switchStage.
 */
package app.rateus;

import app.chat.message.RateUsStage;
import io.reactivex.functions.Consumer;

public final class FeedbackStageConsumer<T> implements Consumer {
  public final RateUsPresenter.FeedbackTimerCallback owner;

  public FeedbackStageConsumer(RateUsPresenter.FeedbackTimerCallback feedbackTimerCallback) {
    this.owner = feedbackTimerCallback;
  }

  @Override public void accept(Object o) {
    RateUsPresenter.switchStage(this.owner.presenter, RateUsStage.FEEDBACK);
  }
}

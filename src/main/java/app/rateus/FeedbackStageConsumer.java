package app.rateus;

import app.chat.message.RateUsStage;
import o0.b.d0.d;

public final class FeedbackStageConsumer<T> implements d {
  public final RateUsPresenter.FeedbackTimerCallback owner;

  public FeedbackStageConsumer(RateUsPresenter.FeedbackTimerCallback feedbackTimerCallback) {
    this.owner = feedbackTimerCallback;
  }

  /**
   * The emitted value is ignored, and every emission switches the owner's presenter to FEEDBACK.
   */
  @Override public void c(Object o) {
    RateUsPresenter.switchStage(this.owner.presenter, RateUsStage.FEEDBACK);
  }
}

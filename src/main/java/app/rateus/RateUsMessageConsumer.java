/*
 * Receives each reply from an emotion sequence, appends it to the presenter's history and pushes
 * the whole history to the view. Kind 0 handles bad replies and switches the view to the BAD stage
 * on the message marked last in its group. Kind 1 does the same for good replies with GOOD.
 */
package app.rateus;

import app.chat.message.RateUsStage;
import app.chat.message.Message;
import app.chat.message.Message.Incoming;

import java.util.List;

public final class RateUsMessageConsumer<T> implements io.reactivex.functions.Consumer {
   public final int kind;
   public final Object presenter;

   @Override
   public final void accept(Object item) {
      switch(this.kind) {
      case 0:
         Incoming message = (Incoming)item;
         List<Message> messages = ((RateUsPresenter)this.presenter).messages;
         r0.s.c.j.d(message, "message");
         messages.add(message);
         // The stage change happens before the refresh, so the view gets the new stage first and
         // then a history that already contains the last message.
         if (message.lastInGroup) {
            RateUsPresenter.access$showFeedbackStage((RateUsPresenter)this.presenter, RateUsStage.BAD);
         }

         RateUsPresenter target = (RateUsPresenter)this.presenter;
         target.updateMessages(target.messages);
         break;
      case 1:
         message = (Incoming)item;
         messages = ((RateUsPresenter)this.presenter).messages;
         r0.s.c.j.d(message, "message");
         messages.add(message);
         if (message.lastInGroup) {
            RateUsPresenter.access$showFeedbackStage((RateUsPresenter)this.presenter, RateUsStage.GOOD);
         }

         target = (RateUsPresenter)this.presenter;
         target.updateMessages(target.messages);
         break;
      default:
         // Kinds other than 0 and 1 throw a NullPointerException.
         throw null;
      }

   }

   public RateUsMessageConsumer(int kind, Object presenter) {
      this.kind = kind;
      this.presenter = presenter;
   }
}

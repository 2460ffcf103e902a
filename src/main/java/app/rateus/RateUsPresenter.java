/*
 * Drives a scripted rate-us chat. On d() it plays the initial messages one by one into a shared
 * history list, then after a timer hands off to the feedback stage. When the user picks an
 * emotion, it records an outgoing message and plays either the good or the bad replies, each
 * sequence ending in a stage change. Every update sends a copy of the whole history to the view
 * through updateMessages, and attachView resends it so a reattached view shows the same chat. Each
 * stream subscription is added to the disposables composite.
 */
package app.rateus;

import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.chat.message.RateUsStage;
import app.chat.message.Message;
import app.chat.message.Message.Incoming;
import app.chat.message.Message.Outgoing;
import app.chat.message.Message.Outgoing.Emotion;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import kotlin.NoWhenBranchMatchedException;

public final class RateUsPresenter extends BasePresenter<RateUsView> {
   /**
    * Ordered chat history, shared with the stream consumers. It only grows, and each addition is
    * followed by a full updateMessages call.
    */
   public final List<Message> messages;
   public final List<String> initialMessages;
   public final List<String> goodMessages;
   public final List<String> badMessages;

   public final void updateMessages(List<? extends Message> messages) {
      RateUsView rateUsView = (RateUsView)this.view;
      // Rebuilds each message as a new Outgoing or Incoming with the same fields, so the view
      // receives objects separate from the history list that the presenter keeps appending to.
      Collection<Message> copies = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(messages, 10));
      for (Message message : messages) {
         Objects.requireNonNull(message);
         Message copy;
         if (message instanceof Outgoing) {
            Outgoing outgoing = (Outgoing)message;
            Emotion emotion = outgoing.emotion;
            boolean lastInGroup = outgoing.lastInGroup;
            r0.s.c.j.e(emotion, "emotion");
            copy = new Outgoing(emotion, lastInGroup);
         } else {
            // Only the two message types are handled; anything else throws
            // NoWhenBranchMatchedException.
            if (!(message instanceof Incoming)) {
               throw new NoWhenBranchMatchedException();
            }
            Incoming incoming = (Incoming)message;
            String text = incoming.text;
            boolean lastInGroup = incoming.lastInGroup;
            r0.s.c.j.e(text, "text");
            copy = new Incoming(text, lastInGroup);
         }
         copies.add(copy);
      }
      rateUsView.showMessages(r0.n.g.L(copies));
   }

   public final void onEmotionSelected(Emotion emotion) {
      r0.s.c.j.e(emotion, "emotion");
      // The user's choice is a single bubble, so it is marked last in its group.
      this.messages.add(new Outgoing(emotion, true));
      this.updateMessages(this.messages);
      // ANGRY and BAD pick the bad replies, and every other emotion picks the good ones. For
      // example, with two good strings the loop below builds [first, lastInGroup false] and
      // [second, lastInGroup true].
      if (emotion != Emotion.ANGRY && emotion != Emotion.BAD) {
         List<Incoming> list = new ArrayList<>();
         Iterator<String> iterator = this.goodMessages.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            String text = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               r0.n.g.E();
               throw null;
            }

            // Only the final index gets lastInGroup true. If goodMessages is empty, nothing is
            // emitted and the stage never changes.
            list.add(new Incoming(text, index == this.goodMessages.size() - 1));
            index = nextIndex;
         }

         // concatMap with goodDelay plays the replies strictly in order, each one second after the
         // previous, so two replies arrive about 1000 ms and 2000 ms after the choice. Consumer
         // kind 1 switches to GOOD on the last reply.
         io.reactivex.disposables.Disposable subscription = io.reactivex.Observable.fromIterable(list).concatMap(RateUsDelayMapper.goodDelay).compose(RateUsSchedulerTransformer.goodInstance)
               .subscribe(new RateUsMessageConsumer<>(1, this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
         r0.s.c.j.d(subscription, "Observable.fromIterable(\u2026ssages)\n                }");
         AppExtensionsKt.addToComposite(subscription, this.disposables);
      } else {
         List<Incoming> list = new ArrayList<>();
         Iterator<String> iterator = this.badMessages.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            String text = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               r0.n.g.E();
               throw null;
            }

            list.add(new Incoming(text, index == this.badMessages.size() - 1));
            index = nextIndex;
         }

         // Same flow for the bad replies, except that consumer kind 0 switches to BAD on the last
         // one.
         io.reactivex.disposables.Disposable subscription = io.reactivex.Observable.fromIterable(list).concatMap(RateUsDelayMapper.badDelay).compose(RateUsSchedulerTransformer.badInstance)
               .subscribe(new RateUsMessageConsumer<>(0, this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
         r0.s.c.j.d(subscription, "Observable.fromIterable(\u2026ssages)\n                }");
         AppExtensionsKt.addToComposite(subscription, this.disposables);
      }

   }

   @Override
   public void attachView(com.arellomobile.mvp.MvpView mvpView) {
      // Resending the whole history lets a newly attached view rebuild the chat without replaying
      // any delays.
      super.attachView(mvpView);
      this.updateMessages(this.messages);
   }

   /**
    * Plays the initial messages one after another. RateUsTimedMapper delays each by 500 ms, or
    * 1000 ms for the last. With two strings, the first shows at about 500 ms and the second at
    * about 1500 ms, and the feedback stage follows about 1000 ms later, near 2500 ms. Each call
    * starts another full sequence.
    */
   @Override
   public void d() {
      List<Incoming> list = new ArrayList<>();
      Iterator<String> iterator = this.initialMessages.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         String text = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            r0.n.g.E();
            throw null;
         }

         // Same last-index rule as for the reply lists: with two strings, only index 1 is marked
         // last.
         list.add(new Incoming(text, index == this.initialMessages.size() - 1));
         index = nextIndex;
      }

      io.reactivex.disposables.Disposable subscription = io.reactivex.Observable.fromIterable(list).concatMap(RateUsTimedMapper.INSTANCE).compose(RateUsObserveTransformer.INSTANCE).subscribe(new FeedbackTimerCallback() {
         @Override
         public void accept(Object item) {
            Incoming message = (Incoming)item;
            List<Message> messages = RateUsPresenter.this.messages;
            r0.s.c.j.d(message, "message");
            messages.add(message);
            RateUsPresenter presenter = RateUsPresenter.this;
            presenter.updateMessages(presenter.messages);
            // After the last initial message, move on to the feedback stage with a delay
            if (message.lastInGroup) {
               // Math.max(1000L, 0L) is 1000, so the timer fires once after one second on the
               // computation scheduler. LongSchedulerTransformer and FeedbackStageConsumer then
               // handle that tick.
               TimeUnit unit = TimeUnit.MILLISECONDS;
               Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
               Objects.requireNonNull(unit, "unit is null");
               Objects.requireNonNull(scheduler, "scheduler is null");
               io.reactivex.disposables.Disposable timerSubscription = io.reactivex.Observable.timer(Math.max(1000L, 0L), unit, scheduler).compose(LongSchedulerTransformer.INSTANCE)
                     .subscribe(new FeedbackStageConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
               r0.s.c.j.d(timerSubscription, "Observable.timer(MESSAGE\u2026age(ChatStage.FEEDBACK) }");
               // The timer subscription joins the same composite as the message streams.
               AppExtensionsKt.addToComposite(timerSubscription, RateUsPresenter.this.disposables);
            }
         }
      }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
      r0.s.c.j.d(subscription, "Observable.fromIterable(\u2026          }\n            }");
      AppExtensionsKt.addToComposite(subscription, this.disposables);
   }

   /**
    * The history starts empty, and the base-class dependencies are taken from the application
    * component while the presenter is constructed.
    */
   public RateUsPresenter(final List<String> initialMessages, final List<String> goodMessages, final List<String> badMessages) {
      super();
      r0.s.c.j.e(initialMessages, "initialMessages");
      r0.s.c.j.e(goodMessages, "goodMessages");
      r0.s.c.j.e(badMessages, "badMessages");
      this.initialMessages = initialMessages;
      this.goodMessages = goodMessages;
      this.badMessages = badMessages;
      this.messages = new ArrayList<>();
      AppComponent component = (AppComponent)App.getAppComponent();
      app.prefs.PrefsHolder commonPrefs = component.commonPrefsProvider.get();
      this.prefsHolder = component.prefsHolderProvider.get();
      this.schedulers = component.provideSchedulers();
      this.router = component.routerProvider.get();
      this.eventBus = component.eventBusProvider.get();
   }

   /**
    * Static entry point that RateUsMessageConsumer and switchStage use to call changeStage on the
    * presenter's view.
    */
   public static final void access$showFeedbackStage(RateUsPresenter $receiver, RateUsStage stage) {
      ((RateUsView)$receiver.view).changeStage(stage);
   }

   /** Moves the presenter's view to a stage (the feedback timer's end). */
   public static void switchStage(RateUsPresenter presenter, RateUsStage stage) {
      access$showFeedbackStage(presenter, stage);
   }

   /** The initial messages' consumer, which starts the feedback timer after the last one. */
   public abstract class FeedbackTimerCallback implements io.reactivex.functions.Consumer<Object> {
      /**
       * Keeps a reference to the enclosing presenter so code built around the callback can reach
       * it.
       */
      public final RateUsPresenter presenter = RateUsPresenter.this;
   }
}

/*
 * Implements FeedbackView over the inherited fields y and z. Each method wraps its call and
 * arguments in one of the inner event classes. It then runs the hooks that y.a(event) returns
 * around a loop that makes the same call on every FeedbackView in z. An event keeps the Intent or
 * rating given at creation, so its a(view) can repeat the call on any single view.
 */
package app.feedback.about;

import android.content.Intent;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Each call passes its command through the command's strategy before and after
// forwarding it to the attached views.
public class WalletsViewModel extends b.c.a.l.a<FeedbackView> implements FeedbackView {

    /**
     * The a hook runs on every call. The b hook runs only when z is non-null and holds at least
     * one view, after all of them got openTelegram. A view that throws skips the remaining views
     * and b.
     */
    @Override // app.feedback.about.FeedbackView
    public void openTelegram() {
        OpenTelegramLinkEvent event = new OpenTelegramLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openTelegram();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * y.a(event) is called once per hook, so the object it returns for OpenPrivacyLinkEvent is
     * looked up twice rather than reused between a and b.
     */
    @Override // app.feedback.about.FeedbackView
    public void openPrivacyPolicy() {
        OpenPrivacyLinkEvent event = new OpenPrivacyLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openPrivacyPolicy();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * When z is null or empty nothing is forwarded, and only the a hook sees OpenTwitterLinkEvent.
     */
    @Override // app.feedback.about.FeedbackView
    public void openTwitter() {
        OpenTwitterLinkEvent event = new OpenTwitterLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openTwitter();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * EmailIntentConsumer calls sendEmail on the presenter's view with the emitted Intent. Here
     * that same Intent reference goes into SendEmailEvent and to every view unchanged, null
     * included.
     */
    @Override // app.feedback.about.FeedbackView
    public void sendEmail(Intent intent) {
        SendEmailEvent event = new SendEmailEvent(intent);
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.sendEmail(intent);
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * Views get openMedium in the iteration order of z, once per entry, so an entry listed twice
     * is called twice.
     */
    @Override // app.feedback.about.FeedbackView
    public void openMedium() {
        OpenMediumLinkEvent event = new OpenMediumLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openMedium();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * A new event is made on every call, so two quick taps give two separate OpenFacebookLinkEvent
     * objects to the hooks.
     */
    @Override // app.feedback.about.FeedbackView
    public void openFacebook() {
        OpenFacebookLinkEvent event = new OpenFacebookLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openFacebook();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * rateApp is wrapped in OpenAppPageEvent, tagged openAppPage. FeedbackPresenter calls rateApp
     * on its view only for a rating of 5.
     */
    @Override // app.feedback.about.FeedbackView
    public void rateApp() {
        OpenAppPageEvent event = new OpenAppPageEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.rateApp();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * FeedbackPresenter.onRatingSelected calls showRateTitle before the dialog, rateApp or
     * setRating call. So when this object is the presenter's view, this event is built and
     * forwarded first.
     */
    @Override // app.feedback.about.FeedbackView
    public void showRateTitle() {
        ShowFeedbackThanksEvent event = new ShowFeedbackThanksEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.showRateTitle();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * Forwarding happens inside this call, so every attached view has handled openInstagram before
     * the b hook runs and the method returns.
     */
    @Override // app.feedback.about.FeedbackView
    public void openInstagram() {
        OpenInstagramLinkEvent event = new OpenInstagramLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openInstagram();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * No thread check is made, so views receive openBlog on whatever thread calls this method.
     */
    @Override // app.feedback.about.FeedbackView
    public void openBlog() {
        OpenBlogLinkEvent event = new OpenBlogLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openBlog();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * FeedbackPresenter sends this only for a rating of exactly 4. The event tag is
     * showSendEmailDialogNotSoBad.
     */
    @Override // app.feedback.about.FeedbackView
    public void showNotSoBadDialog() {
        ShowNotSoBadDialogEvent event = new ShowNotSoBadDialogEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.showNotSoBadDialog();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * y.a_6 is passed unchanged to both hooks, as in every other method here.
     */
    @Override // app.feedback.about.FeedbackView
    public void openTerms() {
        OpenTermsLinkEvent event = new OpenTermsLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openTerms();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * FeedbackPresenter sends this for every rating that is neither 4 nor 5, for example 1, 3 or
     * 0.
     */
    @Override // app.feedback.about.FeedbackView
    public void showBadDialog() {
        ShowBadDialogEvent event = new ShowBadDialogEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.showBadDialog();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * FeedbackPresenter calls this when a view attaches and after each selection. The int is
     * stored in ShowRatingEvent.rating and passed to the views with no range check, so a value
     * like 7 arrives unchanged.
     */
    @Override // app.feedback.about.FeedbackView
    public void setRating(int i) {
        ShowRatingEvent event = new ShowRatingEvent(i);
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.setRating(i);
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * Like the other methods it returns void, so a caller cannot tell whether any view received
     * openReddit.
     */
    @Override // app.feedback.about.FeedbackView
    public void openReddit() {
        OpenRedditLinkEvent event = new OpenRedditLinkEvent();
        this.y.a(event).a(this.y.a_6, event);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeedbackView module : this.z) {
                module.openReddit();
            }
            this.y.a(event).b(this.y.a_6, event);
        }
    }

    /**
     * Each event class below pairs a tag with one FeedbackView call. Every event passes the same
     * OneExecutionStateStrategy class to its superclass. a(view) casts view to FeedbackView, so it must only
     * receive FeedbackView instances.
     */
    public class OpenAppPageEvent extends b.c.a.l.b_2 {
        /**
         * Being non-static inner classes, these events each keep a reference to the
         * WalletsViewModel that created them.
         */
        public OpenAppPageEvent() {
            super("openAppPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).rateApp();
        }
    }

    public class ShowNotSoBadDialogEvent extends b.c.a.l.b_2 {
        /**
         * The tag names the send-email dialog while the replayed call is showNotSoBadDialog.
         */
        public ShowNotSoBadDialogEvent() {
            super("showSendEmailDialogNotSoBad", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).showNotSoBadDialog();
        }
    }

    public class ShowRatingEvent extends b.c.a.l.b_2 {
        /**
         * Set in the constructor, so a(view) repeats setRating with the original number; for
         * example, setRating(4) makes an event that replays 4.
         */
        public final int rating;

        public ShowRatingEvent(int i) {
            super("showRating", OneExecutionStateStrategy.class);
            this.rating = i;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).setRating(this.rating);
        }
    }

    public class ShowFeedbackThanksEvent extends b.c.a.l.b_2 {
        /**
         * Tagged showFeedbackThanks, yet it replays showRateTitle.
         */
        public ShowFeedbackThanksEvent() {
            super("showFeedbackThanks", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).showRateTitle();
        }
    }

    public class OpenMediumLinkEvent extends b.c.a.l.b_2 {
        /**
         * It captures no arguments, so every OpenMediumLinkEvent replays the same way.
         */
        public OpenMediumLinkEvent() {
            super("openMediumLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openMedium();
        }
    }

    public class SendEmailEvent extends b.c.a.l.b_2 {
        /**
         * Holds the caller's Intent reference, not a copy, so changes made to that Intent after
         * sendEmail show when a(view) runs.
         */
        public final Intent intent;

        public SendEmailEvent(Intent intent) {
            super("sendEmail", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).sendEmail(this.intent);
        }
    }

    public class OpenTwitterLinkEvent extends b.c.a.l.b_2 {
        public OpenTwitterLinkEvent() {
            super("openTwitterLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openTwitter();
        }
    }

    public class OpenTelegramLinkEvent extends b.c.a.l.b_2 {
        public OpenTelegramLinkEvent() {
            super("openTelegramLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openTelegram();
        }
    }

    public class ShowBadDialogEvent extends b.c.a.l.b_2 {
        /**
         * Tagged showSendEmailDialogBad, the pair of the not-so-bad event's tag.
         */
        public ShowBadDialogEvent() {
            super("showSendEmailDialogBad", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).showBadDialog();
        }
    }

    public class OpenBlogLinkEvent extends b.c.a.l.b_2 {
        public OpenBlogLinkEvent() {
            super("openBlogLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openBlog();
        }
    }

    public class OpenInstagramLinkEvent extends b.c.a.l.b_2 {
        public OpenInstagramLinkEvent() {
            super("openInstagramLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openInstagram();
        }
    }

    public class OpenFacebookLinkEvent extends b.c.a.l.b_2 {
        public OpenFacebookLinkEvent() {
            super("openFacebookLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openFacebook();
        }
    }

    public class OpenRedditLinkEvent extends b.c.a.l.b_2 {
        /**
         * Tag openRedditLink; like the other link events it carries no arguments.
         */
        public OpenRedditLinkEvent() {
            super("openRedditLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openReddit();
        }
    }

    public class OpenTermsLinkEvent extends b.c.a.l.b_2 {
        public OpenTermsLinkEvent() {
            super("openTermsLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openTerms();
        }
    }

    public class OpenPrivacyLinkEvent extends b.c.a.l.b_2 {
        /**
         * Tag openPrivacyLink, replayed as openPrivacyPolicy, whose name differs from the tag.
         */
        public OpenPrivacyLinkEvent() {
            super("openPrivacyLink", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeedbackView) view).openPrivacyPolicy();
        }
    }
}

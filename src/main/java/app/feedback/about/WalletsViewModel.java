package app.feedback.about;

import android.content.Intent;

// Each call passes its command through the command's strategy before and after
// forwarding it to the attached views.
public class WalletsViewModel extends com.arellomobile.mvp.viewstate.MvpViewState<FeedbackView> implements FeedbackView {

    /**
     * Every method in this class follows one pattern. First the event goes through
     * y.a(event).a(y.a_6, event). Then the call is forwarded to each FeedbackView in z. Finally
     * y.a(event).b(y.a_6, event) runs. When z is null or empty, only the first step runs and no
     * view is called.
     */
    @Override // app.feedback.about.FeedbackView
    public void openTelegram() {
        OpenTelegramLinkEvent event = new OpenTelegramLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openTelegram();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openPrivacyPolicy() {
        OpenPrivacyLinkEvent event = new OpenPrivacyLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openPrivacyPolicy();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openTwitter() {
        OpenTwitterLinkEvent event = new OpenTwitterLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openTwitter();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void sendEmail(Intent intent) {
        // The Intent is kept in the event, so the event's a(view) repeats the call with the same
        // Intent.
        SendEmailEvent event = new SendEmailEvent(intent);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.sendEmail(intent);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openMedium() {
        OpenMediumLinkEvent event = new OpenMediumLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openMedium();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openFacebook() {
        OpenFacebookLinkEvent event = new OpenFacebookLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openFacebook();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void rateApp() {
        // The event name here is "openAppPage", not rateApp. Search by that tag when tracing this
        // call.
        OpenAppPageEvent event = new OpenAppPageEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.rateApp();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void showRateTitle() {
        // showRateTitle is carried by an event named "showFeedbackThanks".
        ShowFeedbackThanksEvent event = new ShowFeedbackThanksEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.showRateTitle();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openInstagram() {
        OpenInstagramLinkEvent event = new OpenInstagramLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openInstagram();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openBlog() {
        OpenBlogLinkEvent event = new OpenBlogLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openBlog();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void showNotSoBadDialog() {
        // The event name "showSendEmailDialogNotSoBad" differs from the method name.
        ShowNotSoBadDialogEvent event = new ShowNotSoBadDialogEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.showNotSoBadDialog();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openTerms() {
        OpenTermsLinkEvent event = new OpenTermsLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openTerms();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void showBadDialog() {
        // The event name "showSendEmailDialogBad" differs from the method name.
        ShowBadDialogEvent event = new ShowBadDialogEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.showBadDialog();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void setRating(int i) {
        // The rating is stored in the event, so a(view) sets that same number. Any int passes
        // through unchanged.
        ShowRatingEvent event = new ShowRatingEvent(i);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.setRating(i);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.feedback.about.FeedbackView
    public void openReddit() {
        OpenRedditLinkEvent event = new OpenRedditLinkEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeedbackView module : this.mViews) {
                module.openReddit();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * Each event class below pairs a tag with one FeedbackView call. Every event passes the same
     * b.c.a.l.d.c class to its superclass. a(view) casts view to FeedbackView, so it must only
     * receive FeedbackView instances.
     */
    public class OpenAppPageEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenAppPageEvent() {
            super("openAppPage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).rateApp();
        }
    }

    public class ShowNotSoBadDialogEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowNotSoBadDialogEvent() {
            super("showSendEmailDialogNotSoBad", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).showNotSoBadDialog();
        }
    }

    /**
     * The rating field is final, so every call to a(view) uses the value captured at creation.
     */
    public class ShowRatingEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int rating;

        public ShowRatingEvent(int i) {
            super("showRating", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.rating = i;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).setRating(this.rating);
        }
    }

    public class ShowFeedbackThanksEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowFeedbackThanksEvent() {
            super("showFeedbackThanks", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).showRateTitle();
        }
    }

    public class OpenMediumLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenMediumLinkEvent() {
            super("openMediumLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openMedium();
        }
    }

    /**
     * The Intent is held by reference, so changes made to it after the event is created appear
     * when a(view) runs.
     */
    public class SendEmailEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Intent intent;

        public SendEmailEvent(Intent intent) {
            super("sendEmail", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).sendEmail(this.intent);
        }
    }

    public class OpenTwitterLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenTwitterLinkEvent() {
            super("openTwitterLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openTwitter();
        }
    }

    public class OpenTelegramLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenTelegramLinkEvent() {
            super("openTelegramLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openTelegram();
        }
    }

    public class ShowBadDialogEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowBadDialogEvent() {
            super("showSendEmailDialogBad", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).showBadDialog();
        }
    }

    public class OpenBlogLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenBlogLinkEvent() {
            super("openBlogLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openBlog();
        }
    }

    public class OpenInstagramLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenInstagramLinkEvent() {
            super("openInstagramLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openInstagram();
        }
    }

    public class OpenFacebookLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenFacebookLinkEvent() {
            super("openFacebookLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openFacebook();
        }
    }

    public class OpenRedditLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenRedditLinkEvent() {
            super("openRedditLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openReddit();
        }
    }

    public class OpenTermsLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenTermsLinkEvent() {
            super("openTermsLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openTerms();
        }
    }

    public class OpenPrivacyLinkEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public OpenPrivacyLinkEvent() {
            super("openPrivacyLink", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((FeedbackView) view).openPrivacyPolicy();
        }
    }
}

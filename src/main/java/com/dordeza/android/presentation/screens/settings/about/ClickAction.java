/*
 * Implements a no-argument Kotlin function whose behaviour is chosen by the index given at
 * construction, so one class serves as the click handler for every control on the About screen.
 * Each call casts owner to AboutActivity and takes its presenter, then either calls the
 * presenter's view to open a link, passes a star rating to the presenter, or starts a
 * support-email stream. Every handled branch returns Unit.INSTANCE, since Function0 must return a
 * value.
 */
package com.dordeza.android.presentation.screens.settings.about;

import app.transfer.SupportEmailIntentUseCase;
import app.feedback.about.EmailIntentConsumer;
import app.feedback.about.ErrorConsumer;
import app.feedback.about.FeedbackPresenter;
import app.feedback.about.FeedbackView;
import app.feedback.about.SchedulerTransformer;
import app.analytics.AppExtensionsKt;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 5 and 12 to 14 open links, 6 to 10 are ratings, 11 is the
     * support email.
     */
    public final int index ;
    /**
     * Must be an AboutActivity, since every branch casts it to one.
     */
    public final Object owner;
    public ClickAction(int n, Object owner) {
        // Arity zero for the Kotlin Lambda base, matching Function0.
        super(0);
        this.index = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openReddit();
                return Unit.INSTANCE;
            }
            case 1: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openMedium();
                return Unit.INSTANCE;
            }
            case 2: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openTelegram();
                return Unit.INSTANCE;
            }
            case 3: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openBlog();
                return Unit.INSTANCE;
            }
            case 4: {
                FeedbackPresenter presenter = ((AboutActivity)this.owner).getPresenter();
                ((FeedbackView)presenter.view).openTerms();
                // Terms and privacy also log an analytics event after the page opens, with no
                // extra parameters.
                AppExtensionsKt.trackEvent(presenter.getAnalytics(), "terms_about_us_open", null);
                return Unit.INSTANCE;
            }
            case 5: {
                FeedbackPresenter presenter = ((AboutActivity)this.owner).getPresenter();
                ((FeedbackView)presenter.view).openPrivacyPolicy();
                AppExtensionsKt.trackEvent(presenter.getAnalytics(), "privacy_policy_open", null);
                return Unit.INSTANCE;
            }

            case 6: {
                ((AboutActivity)this.owner).getPresenter().onRatingSelected(1);
                return Unit.INSTANCE;
            }
            case 7: {
                ((AboutActivity)this.owner).getPresenter().onRatingSelected(2);
                return Unit.INSTANCE;
            }

            case 8: {
                ((AboutActivity)this.owner).getPresenter().onRatingSelected(3);
                return Unit.INSTANCE;
            }
            case 9: {
                ((AboutActivity)this.owner).getPresenter().onRatingSelected(4);
                return Unit.INSTANCE;
            }
            case 10: {
                ((AboutActivity)this.owner).getPresenter().onRatingSelected(5);
                return Unit.INSTANCE;
            }
            case 11: {
                FeedbackPresenter presenter = ((AboutActivity)this.owner).getPresenter();
                SupportEmailIntentUseCase useCase = presenter.supportEmailIntentUseCase;
                // Asks for a support email with an empty string, applies SchedulerTransformer to
                // the stream, and hands the resulting intent to an EmailIntentConsumer built with
                // the presenter; errors go to ErrorConsumer.
                Disposable disposable = useCase.createSupportEmail("").compose(SchedulerTransformer.INSTANCE).subscribe(new EmailIntentConsumer<>(presenter), ErrorConsumer.INSTANCE);
                // The subscription is handed to the presenter so that it, not this short-lived
                // action, holds the Disposable.
                presenter.addDisposable(disposable);
                return Unit.INSTANCE;
            }

            case 12: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openFacebook();
                return Unit.INSTANCE;
            }
            case 13: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openInstagram();
                return Unit.INSTANCE;
            }
            case 14: {
                ((FeedbackView)((AboutActivity)this.owner).getPresenter().view).openTwitter();
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}

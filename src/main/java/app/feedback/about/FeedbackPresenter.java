/*
 * Drives the rating part of the feedback screen. The constructor pulls every dependency from the
 * application component and builds the get and set rating use cases over the rating repository.
 * Attaching a view reads the stored rating and pushes it to that view. onRatingSelected always
 * shows the title first, then picks one reaction by score, saves the score and finally shows it.
 */
package app.feedback.about;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.GetAppRatingUseCase;
import app.domain.usecase.SetAppRatingUseCase;
import app.prefs.PrefsHolder;
import app.transfer.SupportEmailIntentUseCase;

import com.dordeza.android.App;

public final class FeedbackPresenter extends BasePresenter {
    public GetAppRatingUseCase getAppRatingUseCase;


    public SetAppRatingUseCase setAppRatingUseCase;


    public SupportEmailIntentUseCase supportEmailIntentUseCase;

    @Override
    public void a(com.arellomobile.mvp.MvpView target) {
        super.a((FeedbackView) target);

        GetAppRatingUseCase getAppRatingUseCase = this.getAppRatingUseCase;
        ((FeedbackView) this.view).setRating(getAppRatingUseCase.generalGateway.getRating());

    }

    public final void onRatingSelected(int rating) {
        ((FeedbackView) this.view).showRateTitle();

        // Only 4 and 5 have their own cases, so every other value goes to the default branch,
        // including 0 and negatives. For example, 3 gives showBadDialog, 4 gives
        // showNotSoBadDialog and 5 gives rateApp.
        switch (rating) {
            default:
                ((FeedbackView) this.view).showBadDialog();
                break;

            case 4:
                ((FeedbackView) this.view).showNotSoBadDialog();
                break;
            case 5:
                ((FeedbackView) this.view).rateApp();
                break;
        }

        SetAppRatingUseCase setAppRatingUseCase = this.setAppRatingUseCase;

        // Saving runs after the view reaction on every branch, so any score is stored, even one
        // outside 1 to 5.
        setAppRatingUseCase.repository.saveRating(rating);

        ((FeedbackView) this.view).setRating(rating);

    }

    public FeedbackPresenter() {
        // Each field below is read from this component, so the app component has to exist before
        // the presenter is built.
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        appStorage = component.appStorageProvider.get();
        localStorage = component.provideLocalStorage();
        lockStore = component.lockStoreProvider.get();
        session = component.sessionProvider.get();
        // Each use case gets its repository from a separate provider call, and the provider
        // decides whether both share one instance.
        getAppRatingUseCase = new GetAppRatingUseCase(component.appRatingRepositoryProvider.get());
        setAppRatingUseCase = new SetAppRatingUseCase(component.appRatingRepositoryProvider.get());
        supportEmailIntentUseCase = component.provideSupportEmailIntentUseCase();
    }
}

/*
 * Handles clicks on the logout screen's two buttons, choosing the branch by the type code given at
 * construction. Type 0 asks the presenter's view to show the PIN view. Type 1 checks the four
 * entered words through the presenter and marks each wrong word on the view. If all four are right
 * it starts the data reset and delivers the result on the Android main thread; otherwise it
 * records a failed-logout analytics event.
 */
package com.dordeza.android.presentation.screens.mnemonic.logout;

import app.domain.usecase.ResetDataUseCase;
import app.mnemonic.logout.LogoutErrorHandler;
import app.mnemonic.logout.LogoutMnemonicPresenter;
import app.mnemonic.logout.LogoutSuccessHandler;
import app.analytics.AppExtensionsKt;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function object, so one class can serve as the click action for either
 * button.
 */
public final class LogoutButtonAction extends Lambda implements Function0 {
    /**
     * Held as Object and cast to LogoutMnemonicActivity on each call, so any other object makes
     * invoke fail with a ClassCastException.
     */
    public final Object activity;
    public final int type;

    @Override
    public final Object invoke() {
        int i = this.type;
        // 0: "see mnemonic" button, 1: "log out" button
        if (i == 0) {
            ((LogoutMnemonicActivity) this.activity).getPresenter().view.showPinView();
            return Unit.INSTANCE;
        } else if (i == 1) {
            LogoutMnemonicPresenter presenter = ((LogoutMnemonicActivity) this.activity).getPresenter();
            boolean z = false;
            // A word missing from the map, such as for a field never typed in, becomes "" so
            // isWordCorrect always receives non-null text.
            String str = presenter.wordLabels.get(0);
            if (str == null) {
                str = "";
            }
            boolean isWordCorrect = presenter.isWordCorrect(0, str);
            String str2 = presenter.wordLabels.get(1);
            if (str2 == null) {
                str2 = "";
            }
            boolean isWordCorrect2 = presenter.isWordCorrect(1, str2);
            String str3 = presenter.wordLabels.get(2);
            if (str3 == null) {
                str3 = "";
            }
            boolean isWordCorrect3 = presenter.isWordCorrect(2, str3);
            String str4 = presenter.wordLabels.get(3);
            if (str4 == null) {
                str4 = "";
            }
            boolean isWordCorrect4 = presenter.isWordCorrect(3, str4);
            // All four marks are set before the outcome is decided, so this attempt both flags
            // wrong words and clears red marks left on words that are now correct.
            presenter.view.showErrorFirstWord(!isWordCorrect);
            presenter.view.showErrorSecondWord(!isWordCorrect2);
            presenter.view.showErrorThirdWord(!isWordCorrect3);
            presenter.view.showErrorFourthWord(!isWordCorrect4);
            if (isWordCorrect && isWordCorrect2 && isWordCorrect3 && isWordCorrect4) {
                z = true;
            }
            // The reset needs all four words correct; one wrong word skips it, e.g. true, true,
            // false, true leaves z false.
            if (z) {
                ResetDataUseCase resetDataUseCase = presenter.walletRepository;
                Completable completable = resetDataUseCase.reset();
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // observeOn switches the success and error handlers onto the main thread, so they
                // can act on the presenter and its view.
                Disposable disposable = new CompletableObserveOn(completable, scheduler).subscribe(new LogoutSuccessHandler(presenter), new LogoutErrorHandler<>(presenter));
                // Adding the Disposable to the presenter's composite lets the running reset be
                // disposed with the presenter's other subscriptions.
                AppExtensionsKt.addToComposite(disposable, presenter.disposables);
            } else {
                // The event is sent with no extra parameters.
                AppExtensionsKt.trackEvent(presenter.analytics, "menu_logout_failed", null);
            }
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }

    public LogoutButtonAction(int i, Object obj) {
        // Arity 0 matches Function0.
        super(0);
        this.type = i;
        this.activity = obj;
    }
}

/*
 * Runs one of two exchange-screen actions chosen by caseIndex. Each action first hides the soft
 * keyboard from the view that has focus. It then tells the presenter's view state to show either
 * loading (index 0) or success (index 1), and finally records an "exchange_info" analytics event.
 * The owner is cast on every call, and its screen must supply both getActivity and getPresenter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.exchange.ExchangePresenter;
import app.exchange.ExchangeView;

import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExchangeInfoClickAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object owner;

    public ExchangeInfoClickAction(int caseIndex, Object owner) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Activity activity = ((ExchangeInfoOwner) this.owner).screen.getActivity();
                // getActivity and getCurrentFocus may each return null. Either case only skips
                // hiding the keyboard; the view update and the event still happen.
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        AppExtensionsKt.hideViewKeyboard(currentFocus);
                    }
                }
                ExchangePresenter presenter = ((ExchangeInfoOwner) this.owner).screen.getPresenter();
                ((ExchangeView) presenter.viewState).showLoading();
                // Calls the default-argument variant, so the parameter passed as null takes its
                // declared default.
                AppExtensionsKt.trackEvent$default(presenter.getAnalytics(), "exchange_info", null, 2, null);
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = ((ExchangeInfoOwner) this.owner).screen.getActivity();
                if (activity2 != null) {
                    View currentFocus2 = activity2.getCurrentFocus();
                    if (currentFocus2 != null) {
                        AppExtensionsKt.hideViewKeyboard(currentFocus2);
                    }
                }
                ExchangePresenter presenter2 = ((ExchangeInfoOwner) this.owner).screen.getPresenter();
                ((ExchangeView) presenter2.viewState).showSuccess();
                AppExtensionsKt.trackEvent$default(presenter2.getAnalytics(), "exchange_info", null, 2, null);
                return Unit.INSTANCE;
            default:
                // Indexes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}

/*
 * Handles all three CreateAccountScreen buttons in one class and picks the work from the id. Id 0
 * hides the keyboard and closes the screen. Id 1 checks the typed promo code through the
 * presenter's interactor. Id 2 uses the validation flags that the screen's text watcher left on
 * the presenter, shakes the matching criteria views, and starts account creation if the name
 * passes. Both async branches register their subscription with the presenter, and their results go
 * to the presenter-bound consumers.
 */
package com.dordeza.android.presentation.screens.settings.eos.create_account;

import android.view.View;
import android.widget.EditText;

import elbevik.promo.PromoCodeDependencies;
import elbevik.promo.PromoCodeValidator;
import app.wallet.eos.sign.EosPaySigner;
import app.wallet.eos.sign.EosPayComponents;
import app.model.request.CheckPromocodeBody;
import app.ui.eos.createaccount.promocode.BooleanSingleTransformer;
import app.ui.eos.createaccount.promocode.CompletableMapper;
import app.ui.eos.createaccount.promocode.FinishOnCompleteAction;
import app.ui.eos.createaccount.promocode.OrderErrorConsumer;
import app.ui.eos.createaccount.promocode.PromocodeErrorConsumer;
import app.ui.eos.createaccount.promocode.PromocodeHideConsumer;
import app.ui.eos.createaccount.promocode.PromocodePresenter;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;

import r0.s.c.j;

public final class CreateAccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 cancel, 1 promo submit, 2 next. Any other value throws.
     */
    public final int id;
    /**
     * Cast to CreateAccountScreen on every click, so any other object fails there.
     */
    public final Object target;

    public CreateAccountClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // getPresenter throws if the screen's presenter is unset.
                PromocodePresenter presenter = ((CreateAccountScreen) this.target).getPresenter();
                EditText etPromoCode = (EditText) ((CreateAccountScreen) this.target).findViewCached(R.id.etPromoCode);
                j.d(etPromoCode, "etPromoCode");
                // The code is read when the button is pressed, not as it is typed.
                String promocode = etPromoCode.getText().toString();
                Objects.requireNonNull(presenter);
                j.e(promocode, "promocode");
                // The order branch (id 2) later reads this value and passes it to EosPaySigner.
                presenter.promocode = promocode;
                PromoCodeDependencies checkPromoCodeUseCase = presenter.promocodeInteractor;
                if (checkPromoCodeUseCase == null) {
                    j.k("checkPromoCodeUseCase");
                    throw null;
                }
                j.e(promocode, "promocode");
                Single checkResult;
                // An empty code makes no network call. The Single fails at once with
                // PromoCodeInvalidException, which carries the localized "incorrect" message.
                if (promocode.length() == 0) {
                    PromoCodeDependencies.PromoCodeInvalidException error = new PromoCodeDependencies.PromoCodeInvalidException(
                            checkPromoCodeUseCase.resourceGateway.getString(R.string.activity_create_eos_account_promocode_incorrect));
                    java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
                    // SingleError emits the prepared exception to each subscriber.
                    checkResult = new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
                    j.d(checkResult, "Single.error(IncorrectPr\u2026nt_promocode_incorrect)))");
                } else {
                    // A non-empty code is sent to checkPromo in a CheckPromocodeBody.
                    // PromoCodeValidator then maps the response through SingleMap.
                    Single response = checkPromoCodeUseCase.eosApiService.checkPromo(new CheckPromocodeBody(promocode));
                    PromoCodeValidator responseMapper = new PromoCodeValidator<>(checkPromoCodeUseCase);
                    Objects.requireNonNull(response);
                    checkResult = new SingleMap<>(response, responseMapper);
                    j.d(checkResult, "eosApiService.postPromoC\u2026            }\n\n\n        }");
                }
                // Success goes to PromocodeHideConsumer. Any failure, including the empty-code
                // error above, goes to PromocodeErrorConsumer.
                Disposable disposable = checkResult.compose(BooleanSingleTransformer.INSTANCE)
                        .subscribe(new PromocodeHideConsumer<>(presenter), new PromocodeErrorConsumer<>(presenter));
                j.d(disposable, "checkPromoCodeUseCase(pr\u2026ocode()\n                }");
                // The subscription is kept by the presenter, not by this listener.
                presenter.addDisposable(disposable);
                return;
            } else if (i == 2) {
                PromocodePresenter presenter = ((CreateAccountScreen) this.target).getPresenter();
                // An empty name shakes only the name field, and the criteria checks below are
                // skipped.
                if (presenter.accountName.length() == 0) {
                    presenter.getViewState().shakeAccountName();
                } else {
                    // Each failed criterion shakes its own view, so several can shake at once. For
                    // example, "Ab" has an uppercase first letter, is not 12 long and has an
                    // invalid character, so all three shake.
                    if (presenter.isFirstCharInvalid) {
                        presenter.getViewState().shakeFirstCharView();
                    }
                    if (presenter.isLengthInvalid) {
                        presenter.getViewState().shakeLengthView();
                    }
                    if (presenter.hasInvalidChars) {
                        presenter.getViewState().shakeCharsView();
                    }
                    // Only this check decides whether an order starts. The flags above only drive
                    // the visual feedback.
                    if (AppExtensionsKt.isValidEosAccountName(presenter.accountName)) {
                        presenter.getViewState().showLoading();
                        EosPayComponents createOrder = presenter.accountCreator;
                        if (createOrder == null) {
                            j.k("createOrder");
                            throw null;
                        }
                        String accountName = presenter.accountName;
                        String promocode = presenter.promocode;
                        j.e(accountName, "accountName");
                        // The Single from getSelectedFiat is turned into a Completable by
                        // EosPaySigner, which gets the account name and promo code.
                        Single privateKey = createOrder.eosGateway.getSelectedFiat();
                        EosPaySigner orderMapper = new EosPaySigner<>(createOrder, accountName, promocode);
                        Objects.requireNonNull(privateKey);
                        Completable orderCompletable = new SingleFlatMapCompletable<>(privateKey, orderMapper);
                        j.d(orderCompletable, "eosGateway.getPrivateKey\u2026}\n            }\n        }");
                        // On completion FinishOnCompleteAction runs. Errors go to
                        // OrderErrorConsumer.
                        Disposable disposable = orderCompletable.compose(CompletableMapper.INSTANCE)
                                .subscribe(new FinishOnCompleteAction(presenter), new OrderErrorConsumer<>(presenter));
                        j.d(disposable, "createOrder\n            \u2026_error)\n                }");
                        presenter.addDisposable(disposable);
                    }
                }
                return;
            } else {
                // Ids other than 0, 1 and 2 end here and throw.
                throw null;
            }
        }
        // Id 0 hides the keyboard before finishing the activity.
        AppExtensionsKt.hideKeyboard((CreateAccountScreen) this.target);
        ((CreateAccountScreen) this.target).finish();
    }
}

package app.mnemonic.enter;

import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralFlagUseCase;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.wallet.mnemonic.InvalidWordListException;
import app.wallet.usecase.LazyResourceHolder;
import app.wallet.usecase.MnemonicSuggestionsCallable;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Turns typed queries into suggestion lists for the view.
 */
public final class EnterMnemonicPresenter extends BasePresenter<EnterMnemonicView> {

    public int position;

    public InvalidWordListException mnemonicValidator;

    public final o0.b.i0.b_2<String> mMnemonicSubject;

    public LazyResourceHolder getMnemonicSuggestionsUseCase;

    public GeneralFlagUseCase wordList;

    public List<String> suggestions;

    {
        mnemonicValidator = new InvalidWordListException();
        mMnemonicSubject = new o0.b.i0.b_2<>();
        suggestions = new ArrayList<>();
    }

    public EnterMnemonicPresenter() {
        super();
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        analytics = component.analyticsProvider.get();
        router = component.provideRouter();
        resources = component.resourcesProvider.get();
        settings = component.settingsProvider.get();
        getMnemonicSuggestionsUseCase = new LazyResourceHolder(component.resourcesProvider.get());
        component.provideImportWalletUseCase();
        component.provideRestoreWalletUseCase();
        wordList = component.provideWordsListUseCase();
    }


    @Override
    public void onFirstViewAttach() {
        // Every string pushed into mMnemonicSubject becomes one MnemonicSuggestionsCallable query,
        // and its result list is passed to showSuggestions.
        p observable = mMnemonicSubject;
        io.reactivex.disposables.Disposable disposable = observable
                .g(100L, TimeUnit.MILLISECONDS, o0.b.h0.a.b_5)
                .k(it -> {
                    // Single.fromCallable с поиском подсказок для введенного запроса
                    return new o0.b.e0.e.f.i<>(new MnemonicSuggestionsCallable<>(getMnemonicSuggestionsUseCase, (String) it));
                })
                .e(IoSchedulerTransformer.INSTANCE)
                .p(list -> view.showSuggestions((List<String>) list),
                        error -> {
                            ((Throwable) error).printStackTrace();
                            // On failure an empty list is shown, so suggestions for an earlier
                            // query do not stay on screen.
                            view.showSuggestions(Collections.emptyList());
                        },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
        // Handing the subscription to addDisposable keeps a reference to it, because otherwise it
        // would only live in this local.
        addDisposable(disposable);
    }

}

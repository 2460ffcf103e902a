/*
 * Drives the mnemonic entry screen in two flows. Each text change finds the word under the cursor
 * and pushes it into mMnemonicSubject. The stream built in onFirstViewAttach waits out 100 ms of
 * quiet, looks the word up through MnemonicSuggestionsCallable and passes the list to
 * view.showSuggestions on the main thread. Submitting normalizes the words, disables the submit
 * button and runs MnemonicValidator on the IO scheduler; MnemonicSubmitSuccessAction or
 * MnemonicSubmitErrorConsumer then finish on the main thread. onFirstViewAttach must subscribe
 * before text changes arrive, because a PublishSubject does not replay earlier values.
 */
package app.mnemonic.enter;

import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralFlagUseCase;
import app.di.AppComponent;
import app.wallet.mnemonic.InvalidWordListException;
import app.wallet.usecase.LazyResourceHolder;
import app.wallet.usecase.MnemonicSuggestionsCallable;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import app.wallet.mnemonic.MnemonicValidator;
import java.util.Arrays;

public final class EnterMnemonicPresenter extends BasePresenter<EnterMnemonicView> {

    /**
     * Cursor offset from the latest onMnemonicChanged call.
     */
    public int position;

    public InvalidWordListException mnemonicValidator;

    public final PublishSubject<String> mMnemonicSubject;
    /**
     * Index into suggestions of the word under the cursor, set by onMnemonicChanged.
     */
    public int searchCount;
    public app.analytics.AnalyticsTracker analytics;

    public LazyResourceHolder getMnemonicSuggestionsUseCase;

    public GeneralFlagUseCase wordList;

    /**
     * Words of the latest text split on single spaces, so empty strings mark doubled or trailing
     * spaces; replaced on every change.
     */
    public List<String> suggestions;

    {
        mnemonicValidator = new InvalidWordListException();
        mMnemonicSubject = PublishSubject.create();
        suggestions = new ArrayList<>();
    }

    public EnterMnemonicPresenter() {
        super();
        AppComponent component = (AppComponent) App.getAppComponent();
        analytics = component.analyticsTracker.get();
        getMnemonicSuggestionsUseCase = new LazyResourceHolder(component.resourceGateway.get());
        wordList = new GeneralFlagUseCase(component.generalGateway.get());
    }


    @Override
    public void onFirstViewAttach() {
        Observable observable = mMnemonicSubject;
        // debounce emits a query only after 100 ms with no newer text, so during fast typing only
        // the last word seen is searched.
        io.reactivex.disposables.Disposable disposable = observable
                .debounce(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMapSingle(it -> {
                    // Single.fromCallable с поиском подсказок для введенного запроса
                    return Single.fromCallable(new MnemonicSuggestionsCallable<>(getMnemonicSuggestionsUseCase, (String) it))
                            .onErrorReturn(error -> {
                                // A failed lookup becomes an empty list here so the outer stream
                                // keeps running; an error reaching subscribe would end it and stop
                                // all later suggestions.
                                error.printStackTrace();
                                return Collections.emptyList();
                            });
                })
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(list -> view.showSuggestions((List<String>) list),
                        error -> {
                            ((Throwable) error).printStackTrace();
                            view.showSuggestions(Collections.emptyList());
                        },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
        addDisposable(disposable);
    }


    /**
     * The typed text changed: its words become the suggestions' slots, the word under the cursor
     * is searched in the word list.
     */
    public final void onMnemonicChanged(String text, int cursor) {
        suggestions = new ArrayList<>(Arrays.asList(text.split(" ", -1)));
        // Counts the pieces before the cursor to get the word index. For text "abc de" with cursor
        // 5, the prefix "abc d" splits into two pieces, so the index is 1 and "de" is searched. A
        // cursor past the end is clamped to the text length.
        searchCount = text.substring(0, Math.min(cursor, text.length())).split(" ", -1).length - 1;
        position = cursor;
        // The whole word is emitted, including characters right of the cursor; a trailing space
        // yields an empty query.
        mMnemonicSubject.onNext(suggestions.get(searchCount));
    }

    /**
     * Checks the typed words as a mnemonic (word list and checksum); a valid one goes back to the
     * caller, an invalid one shows the error.
     */
    public final void onSubmit(String text) {
        List<String> words = new ArrayList<>();
        // Trims, lowercases and splits on runs of whitespace, so "  Abandon  ABILITY " becomes
        // [abandon, ability].
        for (String word : text.trim().toLowerCase().split("\\s+")) {
            // Drops the single empty piece that splitting empty input yields, so blank text is
            // validated as an empty list.
            if (!word.isEmpty()) words.add(word);
        }
        // Stays disabled until the success action or error consumer re-enables it.
        view.disableSubmitButton(true);
        // Validation runs off the main thread. An exception from MnemonicValidator goes to the
        // error consumer, and normal completion goes to the success action.
        addDisposable(Completable.fromAction(new MnemonicValidator(words))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MnemonicSubmitSuccessAction(this, words), new MnemonicSubmitErrorConsumer<>(this)));
    }
}

/*
 * Runs the log-out check in which the user retypes four randomly chosen mnemonic words.
 * loadMnemonic takes the words from MnemonicProvider and samples four with MnemonicSampler. Then,
 * on the main thread, it stores them in words, sends their indexes to the view, clears the inputs
 * and disables log-out. isWordCorrect checks a typed word against the sample by position.
 * LogoutSuccessHandler and LogoutErrorHandler read analytics and view from this presenter.
 */
package app.mnemonic.logout;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.ResetDataUseCase;
import app.wallet.mnemonic.MnemonicProvider;
import app.mnemonic.model.MnemonicWord;
import app.analytics.AppExtensionsKt;
import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LogoutMnemonicPresenter extends BasePresenter<LogoutMnemonicView> {

    public final Map<Integer, String> wordLabels = kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>(0, ""), new kotlin.Pair<>(1, ""), new kotlin.Pair<>(2, ""), new kotlin.Pair<>(3, ""));

    /**
     * The current four-word sample. It is null until the first load succeeds and is replaced whole
     * on each reload.
     */
    public List<MnemonicWord> words;

    public MnemonicProvider getMnemonicUseCaseUseCase;

    public ResetDataUseCase walletRepository;
    public app.analytics.AnalyticsTracker analytics;

    /**
     * All dependencies come from the application component, so PresenterFactory can build this
     * presenter with no arguments.
     */
    public LogoutMnemonicPresenter() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        analytics = appComponent.analyticsTracker.get();
        getMnemonicUseCaseUseCase = appComponent.mnemonicProvider.get();
        walletRepository = appComponent.provideResetDataUseCase();
    }

    @Override
    public void d() {
        loadMnemonic();
    }

    public final void loadMnemonic() {
        MnemonicProvider mnemonicProvider = this.getMnemonicUseCaseUseCase;
        io.reactivex.disposables.Disposable disposable = mnemonicProvider.loadWords().map(MnemonicSampler.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                List list = (List) obj;
                LogoutMnemonicPresenter presenter = LogoutMnemonicPresenter.this;
                // Stored before the view is updated, so any check made after showIndexes uses the
                // new sample.
                presenter.words = list;
                LogoutMnemonicView view = presenter.view;
                // Example: a sample with indexes 0, 2, 7 and 10 is sent to the view as the list
                // [0, 2, 7, 10]; the capacity only presizes the list.
                ArrayList<Integer> indexes = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    indexes.add(Integer.valueOf(((MnemonicWord) iterator.next()).index));
                }
                view.showIndexes(indexes);
                LogoutMnemonicPresenter.this.view.clearFields();
                LogoutMnemonicPresenter.this.view.enableLogOut(false);
            }
        }, error -> ((Throwable) error).printStackTrace());
        AppExtensionsKt.addToComposite(disposable, disposables);
    }

    // The entered word is trimmed and compared case-insensitively.
    /**
     * After the user has looked at the mnemonic again, four new words are asked for.
     */
    public final void onMnemonicShown() {
        loadMnemonic();
    }

    public final boolean isWordCorrect(int position, String word) {
        List<MnemonicWord> list = this.words;
        if (list == null) {
            return false;
        }
        // position indexes the four-word sample, not the mnemonic. With sample indexes [0, 2, 7,
        // 10], position 1 means mnemonic word 2; position 4 or a negative position gives false.
        MnemonicWord mnemonicWord = (MnemonicWord) kotlin.collections.CollectionsKt.getOrNull(list, position);
        String expected = mnemonicWord != null ? mnemonicWord.word : null;
        if (expected != null) {
            // Example: for the expected word "river", the input " River " trims to "River",
            // compares equal ignoring case, and gives true.
            return kotlin.text.StringsKt.compareTo(expected, kotlin.text.StringsKt.trim((CharSequence) word).toString(), true) == 0;
        }
        return false;
    }
}

/*
 * Presenter for the write-down screen. The constructor keeps the purpose, pulls an analytics
 * tracker and a mnemonic provider from the application component and builds a GeneralFlagUseCase
 * around its general gateway; d() then loads the words, stores how many arrived in wordCount and
 * passes the list to the view.
 */
package app.mnemonic.writedown;

import app.base.mvp.BasePresenter;
import app.device.usecase.GeneralFlagUseCase;
import app.di.AppComponent;
import app.analytics.AppExtensionsKt;
import app.mnemonic.model.MnemonicPurpose;
import app.wallet.mnemonic.MnemonicProvider;

import com.dordeza.android.App;

import java.util.List;

import r0.s.c.j;

public final class MnemonicWordsPresenter extends BasePresenter<MnemonicWordsView> {
    public final MnemonicPurpose mode;
    public MnemonicProvider getMnemonicUseCase;

    public GeneralFlagUseCase walletUseCase;
    public app.analytics.AnalyticsTracker analytics;
    /**
     * Size of the last loaded word list; 0 until a load delivers.
     */
    public int wordCount;
    public int selectedWord;

    public MnemonicWordsPresenter(MnemonicPurpose mode) {
        super();
        j.e(mode, "mode");
        this.mode = mode;
        // Field injection from the application component
        AppComponent component = (AppComponent) App.getAppComponent();
        analytics = component.analyticsTracker.get();
        getMnemonicUseCase = component.mnemonicProvider.get();
        // Unlike the other two dependencies, this use case is built here rather than taken
        // ready-made from the component.
        walletUseCase = new GeneralFlagUseCase(component.generalGateway.get());
    }

    @Override
    public void d() {
        MnemonicProvider useCase = this.getMnemonicUseCase;
        // A null provider ends in j.k with the field name and then throw null, which raises a
        // NullPointerException.
        if (useCase == null) {
            j.k("getMnemonicUseCase");
            throw null;
        }
        // Results are observed on the Android main thread, where wordCount is written and the view
        // is updated; errors are only printed.
        io.reactivex.disposables.Disposable loadingTask = useCase.loadWords()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object value){
                        List mnemonic = (List) value;
                        j.d(mnemonic, "mnemonic");

                        // For a 12-word list, wordCount becomes 12 before the words reach the
                        // view.
                        MnemonicWordsPresenter.this.wordCount = mnemonic.size();
                        MnemonicWordsPresenter.this.view.showWords(mnemonic);
                    }
                }, error -> ((Throwable) error).printStackTrace());
        j.d(loadingTask, "getMnemonicUseCase()\n   \u2026s(mnemonic)\n            }");
        // The subscription joins the presenter's disposables collection.
        AppExtensionsKt.addToComposite(loadingTask, disposables);
    }
}

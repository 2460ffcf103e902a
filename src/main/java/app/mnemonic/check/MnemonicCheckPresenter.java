package app.mnemonic.check;

import app.backup.BackupPromptHolder;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.mnemonic.model.MnemonicWord;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;
import app.wallet.mnemonic.MnemonicProvider;

import com.dordeza.android.App;

import java.util.List;
import java.util.Map;

public final class MnemonicCheckPresenter extends BasePresenter<MnemonicCheckView> {
	/**
	 * Null until the words load; checkWord returns false until then.
	 */
	public List<MnemonicWord> mnemonicWords;
	public MnemonicProvider getMnemonicUseCaseUseCase;

	public BackupPromptHolder walletRepository;

	/**
	 * Keys 0 to 3 line up with the four words picked by RandomWordSelector.
	 */
	public final Map<Integer, String> typedWords = r0.n.g.v(
		new kotlin.Pair<>(0, ""),
		new kotlin.Pair<>(1, ""),
		new kotlin.Pair<>(2, ""),
		new kotlin.Pair<>(3, ""));

	public MnemonicCheckPresenter() {
		super();
		AppComponent component = (AppComponent) App.getAppComponent();
		PrefsHolder prefsHolder = component.prefsHolderProvider.get();
		router = component.routerProvider.get();
		resourceProvider = component.resourceProvider();
		errorHandler = component.errorHandlerProvider.get();
		analyticsTracker = component.analyticsTrackerProvider.get();
		getMnemonicUseCaseUseCase = component.mnemonicProvider();
		walletRepository = component.backupPromptHolder();
	}

	@Override
	public void d() {
		final MnemonicProvider useCase = getMnemonicUseCaseUseCase;
		// Picks four words and hands them to WordIndexesConsumer; the subscription is kept in
		// compositeDisposable.
		final io.reactivex.disposables.Disposable disposable = useCase.loadWords().j(RandomWordSelector.INSTANCE)
			.k(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.o(new WordIndexesConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
		AppExtensionsKt.addToComposite(disposable, compositeDisposable);
	}

	/**
	 * i selects an entry of mnemonicWords; when no entry is found or its word is null, the result
	 * is false.
	 */
	public final boolean checkWord(final int i, final String s) {
		final List<MnemonicWord> mnemonicWords = this.mnemonicWords;
		boolean b2 = false;
		if (mnemonicWords != null) {
			final MnemonicWord mnemonicWord = r0.n.g.m(mnemonicWords, i);
			if (mnemonicWord != null) {
				final String word = mnemonicWord.word;
				if ((word != null) && r0.w.e.a(word, r0.w.e.F(s).toString(), true) == 0) {
					b2 = true;
				}
			}
		}
		return b2;
	}

}

/*
 * Checks whether the user can retype randomly chosen words of their mnemonic. d() loads the words
 * and reduces them with RandomWordSelector to four picks sorted by index. It then hands them on
 * the main thread to WordIndexesConsumer, which stores them in mnemonicWords and updates the view.
 * checkWord compares typed text against those stored picks.
 */
package app.mnemonic.check;

import app.backup.BackupPromptHolder;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.mnemonic.model.MnemonicWord;
import app.analytics.AppExtensionsKt;
import app.wallet.mnemonic.MnemonicProvider;

import com.dordeza.android.App;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.Map;

public final class MnemonicCheckPresenter extends BasePresenter<MnemonicCheckView> {
	public List<MnemonicWord> mnemonicWords;
	public MnemonicProvider getMnemonicUseCaseUseCase;

	public BackupPromptHolder walletRepository;
	public app.analytics.AnalyticsTracker analytics;

	/**
	 * Mutable map with one entry per picked position, 0 to 3, each starting as an empty string.
	 */
	public final Map<Integer, String> typedWords = MapsKt.mutableMapOf(
		new kotlin.Pair<>(0, ""),
		new kotlin.Pair<>(1, ""),
		new kotlin.Pair<>(2, ""),
		new kotlin.Pair<>(3, ""));

	public MnemonicCheckPresenter() {
		super();
		AppComponent component = (AppComponent) App.getAppComponent();
		analytics = component.analyticsTracker.get();
		getMnemonicUseCaseUseCase = component.mnemonicProvider.get();
		walletRepository = new BackupPromptHolder(component.generalGateway.get());
	}

	@Override
	public void d() {
		final MnemonicProvider useCase = getMnemonicUseCaseUseCase;
		// A load failure is only logged, so the view receives no indexes and mnemonicWords stays
		// as it was.
		final io.reactivex.disposables.Disposable disposable = useCase.loadWords().map(RandomWordSelector.INSTANCE)
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new WordIndexesConsumer<>(this), new io.reactivex.functions.Consumer<Throwable>() {
				@Override
				public void accept(final Throwable throwable) {
					android.util.Log.e("MnemonicCheckPresenter", "Failed to load mnemonic words", throwable);
				}
			});
		AppExtensionsKt.addToComposite(disposable, disposables);
	}

	/**
	 * i is a position in the four picks, not the word's index in the mnemonic. The result is false
	 * before words load, for i outside 0..size-1, or for a null stored word. The input is trimmed
	 * and compared ignoring case, so stored "Apple" and typed " apple " gives true.
	 */
	public final boolean checkWord(final int i, final String s) {
		final List<MnemonicWord> mnemonicWords = this.mnemonicWords;
		boolean b2 = false;
		if (mnemonicWords != null) {
			final MnemonicWord mnemonicWord = CollectionsKt.getOrNull(mnemonicWords, i);
			if (mnemonicWord != null) {
				final String word = mnemonicWord.word;
				if ((word != null) && StringsKt.compareTo(word, StringsKt.trim((CharSequence) s).toString(), true) == 0) {
					b2 = true;
				}
			}
		}
		return b2;
	}

}

/*
 * Returns a new MnemonicCheckViewDispatcher each time getViewState is called.
 */
package app.mnemonic.check;

public class MnemonicCheckViewFactory extends com.arellomobile.mvp.ViewStateProvider {
	@Override public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
		return new MnemonicCheckViewDispatcher();
	}
}

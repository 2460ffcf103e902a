package app.mnemonic.check;

/**
 * Provides a MnemonicCheckViewDispatcher for the mnemonic check screen.
 */
public class MnemonicCheckViewFactory extends b.c.a.j {
	@Override public b.c.a.l.a<? extends b.c.a.f> a() {
		return new MnemonicCheckViewDispatcher();
	}
}

package app.mnemonic.check;

import java.util.List;

/**
 * Each MnemonicCheckView call builds a command and passes it to y before forwarding it to every
 * view in z; the second y call runs only when z is non-empty.
 */
public class MnemonicCheckViewDispatcher extends b.c.a.l.a<MnemonicCheckView> implements MnemonicCheckView {

	/**
	 * All methods here follow the same pattern, so a new view method needs its own command class
	 * and both y calls.
	 */
	@Override public void showErrorThirdWord(boolean hasError) {
		ShowThirdWordErrorCommand command = new ShowThirdWordErrorCommand(hasError);

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showErrorThirdWord(hasError);
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void showErrorFourthWord(boolean hasError) {
		ShowFourthWordErrorCommand command = new ShowFourthWordErrorCommand(hasError);

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showErrorFourthWord(hasError);
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void showIndexes(List<Integer> indexes) {
		ShowIndexesCommand command = new ShowIndexesCommand(indexes);

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showIndexes(indexes);
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void clearFields() {
		ClearFieldsCommand command = new ClearFieldsCommand();

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.clearFields();
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void showErrorSecondWord(boolean hasError) {
		ShowSecondWordErrorCommand command = new ShowSecondWordErrorCommand(hasError);

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showErrorSecondWord(hasError);
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void showShowMnemonicIsValid() {
		ShowMnemonicValidCommand command = new ShowMnemonicValidCommand();

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showShowMnemonicIsValid();
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void showErrorFirstWord(boolean hasError) {
		ShowFirstWordErrorCommand command = new ShowFirstWordErrorCommand(hasError);

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showErrorFirstWord(hasError);
			}

			y.a(command).b(y.a_6, command);
		}
	}

	@Override public void enableSubmit(boolean enable) {
		EnableSubmitCommand command = new EnableSubmitCommand(enable);

		y.a(command).a(y.a_6, command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.enableSubmit(enable);
			}

			y.a(command).b(y.a_6, command);
		}
	}

	/**
	 * Keeps a reference to the given list rather than a copy.
	 */
	public class ShowIndexesCommand extends b.c.a.l.b_2 {
		public final List<Integer> indexes;

		public ShowIndexesCommand(List<Integer> indexes) {
			super("showIndexes", b.c.a.l.d.b_2.class);
			this.indexes = indexes;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showIndexes(indexes);
		}
	}

	/**
	 * The name string matches the view method name, showShowMnemonicIsValid, as in every command
	 * here.
	 */
	public class ShowMnemonicValidCommand extends b.c.a.l.b_2 {
		public ShowMnemonicValidCommand() {
			super("showShowMnemonicIsValid", b.c.a.l.d.b_2.class);
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showShowMnemonicIsValid();
		}
	}

	public class ClearFieldsCommand extends b.c.a.l.b_2 {
		public ClearFieldsCommand() {
			super("clearFields", b.c.a.l.d.b_2.class);
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).clearFields();
		}
	}

	public class EnableSubmitCommand extends b.c.a.l.b_2 {
		public final boolean enabled;

		public EnableSubmitCommand(boolean enabled) {
			super("enableSubmit", b.c.a.l.d.b_2.class);
			this.enabled = enabled;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).enableSubmit(enabled);
		}
	}

	/**
	 * This command passes b.c.a.l.d.b_2.class, while the first, second and third word error
	 * commands pass b.c.a.l.d.c.class.
	 */
	public class ShowFourthWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowFourthWordErrorCommand(boolean hasError) {
			super("showErrorFourthWord", b.c.a.l.d.b_2.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showErrorFourthWord(hasError);
		}
	}

	public class ShowThirdWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowThirdWordErrorCommand(boolean hasError) {
			super("showErrorThirdWord", b.c.a.l.d.c.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showErrorThirdWord(hasError);
		}
	}

	public class ShowSecondWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowSecondWordErrorCommand(boolean hasError) {
			super("showErrorSecondWord", b.c.a.l.d.c.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showErrorSecondWord(hasError);
		}
	}

	public class ShowFirstWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowFirstWordErrorCommand(boolean hasError) {
			super("showErrorFirstWord", b.c.a.l.d.c.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showErrorFirstWord(hasError);
		}
	}
}

/*
 * Implements MnemonicCheckView by wrapping each call in a command that holds its argument. Every
 * method follows one order: beforeApply on mViewCommands, then the call on each view in z, then
 * afterApply. afterApply is skipped when z is null or empty. Each command's a(view) repeats its
 * method on the given view with the stored value. Each command passes a tag string and either
 * AddToEndStrategy or OneExecutionStateStrategy to its base constructor.
 */
package app.mnemonic.check;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class MnemonicCheckViewDispatcher extends b.c.a.l.a<MnemonicCheckView> implements MnemonicCheckView {

	/**
	 * The command is built and given to beforeApply even when z holds no view, and the same holds
	 * for every method below.
	 */
	@Override public void showThirdWordError(boolean hasError) {
		ShowThirdWordErrorCommand command = new ShowThirdWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showThirdWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showFourthWordError(boolean hasError) {
		ShowFourthWordErrorCommand command = new ShowFourthWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showFourthWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	/**
	 * The same list reference goes to every view and into the command, and nothing copies it.
	 */
	@Override public void showIndexes(List<Integer> indexes) {
		ShowIndexesCommand command = new ShowIndexesCommand(indexes);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showIndexes(indexes);
			}

			mViewCommands.afterApply(command);
		}
	}

	/**
	 * Takes no argument, so its command carries no state and a(view) just repeats the call.
	 */
	@Override public void clearFields() {
		ClearFieldsCommand command = new ClearFieldsCommand();

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.clearFields();
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showSecondWordError(boolean hasError) {
		ShowSecondWordErrorCommand command = new ShowSecondWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showSecondWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	/**
	 * Like clearFields, only the call itself is recorded, because the command has no fields.
	 */
	@Override public void showMnemonicValid() {
		ShowMnemonicValidCommand command = new ShowMnemonicValidCommand();

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showMnemonicValid();
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showFirstWordError(boolean hasError) {
		ShowFirstWordErrorCommand command = new ShowFirstWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.showFirstWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	/**
	 * WordIndexesConsumer sends false here after new picks load, before any word is checked.
	 */
	@Override public void enableSubmit(boolean enable) {
		EnableSubmitCommand command = new EnableSubmitCommand(enable);

		mViewCommands.beforeApply(command);

		if (z != null && !z.isEmpty()) {
			for (MnemonicCheckView presenter : z) {
				presenter.enableSubmit(enable);
			}

			mViewCommands.afterApply(command);
		}
	}

	/**
	 * indexes is kept by reference, so later changes to the caller's list are seen when a(view)
	 * runs.
	 */
	public class ShowIndexesCommand extends b.c.a.l.b_2 {
		public final List<Integer> indexes;

		public ShowIndexesCommand(List<Integer> indexes) {
			super("showIndexes", AddToEndStrategy.class);
			this.indexes = indexes;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showIndexes(indexes);
		}
	}

	public class ShowMnemonicValidCommand extends b.c.a.l.b_2 {
		public ShowMnemonicValidCommand() {
			super("showShowMnemonicIsValid", AddToEndStrategy.class);
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showMnemonicValid();
		}
	}

	public class ClearFieldsCommand extends b.c.a.l.b_2 {
		public ClearFieldsCommand() {
			super("clearFields", AddToEndStrategy.class);
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).clearFields();
		}
	}

	/**
	 * enabled is read only inside a(view), where it is passed on unchanged.
	 */
	public class EnableSubmitCommand extends b.c.a.l.b_2 {
		public final boolean enabled;

		public EnableSubmitCommand(boolean enabled) {
			super("enableSubmit", AddToEndStrategy.class);
			this.enabled = enabled;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).enableSubmit(enabled);
		}
	}

	/**
	 * This command passes AddToEndStrategy.class, while the first, second and third word error
	 * commands pass OneExecutionStateStrategy.class.
	 */
	public class ShowFourthWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowFourthWordErrorCommand(boolean hasError) {
			super("showErrorFourthWord", AddToEndStrategy.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showFourthWordError(hasError);
		}
	}

	/**
	 * The tags of the error commands read showError..., which differs from their method names.
	 */
	public class ShowThirdWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowThirdWordErrorCommand(boolean hasError) {
			super("showErrorThirdWord", OneExecutionStateStrategy.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showThirdWordError(hasError);
		}
	}

	public class ShowSecondWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowSecondWordErrorCommand(boolean hasError) {
			super("showErrorSecondWord", OneExecutionStateStrategy.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showSecondWordError(hasError);
		}
	}

	/**
	 * The flag is fixed at construction, so replaying this command shows the error state from the
	 * time of the call.
	 */
	public class ShowFirstWordErrorCommand extends b.c.a.l.b_2 {
		public final boolean hasError;

		public ShowFirstWordErrorCommand(boolean hasError) {
			super("showErrorFirstWord", OneExecutionStateStrategy.class);
			this.hasError = hasError;
		}

		@Override public void a(b.c.a.f view) {
			((MnemonicCheckView) view).showFirstWordError(hasError);
		}
	}
}

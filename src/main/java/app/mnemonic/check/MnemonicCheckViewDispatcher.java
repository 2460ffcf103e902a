package app.mnemonic.check;

import java.util.List;

/**
 * Each MnemonicCheckView call builds a command and passes it to y before forwarding it to every
 * view in z; the second y call runs only when z is non-empty.
 */
public class MnemonicCheckViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<MnemonicCheckView> implements MnemonicCheckView {

	/**
	 * All methods here follow the same pattern, so a new view method needs its own command class
	 * and both y calls.
	 */
	@Override public void showThirdWordError(boolean hasError) {
		ShowThirdWordErrorCommand command = new ShowThirdWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.showThirdWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showFourthWordError(boolean hasError) {
		ShowFourthWordErrorCommand command = new ShowFourthWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.showFourthWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showIndexes(List<Integer> indexes) {
		ShowIndexesCommand command = new ShowIndexesCommand(indexes);

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.showIndexes(indexes);
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void clearFields() {
		ClearFieldsCommand command = new ClearFieldsCommand();

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.clearFields();
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showSecondWordError(boolean hasError) {
		ShowSecondWordErrorCommand command = new ShowSecondWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.showSecondWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showMnemonicValid() {
		ShowMnemonicValidCommand command = new ShowMnemonicValidCommand();

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.showMnemonicValid();
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void showFirstWordError(boolean hasError) {
		ShowFirstWordErrorCommand command = new ShowFirstWordErrorCommand(hasError);

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.showFirstWordError(hasError);
			}

			mViewCommands.afterApply(command);
		}
	}

	@Override public void enableSubmit(boolean enable) {
		EnableSubmitCommand command = new EnableSubmitCommand(enable);

		mViewCommands.beforeApply(command);

		if (mViews != null && !mViews.isEmpty()) {
			for (MnemonicCheckView presenter : mViews) {
				presenter.enableSubmit(enable);
			}

			mViewCommands.afterApply(command);
		}
	}

	/**
	 * Keeps a reference to the given list rather than a copy.
	 */
	public class ShowIndexesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final List<Integer> indexes;

		public ShowIndexesCommand(List<Integer> indexes) {
			super("showIndexes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.indexes = indexes;
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).showIndexes(indexes);
		}
	}

	/**
	 * The name string matches the view method name, showShowMnemonicIsValid, as in every command
	 * here.
	 */
	public class ShowMnemonicValidCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public ShowMnemonicValidCommand() {
			super("showShowMnemonicIsValid", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).showMnemonicValid();
		}
	}

	public class ClearFieldsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public ClearFieldsCommand() {
			super("clearFields", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).clearFields();
		}
	}

	public class EnableSubmitCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final boolean enabled;

		public EnableSubmitCommand(boolean enabled) {
			super("enableSubmit", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.enabled = enabled;
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).enableSubmit(enabled);
		}
	}

	/**
	 * This command passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, while the first, second and third word error
	 * commands pass com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class.
	 */
	public class ShowFourthWordErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final boolean hasError;

		public ShowFourthWordErrorCommand(boolean hasError) {
			super("showErrorFourthWord", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.hasError = hasError;
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).showFourthWordError(hasError);
		}
	}

	public class ShowThirdWordErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final boolean hasError;

		public ShowThirdWordErrorCommand(boolean hasError) {
			super("showErrorThirdWord", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
			this.hasError = hasError;
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).showThirdWordError(hasError);
		}
	}

	public class ShowSecondWordErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final boolean hasError;

		public ShowSecondWordErrorCommand(boolean hasError) {
			super("showErrorSecondWord", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
			this.hasError = hasError;
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).showSecondWordError(hasError);
		}
	}

	public class ShowFirstWordErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final boolean hasError;

		public ShowFirstWordErrorCommand(boolean hasError) {
			super("showErrorFirstWord", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
			this.hasError = hasError;
		}

		@Override public void apply(com.arellomobile.mvp.MvpView view) {
			((MnemonicCheckView) view).showFirstWordError(hasError);
		}
	}
}

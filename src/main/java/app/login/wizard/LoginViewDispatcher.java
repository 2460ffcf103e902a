package app.login.wizard;

/**
 * Each LoginView call is wrapped in a command and passed to y's a(...).a(...) before any attached
 * view gets it. b(...) runs only after views in z were called directly.
 */
public class LoginViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LoginView> implements LoginView {

	@Override
	public void navigateToMnemonicCheck() {
		NavigateToMnemonicCheckCommand command = new NavigateToMnemonicCheckCommand();
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		// With z null or empty, the command is only passed to y and no view is called now. The
		// command's own a(viewObject) can replay it later.
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.navigateToMnemonicCheck();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	/**
	 * The name string equals the LoginView method name, and the same b.c.a.l.d.b_2 class is passed
	 * for every command in this dispatcher.
	 */
	public class NavigateToMnemonicCheckCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public NavigateToMnemonicCheckCommand() {
			super("navigateToMnemonicCheck", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).navigateToMnemonicCheck();
		}
	}

	@Override
	public void navigateToPinForCreate() {
		NavigateToPinForCreateCommand command = new NavigateToPinForCreateCommand();
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.navigateToPinForCreate();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToPinForCreateCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public NavigateToPinForCreateCommand() {
			super("navigateToPinForCreate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).navigateToPinForCreate();
		}
	}

	@Override
	public void navigateToWalletModeImport() {
		NavigateToWalletModeImportCommand command = new NavigateToWalletModeImportCommand();
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.navigateToWalletModeImport();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToWalletModeImportCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public NavigateToWalletModeImportCommand() {
			super("navigateToWalletModeImport", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).navigateToWalletModeImport();
		}
	}

	@Override
	public void navigateToWalletModeCreate() {
		NavigateToWalletModeCreateCommand command = new NavigateToWalletModeCreateCommand();
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.navigateToWalletModeCreate();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToWalletModeCreateCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public NavigateToWalletModeCreateCommand() {
			super("navigateToWalletModeCreate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).navigateToWalletModeCreate();
		}
	}

	@Override
	public void navigateToPinForImport() {
		NavigateToPinForImportCommand command = new NavigateToPinForImportCommand();
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.navigateToPinForImport();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToPinForImportCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public NavigateToPinForImportCommand() {
			super("navigateToPinForImport", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).navigateToPinForImport();
		}
	}

	@Override
	public void disableButtons(boolean enabled) {
		// The flag is passed through unchanged. The completion and error handlers all pass false.
		DisableButtonsCommand command = new DisableButtonsCommand(enabled);
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.disableButtons(enabled);
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class DisableButtonsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		/**
		 * Kept on the command so a replay calls the view with the same value.
		 */
		public final boolean enabled;
		public DisableButtonsCommand(boolean enabled) {
			super("disableButtons", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.enabled = enabled;
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).disableButtons(enabled);
		}
	}

	@Override
	public void showErrorImportWallet(String importErrorMessage) {
		// The message can be null, because the error consumers pass Throwable.getMessage().
		ShowImportErrorCommand command = new ShowImportErrorCommand(importErrorMessage);
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.showErrorImportWallet(importErrorMessage);
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class ShowImportErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		/**
		 * Captured so a replay shows the same text as the direct call.
		 */
		public final String importErrorMessage;
		public ShowImportErrorCommand(String importErrorMessage) {
			super("showErrorImportWallet", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.importErrorMessage = importErrorMessage;
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).showErrorImportWallet(importErrorMessage);
		}
	}

	@Override
	public void showErrorCreateWallet(String createErrorMessage) {
		ShowCreateErrorCommand command = new ShowCreateErrorCommand(createErrorMessage);
		com.arellomobile.mvp.viewstate.ViewCommands<LoginView> eventDispatcher = this.mViewCommands;
		eventDispatcher.beforeApply(command);
		if (this.mViews != null && !this.mViews.isEmpty()) {
			for (LoginView subject : this.mViews) {
				subject.showErrorCreateWallet(createErrorMessage);
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class ShowCreateErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
		public final String createErrorMessage;
		public ShowCreateErrorCommand(String createErrorMessage) {
			super("showErrorCreateWallet", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.createErrorMessage = createErrorMessage;
		}
		
		@Override
		public void apply(com.arellomobile.mvp.MvpView viewObject) {
			((LoginView) viewObject).showErrorCreateWallet(createErrorMessage);
		}
	}

}

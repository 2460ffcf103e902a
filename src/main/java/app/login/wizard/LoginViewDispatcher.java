/*
 * Implements LoginView by turning every call into a command object. Each method builds its command
 * and passes it to beforeApply on the object in y. Then, only when z is non-null and non-empty, it
 * calls the same method with the same arguments on every view in z and passes the command to
 * mViewCommands.afterApply. Each nested command keeps the call's arguments. Its a override casts
 * the object it receives to LoginView and repeats the matching call with those kept values.
 */
package app.login.wizard;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LoginViewDispatcher extends b.c.a.l.a<LoginView> implements LoginView {

	@Override
	public void navigateToMnemonicCheck() {
		NavigateToMnemonicCheckCommand command = new NavigateToMnemonicCheckCommand();
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		// beforeApply runs before the z check, so y gets the command even when no view receives
		// the call now.
		eventDispatcher.beforeApply(command);
		// The null check comes first so that isEmpty is never called on a null z. When either test
		// fails, no view gets the call and afterApply is skipped.
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.navigateToMnemonicCheck();
			}
			// afterApply runs once per command, after every view in z has handled the call, not
			// once per view.
			this.mViewCommands.afterApply(command);
		}
	}

	/**
	 * The name string equals the LoginView method name, and the same AddToEndStrategy class is passed
	 * for every command in this dispatcher.
	 */
	public class NavigateToMnemonicCheckCommand extends b.c.a.l.b_2 {
		public NavigateToMnemonicCheckCommand() {
			super("navigateToMnemonicCheck", AddToEndStrategy.class);
		}
		
		/**
		 * A ClassCastException is thrown here if the object passed is not a LoginView.
		 */
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).navigateToMnemonicCheck();
		}
	}

	/**
	 * Follows the same flow as navigateToMnemonicCheck, using NavigateToPinForCreateCommand.
	 */
	@Override
	public void navigateToPinForCreate() {
		NavigateToPinForCreateCommand command = new NavigateToPinForCreateCommand();
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.navigateToPinForCreate();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToPinForCreateCommand extends b.c.a.l.b_2 {
		public NavigateToPinForCreateCommand() {
			super("navigateToPinForCreate", AddToEndStrategy.class);
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).navigateToPinForCreate();
		}
	}

	/**
	 * Follows the same flow, with NavigateToWalletModeImportCommand. The import completion action
	 * reaches this method through the presenter's view.
	 */
	@Override
	public void navigateToWalletModeImport() {
		NavigateToWalletModeImportCommand command = new NavigateToWalletModeImportCommand();
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.navigateToWalletModeImport();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToWalletModeImportCommand extends b.c.a.l.b_2 {
		public NavigateToWalletModeImportCommand() {
			super("navigateToWalletModeImport", AddToEndStrategy.class);
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).navigateToWalletModeImport();
		}
	}

	/**
	 * Follows the same flow, with NavigateToWalletModeCreateCommand. The create completion action
	 * reaches this method.
	 */
	@Override
	public void navigateToWalletModeCreate() {
		NavigateToWalletModeCreateCommand command = new NavigateToWalletModeCreateCommand();
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.navigateToWalletModeCreate();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToWalletModeCreateCommand extends b.c.a.l.b_2 {
		public NavigateToWalletModeCreateCommand() {
			super("navigateToWalletModeCreate", AddToEndStrategy.class);
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).navigateToWalletModeCreate();
		}
	}

	/**
	 * Follows the same flow, with NavigateToPinForImportCommand.
	 */
	@Override
	public void navigateToPinForImport() {
		NavigateToPinForImportCommand command = new NavigateToPinForImportCommand();
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.navigateToPinForImport();
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class NavigateToPinForImportCommand extends b.c.a.l.b_2 {
		public NavigateToPinForImportCommand() {
			super("navigateToPinForImport", AddToEndStrategy.class);
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).navigateToPinForImport();
		}
	}

	/**
	 * The flag is put into the command before beforeApply, so the views and the command get the
	 * same value. For example, the false sent by the completion actions and error consumers
	 * reaches each view in z as false.
	 */
	@Override
	public void disableButtons(boolean enabled) {
		DisableButtonsCommand command = new DisableButtonsCommand(enabled);
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.disableButtons(enabled);
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class DisableButtonsCommand extends b.c.a.l.b_2 {
		/**
		 * The field is final, so a command always repeats the flag it was built with.
		 */
		public final boolean enabled;
		public DisableButtonsCommand(boolean enabled) {
			super("disableButtons", AddToEndStrategy.class);
			this.enabled = enabled;
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).disableButtons(enabled);
		}
	}

	/**
	 * The message is passed through unchanged to the views and into the command.
	 * Throwable.getMessage can return null, so a null value reaches showErrorImportWallet as null.
	 */
	@Override
	public void showErrorImportWallet(String importErrorMessage) {
		ShowImportErrorCommand command = new ShowImportErrorCommand(importErrorMessage);
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.showErrorImportWallet(importErrorMessage);
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class ShowImportErrorCommand extends b.c.a.l.b_2 {
		public final String importErrorMessage;
		public ShowImportErrorCommand(String importErrorMessage) {
			// The name passed here is the LoginView method name showErrorImportWallet, not the
			// command class name.
			super("showErrorImportWallet", AddToEndStrategy.class);
			this.importErrorMessage = importErrorMessage;
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).showErrorImportWallet(importErrorMessage);
		}
	}

	/**
	 * Follows the same flow as showErrorImportWallet, with ShowCreateErrorCommand. The message can
	 * also be null here.
	 */
	@Override
	public void showErrorCreateWallet(String createErrorMessage) {
		ShowCreateErrorCommand command = new ShowCreateErrorCommand(createErrorMessage);
		b.c.a.l.c<LoginView> eventDispatcher = this.y;
		eventDispatcher.beforeApply(command);
		if (this.z != null && !this.z.isEmpty()) {
			for (LoginView subject : this.z) {
				subject.showErrorCreateWallet(createErrorMessage);
			}
			this.mViewCommands.afterApply(command);
		}
	}

	public class ShowCreateErrorCommand extends b.c.a.l.b_2 {
		public final String createErrorMessage;
		public ShowCreateErrorCommand(String createErrorMessage) {
			// The name passed here is showErrorCreateWallet, which also differs from the class
			// name ShowCreateErrorCommand.
			super("showErrorCreateWallet", AddToEndStrategy.class);
			this.createErrorMessage = createErrorMessage;
		}
		
		@Override
		public void a(b.c.a.f viewObject) {
			((LoginView) viewObject).showErrorCreateWallet(createErrorMessage);
		}
	}

}

/*
 * An RxJava error callback: it casts the value it receives to Throwable, prints the stack trace,
 * calls disableButtons(false) on the presenter's view and shows the message as a create-wallet
 * error.
 */
package app.login.wizard;

public final class CreateErrorConsumer<T> implements io.reactivex.functions.Consumer {
	
		public final LoginPresenter presenter;
	
		public CreateErrorConsumer (LoginPresenter presenter)  {
			this.presenter = presenter;
		}
	
	@Override
	public void accept(Object o) {
		Throwable error = (Throwable) o;
		var p = presenter;
		error.printStackTrace();
		p.view.disableButtons(false);
		p.view.showErrorCreateWallet(error.getMessage());
	}
}

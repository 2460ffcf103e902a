package app.eos.account;

import app.wallet.model3.EosWallet;

import java.util.Iterator;

/**
 * Each method wraps its call in a command and passes it to y first. The call reaches views in z
 * only when z is non-empty, and the same command then goes to y again via b.
 */
public class EosAccountViewState extends com.arellomobile.mvp.viewstate.MvpViewState<EosAccountView> implements EosAccountView {
    
    @Override
    public void setCreateButtonState(final CreateButtonState buttonState) {
        final SetCreateButtonStateCommand setUpCommand = new SetCreateButtonStateCommand(buttonState);
        this.y.a(setUpCommand).a(this.y.a_6, setUpCommand);
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
            while (iterator.hasNext()) {
                iterator.next().setCreateButtonState(buttonState);
            }
            this.y.a(setUpCommand).b(this.y.a_6, setUpCommand);
        }
    }
    
    @Override
    public void showMileTroAccountView() {
        final ShowImportAccountCommand setUpCommand = new ShowImportAccountCommand();
        this.y.a(setUpCommand).a(this.y.a_6, setUpCommand);
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
            while (iterator.hasNext()) {
                iterator.next().showMileTroAccountView();
            }
            this.y.a(setUpCommand).b(this.y.a_6, setUpCommand);
        }
    }
    
    @Override
    public void showEosCreateAccountView(final boolean isCreate) {
        final ShowCreateAccountCommand setUpCommand = new ShowCreateAccountCommand(isCreate);
        this.y.a(setUpCommand).a(this.y.a_6, setUpCommand);
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
            while (iterator.hasNext()) {
                iterator.next().showEosCreateAccountView(isCreate);
            }
            this.y.a(setUpCommand).b(this.y.a_6, setUpCommand);
        }
    }
    
    @Override
    public void navigateToActiveWallet(final EosWallet wallet) {
        final NavigateToActiveWalletCommand setUpCommand = new NavigateToActiveWalletCommand(wallet);
        this.y.a(setUpCommand).a(this.y.a_6, setUpCommand);
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateToActiveWallet(wallet);
            }
            this.y.a(setUpCommand).b(this.y.a_6, setUpCommand);
        }
    }
    
    /**
     * Commands keep their arguments, so a(view) can apply them later to any EosAccountView. The
     * tag string matches the view method name.
     */
    public class ShowCreateAccountCommand extends com.arellomobile.mvp.viewstate.ViewCommand
    {
        public final boolean isCreate;
        
        public ShowCreateAccountCommand(final boolean isCreate) {
            super("showEosCreateAccountView", (Class)com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.isCreate = isCreate;
        }
        
        @Override
        public void apply(final com.arellomobile.mvp.MvpView view) {
            ((EosAccountView)view).showEosCreateAccountView(this.isCreate);
        }
    }
    
    public class ShowImportAccountCommand extends com.arellomobile.mvp.viewstate.ViewCommand
    {
        public ShowImportAccountCommand() {
            super("showMileTroAccountView", (Class)com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(final com.arellomobile.mvp.MvpView view) {
            ((EosAccountView)view).showMileTroAccountView();
        }
    }
    
    /**
     * This is the only command built with com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy; the other three use com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.
     */
    public class SetCreateButtonStateCommand extends com.arellomobile.mvp.viewstate.ViewCommand
    {
        public final CreateButtonState buttonState;
        
        public SetCreateButtonStateCommand(final CreateButtonState buttonState) {
            super("setCreateButtonState", (Class)com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.buttonState = buttonState;
        }
        
        @Override
        public void apply(final com.arellomobile.mvp.MvpView view) {
            ((EosAccountView)view).setCreateButtonState(this.buttonState);
        }
    }
    
    public class NavigateToActiveWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand
    {
        public final EosWallet wallet;
        
        public NavigateToActiveWalletCommand(final EosWallet wallet) {
            super("navigateToActiveWallet", (Class)com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.wallet = wallet;
        }
        
        @Override
        public void apply(final com.arellomobile.mvp.MvpView view) {
            ((EosAccountView)view).navigateToActiveWallet(this.wallet);
        }
    }
}

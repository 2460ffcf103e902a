package app.eos.account;

import app.wallet.model3.EosWallet;

import java.util.Iterator;

/**
 * Each method wraps its call in a command and passes it to mViewCommands first. The call reaches views in z
 * only when z is non-empty, and the same command then goes to mViewCommands again via b.
 */
public class EosAccountViewState extends com.arellomobile.mvp.viewstate.MvpViewState<EosAccountView> implements EosAccountView {
    
    @Override
    public void setCreateButtonState(final CreateButtonState buttonState) {
        final SetCreateButtonStateCommand setUpCommand = new SetCreateButtonStateCommand(buttonState);
        this.mViewCommands.beforeApply(setUpCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                iterator.next().setCreateButtonState(buttonState);
            }
            this.mViewCommands.afterApply(setUpCommand);
        }
    }
    
    @Override
    public void showMileTroAccountView() {
        final ShowImportAccountCommand setUpCommand = new ShowImportAccountCommand();
        this.mViewCommands.beforeApply(setUpCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                iterator.next().showMileTroAccountView();
            }
            this.mViewCommands.afterApply(setUpCommand);
        }
    }
    
    @Override
    public void showEosCreateAccountView(final boolean isCreate) {
        final ShowCreateAccountCommand setUpCommand = new ShowCreateAccountCommand(isCreate);
        this.mViewCommands.beforeApply(setUpCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                iterator.next().showEosCreateAccountView(isCreate);
            }
            this.mViewCommands.afterApply(setUpCommand);
        }
    }
    
    @Override
    public void navigateToActiveWallet(final EosWallet wallet) {
        final NavigateToActiveWalletCommand setUpCommand = new NavigateToActiveWalletCommand(wallet);
        this.mViewCommands.beforeApply(setUpCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.mViews.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateToActiveWallet(wallet);
            }
            this.mViewCommands.afterApply(setUpCommand);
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

/*
 * Records each view call as a command and forwards it to the views it holds. Every method wraps
 * its arguments in a command and hands it to mViewCommands.beforeApply. If z is non-null and
 * non-empty, the method then calls the same method on each element of z and then calls afterApply.
 * Each command's a method replays its stored arguments on a given view.
 */
package app.eos.account;

import app.wallet.model3.EosWallet;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

public class EosAccountViewState extends b.c.a.l.a<EosAccountView> implements EosAccountView {
    
    @Override
    public void setCreateButtonState(final CreateButtonState buttonState) {
        final SetCreateButtonStateCommand setUpCommand = new SetCreateButtonStateCommand(buttonState);
        this.mViewCommands.beforeApply(setUpCommand);
        // With no elements in z, the command has still gone through beforeApply, but no view is
        // called and afterApply is skipped.
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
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
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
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
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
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
        if (this.z != null && !this.z.isEmpty()) {
            final Iterator<EosAccountView> iterator = this.z.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateToActiveWallet(wallet);
            }
            this.mViewCommands.afterApply(setUpCommand);
        }
    }
    
    public class ShowCreateAccountCommand extends b.c.a.l.b_2
    {
        /**
         * The flag is kept so that replaying the command repeats the same call.
         */
        public final boolean isCreate;
        
        public ShowCreateAccountCommand(final boolean isCreate) {
            // The tag matches the view method's name. AddToEndSingleStrategy keeps only the latest
            // command of each kind in the Moxy queue.
            super("showEosCreateAccountView", (Class)AddToEndSingleStrategy.class);
            this.isCreate = isCreate;
        }
        
        /**
         * Casts the given view to EosAccountView and repeats the call with the stored flag.
         */
        @Override
        public void a(final b.c.a.f view) {
            ((EosAccountView)view).showEosCreateAccountView(this.isCreate);
        }
    }
    
    public class ShowImportAccountCommand extends b.c.a.l.b_2
    {
        public ShowImportAccountCommand() {
            super("showMileTroAccountView", (Class)AddToEndSingleStrategy.class);
        }
        
        @Override
        public void a(final b.c.a.f view) {
            ((EosAccountView)view).showMileTroAccountView();
        }
    }
    
    /**
     * This is the only command built with AddToEndStrategy; the other three use AddToEndSingleStrategy.
     */
    public class SetCreateButtonStateCommand extends b.c.a.l.b_2
    {
        /**
         * Kept so that every recorded button state can be replayed with its exact values.
         */
        public final CreateButtonState buttonState;
        
        public SetCreateButtonStateCommand(final CreateButtonState buttonState) {
            super("setCreateButtonState", (Class)AddToEndStrategy.class);
            this.buttonState = buttonState;
        }
        
        @Override
        public void a(final b.c.a.f view) {
            ((EosAccountView)view).setCreateButtonState(this.buttonState);
        }
    }
    
    public class NavigateToActiveWalletCommand extends b.c.a.l.b_2
    {
        /**
         * The wallet to navigate to, stored so a replay goes to the same wallet.
         */
        public final EosWallet wallet;
        
        public NavigateToActiveWalletCommand(final EosWallet wallet) {
            super("navigateToActiveWallet", (Class)AddToEndSingleStrategy.class);
            this.wallet = wallet;
        }
        
        @Override
        public void a(final b.c.a.f view) {
            ((EosAccountView)view).navigateToActiveWallet(this.wallet);
        }
    }
}

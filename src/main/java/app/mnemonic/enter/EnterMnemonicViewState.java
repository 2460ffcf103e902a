package app.mnemonic.enter;

import java.util.Iterator;
import java.util.List;

/**
 * Mirrors each EnterMnemonicView call. The call is wrapped in a command, passed to y, forwarded to
 * every element of z cast to EnterMnemonicView, and then passed to y again.
 */
public class EnterMnemonicViewState extends com.arellomobile.mvp.viewstate.MvpViewState<EnterMnemonicView> implements EnterMnemonicView {

    @Override
    public void showErrorWrongMnemonic() {
        ShowErrorWrongMnemonicCommand showErrorWrongMnemonic = new ShowErrorWrongMnemonicCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<EnterMnemonicView> viewCommands = this.mViewCommands;
        // The command goes to y before any element of z is called. This ordering holds even when z
        // is null or empty.
        viewCommands.beforeApply(showErrorWrongMnemonic);

        // The direct calls and the second y step happen only when z has elements. With none, only
        // the first step runs.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator listenerWrapper = this.mViews.iterator();

            while (listenerWrapper.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) listenerWrapper.next();
                view.showErrorWrongMnemonic();
            }

            viewCommands = this.mViewCommands;
            // This runs after every element of z has received the call. The same command object is
            // used in both y steps.
            viewCommands.afterApply(showErrorWrongMnemonic);
        }

    }

    @Override
    public void showOverlayWarningView() {
        ShowOverlayWarningViewCommand showOverlayWarningView = new ShowOverlayWarningViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<EnterMnemonicView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showOverlayWarningView);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showOverlayWarningView();
            }

            viewCommands = this.mViewCommands;
            viewCommands.afterApply(showOverlayWarningView);
        }

    }

    @Override
    public void showValidMnemonic(List<String> mnemonics) {
        ShowValidMnemonicCommand showValidMnemonic = new ShowValidMnemonicCommand(mnemonics);
        com.arellomobile.mvp.viewstate.ViewCommands<EnterMnemonicView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showValidMnemonic);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showValidMnemonic(mnemonics);
            }

            viewCommands = this.mViewCommands;
            viewCommands.afterApply(showValidMnemonic);
        }

    }

    @Override
    public void disableSubmitButton(boolean isDisabled) {
        // The value recorded and forwarded is isDisabled, exactly as received.
        DisableSubmitButtonCommand disableSubmitButton = new DisableSubmitButtonCommand(isDisabled);
        com.arellomobile.mvp.viewstate.ViewCommands<EnterMnemonicView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(disableSubmitButton);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.disableSubmitButton(isDisabled);
            }

            viewCommands = this.mViewCommands;
            viewCommands.afterApply(disableSubmitButton);
        }

    }

    @Override
    public void showMnemonic(String mnemonic, int position) {
        ShowMnemonicCommand showMnemonic = new ShowMnemonicCommand(mnemonic, position);
        com.arellomobile.mvp.viewstate.ViewCommands<EnterMnemonicView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showMnemonic);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showMnemonic(mnemonic, position);
            }

            viewCommands = this.mViewCommands;
            viewCommands.afterApply(showMnemonic);
        }

    }

    @Override
    public void showSuggestions(List<String> suggestions) {
        // The list is stored by reference, so later changes to it are seen when the command
        // replays.
        ShowSuggestionsCommand showSuggestions = new ShowSuggestionsCommand(suggestions);
        com.arellomobile.mvp.viewstate.ViewCommands<EnterMnemonicView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showSuggestions);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showSuggestions(suggestions);
            }

            viewCommands = this.mViewCommands;
            viewCommands.afterApply(showSuggestions);
        }

    }

    /**
     * Each command keeps the call's arguments and repeats the same view method with them in
     * a(view). The string passed to super matches the method name.
     */
    public class ShowSuggestionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<String> suggestions;

        public ShowSuggestionsCommand(List<String> suggestions) {
            super("showSuggestions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.suggestions = suggestions;
        }


        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EnterMnemonicView) view).showSuggestions(this.suggestions);
        }
    }

    public class ShowMnemonicCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String mnemonic;
        public final int position;

        public ShowMnemonicCommand(String mnemonic, int position) {
            super("showMnemonic", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.mnemonic = mnemonic;
            this.position = position;
        }


        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EnterMnemonicView) view).showMnemonic(this.mnemonic, this.position);
        }
    }

    public class DisableSubmitButtonCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Holds the disableSubmitButton argument unchanged, and a(view) passes it back as is.
         */
        public final boolean enabled;

        public DisableSubmitButtonCommand(boolean enabled) {
            super("disableSubmitButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }


        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EnterMnemonicView) view).disableSubmitButton(this.enabled);
        }
    }

    public class ShowValidMnemonicCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<String> mnemonics;

        public ShowValidMnemonicCommand(List<String> mnemonics) {
            super("showValidMnemonic", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.mnemonics = mnemonics;
        }


        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EnterMnemonicView) view).showValidMnemonic(this.mnemonics);
        }
    }

    public class ShowOverlayWarningViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowOverlayWarningViewCommand() {
            super("showOverlayWarningView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }


        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EnterMnemonicView) view).showOverlayWarningView();
        }
    }

    public class ShowErrorWrongMnemonicCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorWrongMnemonicCommand() {
            super("showErrorWrongMnemonic", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }


        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EnterMnemonicView) view).showErrorWrongMnemonic();
        }
    }
}

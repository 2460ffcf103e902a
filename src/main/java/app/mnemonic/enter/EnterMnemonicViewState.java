/*
 * Implements EnterMnemonicView by turning every view call into a command object that holds its
 * arguments. Each method builds its command and calls y.beforeApply with it. It then forwards the
 * call to every EnterMnemonicView in z when z is non-null and non-empty, and only then calls
 * y.afterApply. Each command's a method replays the same call, with the stored arguments, on the
 * view it is given. All six commands are tagged with their method name and AddToEndStrategy.
 */
package app.mnemonic.enter;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;
import java.util.List;

public class EnterMnemonicViewState extends b.c.a.l.a<EnterMnemonicView> implements EnterMnemonicView {

    @Override
    public void showErrorWrongMnemonic() {
        ShowErrorWrongMnemonicCommand showErrorWrongMnemonic = new ShowErrorWrongMnemonicCommand();
        b.c.a.l.c<EnterMnemonicView> viewCommands = this.y;
        // beforeApply receives the command even when no view is attached.
        viewCommands.beforeApply(showErrorWrongMnemonic);

        // With z null or empty, nothing is shown now and afterApply is skipped; only beforeApply
        // has seen the command.
        if (this.z != null && !this.z.isEmpty()) {
            Iterator listenerWrapper = this.z.iterator();

            while (listenerWrapper.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) listenerWrapper.next();
                view.showErrorWrongMnemonic();
            }

            // afterApply runs once after all views in z have been called, not once per view.
            viewCommands = this.y;
            viewCommands.afterApply(showErrorWrongMnemonic);
        }

    }

    @Override
    public void showOverlayWarningView() {
        ShowOverlayWarningViewCommand showOverlayWarningView = new ShowOverlayWarningViewCommand();
        b.c.a.l.c<EnterMnemonicView> viewCommands = this.y;
        viewCommands.beforeApply(showOverlayWarningView);

        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showOverlayWarningView();
            }

            viewCommands = this.y;
            viewCommands.afterApply(showOverlayWarningView);
        }

    }

    @Override
    public void showValidMnemonic(List<String> mnemonics) {
        // The command keeps the list reference as given, so a later replay shows that list as it
        // is at replay time.
        ShowValidMnemonicCommand showValidMnemonic = new ShowValidMnemonicCommand(mnemonics);
        b.c.a.l.c<EnterMnemonicView> viewCommands = this.y;
        viewCommands.beforeApply(showValidMnemonic);

        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showValidMnemonic(mnemonics);
            }

            viewCommands = this.y;
            viewCommands.afterApply(showValidMnemonic);
        }

    }

    @Override
    public void disableSubmitButton(boolean isDisabled) {
        // The flag passes through unchanged: onSubmit sends true before validating, and the
        // success and error handlers send false.
        DisableSubmitButtonCommand disableSubmitButton = new DisableSubmitButtonCommand(isDisabled);
        b.c.a.l.c<EnterMnemonicView> viewCommands = this.y;
        viewCommands.beforeApply(disableSubmitButton);

        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.disableSubmitButton(isDisabled);
            }

            viewCommands = this.y;
            viewCommands.afterApply(disableSubmitButton);
        }

    }

    @Override
    public void showMnemonic(String mnemonic, int position) {
        // The word and position are captured together so a replay restores both.
        ShowMnemonicCommand showMnemonic = new ShowMnemonicCommand(mnemonic, position);
        b.c.a.l.c<EnterMnemonicView> viewCommands = this.y;
        viewCommands.beforeApply(showMnemonic);

        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showMnemonic(mnemonic, position);
            }

            viewCommands = this.y;
            viewCommands.afterApply(showMnemonic);
        }

    }

    @Override
    public void showSuggestions(List<String> suggestions) {
        // Reached for every debounced lookup, including with an empty list after a failed search.
        ShowSuggestionsCommand showSuggestions = new ShowSuggestionsCommand(suggestions);
        b.c.a.l.c<EnterMnemonicView> viewCommands = this.y;
        viewCommands.beforeApply(showSuggestions);

        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while (iterator.hasNext()) {
                EnterMnemonicView view = (EnterMnemonicView) iterator.next();
                view.showSuggestions(suggestions);
            }

            viewCommands = this.y;
            viewCommands.afterApply(showSuggestions);
        }

    }

    public class ShowSuggestionsCommand extends b.c.a.l.b_2 {
        public final List<String> suggestions;

        public ShowSuggestionsCommand(List<String> suggestions) {
            super("showSuggestions", AddToEndStrategy.class);
            this.suggestions = suggestions;
        }


        /**
         * Replays onto the given view by casting it to EnterMnemonicView.
         */
        @Override
        public void a(b.c.a.f view) {
            ((EnterMnemonicView) view).showSuggestions(this.suggestions);
        }
    }

    public class ShowMnemonicCommand extends b.c.a.l.b_2 {
        public final String mnemonic;
        public final int position;

        public ShowMnemonicCommand(String mnemonic, int position) {
            super("showMnemonic", AddToEndStrategy.class);
            this.mnemonic = mnemonic;
            this.position = position;
        }


        @Override
        public void a(b.c.a.f view) {
            ((EnterMnemonicView) view).showMnemonic(this.mnemonic, this.position);
        }
    }

    public class DisableSubmitButtonCommand extends b.c.a.l.b_2 {
        /**
         * Holds the isDisabled argument unchanged; true disables the button.
         */
        public final boolean enabled;

        public DisableSubmitButtonCommand(boolean enabled) {
            super("disableSubmitButton", AddToEndStrategy.class);
            this.enabled = enabled;
        }


        @Override
        public void a(b.c.a.f view) {
            ((EnterMnemonicView) view).disableSubmitButton(this.enabled);
        }
    }

    public class ShowValidMnemonicCommand extends b.c.a.l.b_2 {
        public final List<String> mnemonics;

        public ShowValidMnemonicCommand(List<String> mnemonics) {
            super("showValidMnemonic", AddToEndStrategy.class);
            this.mnemonics = mnemonics;
        }


        @Override
        public void a(b.c.a.f view) {
            ((EnterMnemonicView) view).showValidMnemonic(this.mnemonics);
        }
    }

    public class ShowOverlayWarningViewCommand extends b.c.a.l.b_2 {
        public ShowOverlayWarningViewCommand() {
            super("showOverlayWarningView", AddToEndStrategy.class);
        }


        @Override
        public void a(b.c.a.f view) {
            ((EnterMnemonicView) view).showOverlayWarningView();
        }
    }

    public class ShowErrorWrongMnemonicCommand extends b.c.a.l.b_2 {
        public ShowErrorWrongMnemonicCommand() {
            super("showErrorWrongMnemonic", AddToEndStrategy.class);
        }


        @Override
        public void a(b.c.a.f view) {
            ((EnterMnemonicView) view).showErrorWrongMnemonic();
        }
    }
}

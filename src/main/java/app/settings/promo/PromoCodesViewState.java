package app.settings.promo;

import app.exchange2.ExchangePromo;

/**
 * Wraps each view call in a command, like the notifications view state. Most commands here pass
 * b.c.a.l.d.b_2, but showSuccessPromo and showNetworkError pass b.c.a.l.d.c.
 */
public class PromoCodesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PromoCodesView> implements PromoCodesView {

    public class HideErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideErrorCommand() {
            // Passes b.c.a.l.d.b_2, like the other error and hint commands except
            // showNetworkError.
            super("hideError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).hideError();
        }
    }

    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();

        // y receives the command first, whether or not any view is in z.
        mViewCommands.beforeApply(command);

        // With z null or empty, no view is called and the closing y call is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.hideError();
            }

            // Runs only after every view in z has received hideError.
            mViewCommands.afterApply(command);
        }
    }
    public class ShowErrorIncorrectCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowErrorIncorrectCommand() {
            super("showErrorIncorrect", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).showErrorIncorrect();
        }
    }

    @Override
    public void showErrorIncorrect() {
        ShowErrorIncorrectCommand command = new ShowErrorIncorrectCommand();

        // Same sequence as hideError.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.showErrorIncorrect();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEmptyPromoCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowErrorEmptyPromoCommand() {
            super("showErrorEmptyPromo", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).showErrorEmptyPromo();
        }
    }

    @Override
    public void showErrorEmptyPromo() {
        ShowErrorEmptyPromoCommand command = new ShowErrorEmptyPromoCommand();

        // Same sequence as hideError.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.showErrorEmptyPromo();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowSuccessPromoCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        /**
         * Stores the ExchangePromo reference as given, and a(view) passes that same object on.
         */
        public final ExchangePromo promoCode;

        public ShowSuccessPromoCommand(ExchangePromo promoCode) {
            super("showSuccessPromo", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

            this.promoCode = promoCode;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).showSuccessPromo(promoCode);
        }
    }

    @Override
    public void showSuccessPromo(ExchangePromo promoCode) {
        // promoCode is passed unchanged into the command and to each view, and a null is forwarded
        // as is.
        ShowSuccessPromoCommand command = new ShowSuccessPromoCommand(promoCode);

        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.showSuccessPromo(promoCode);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowPromoHintCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowPromoHintCommand() {
            super("showPromoHint", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).showPromoHint();
        }
    }

    @Override
    public void showPromoHint() {
        ShowPromoHintCommand command = new ShowPromoHintCommand();

        // Same sequence as hideError.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.showPromoHint();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorExpiredCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowErrorExpiredCommand() {
            super("showErrorExpired", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).showErrorExpired();
        }
    }

    @Override
    public void showErrorExpired() {
        ShowErrorExpiredCommand command = new ShowErrorExpiredCommand();

        // Same sequence as hideError.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.showErrorExpired();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowNetworkErrorCommand() {
            // Passes b.c.a.l.d.c, like showSuccessPromo and unlike the other error commands.
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();

        // Same sequence as hideError.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.showNetworkError();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class HidePromoHintCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HidePromoHintCommand() {
            super("hidePromoHint", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((PromoCodesView) view).hidePromoHint();
        }
    }

    @Override
    public void hidePromoHint() {
        HidePromoHintCommand command = new HidePromoHintCommand();

        // Same sequence as hideError.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCodesView view : mViews) {
                view.hidePromoHint();
            }

            mViewCommands.afterApply(command);
        }
    }
}

/*
 * Each view method builds a command, passes it to mViewCommands.beforeApply and calls the same
 * method on every PromoCodesView in z. Only if z held views does it then call afterApply. The
 * command's strategy decides how long mViewCommands keeps it. Under Moxy, AddToEndStrategy keeps a
 * command, so the error and hint state plays again to a view that attaches later.
 * OneExecutionStateStrategy removes a command after it has run.
 */
package app.settings.promo;

import app.exchange2.ExchangePromo;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Wraps each view call in a command, like the notifications view state. Most commands here pass
 * AddToEndStrategy, but showSuccessPromo and showNetworkError pass OneExecutionStateStrategy.
 */
public class PromoCodesViewState extends b.c.a.l.a<PromoCodesView> implements PromoCodesView {

    public class HideErrorCommand extends b.c.a.l.b_2 {

        public HideErrorCommand() {
            // Passes AddToEndStrategy, like the other error and hint commands except
            // showNetworkError.
            super("hideError", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).hideError();
        }
    }

    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();

        // beforeApply comes before the loop, so the command is kept even when z is null or empty
        // and no view is called now.
        mViewCommands.beforeApply(command);

        // With no views, afterApply is skipped. Under Moxy, afterApply does nothing for
        // AddToEndStrategy, so the skip matters only for the two one-shot commands.
        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.hideError();
            }

            mViewCommands.afterApply(command);
        }
    }
    public class ShowErrorIncorrectCommand extends b.c.a.l.b_2 {

        public ShowErrorIncorrectCommand() {
            // Because this command is kept, a showErrorIncorrect followed by hideError plays back
            // to a new view as both calls in order, ending with the error hidden.
            super("showErrorIncorrect", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showErrorIncorrect();
        }
    }

    @Override
    public void showErrorIncorrect() {
        ShowErrorIncorrectCommand command = new ShowErrorIncorrectCommand();

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.showErrorIncorrect();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEmptyPromoCommand extends b.c.a.l.b_2 {

        public ShowErrorEmptyPromoCommand() {
            // Like the other AddToEndStrategy errors, an empty-code error stays queued after it
            // has been shown.
            super("showErrorEmptyPromo", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showErrorEmptyPromo();
        }
    }

    @Override
    public void showErrorEmptyPromo() {
        ShowErrorEmptyPromoCommand command = new ShowErrorEmptyPromoCommand();

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.showErrorEmptyPromo();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowSuccessPromoCommand extends b.c.a.l.b_2 {

        /**
         * Holds the ExchangePromo reference it was given; every replay hands the view that same
         * object.
         */
        public final ExchangePromo promoCode;

        public ShowSuccessPromoCommand(ExchangePromo promoCode) {
            // The success result reaches a view once and is not shown again on each later attach,
            // unlike the kept errors.
            super("showSuccessPromo", OneExecutionStateStrategy.class);

            this.promoCode = promoCode;
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showSuccessPromo(promoCode);
        }
    }

    @Override
    public void showSuccessPromo(ExchangePromo promoCode) {
        ShowSuccessPromoCommand command = new ShowSuccessPromoCommand(promoCode);

        mViewCommands.beforeApply(command);

        // If z is null or empty, the success command stays with mViewCommands for the next view,
        // because afterApply, which would drop it, is skipped.
        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.showSuccessPromo(promoCode);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowPromoHintCommand extends b.c.a.l.b_2 {

        public ShowPromoHintCommand() {
            // Showing and hiding the hint both use AddToEndStrategy, so toggles pile up in order:
            // show, hide, show plays back as three calls and ends with the hint shown.
            super("showPromoHint", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showPromoHint();
        }
    }

    @Override
    public void showPromoHint() {
        ShowPromoHintCommand command = new ShowPromoHintCommand();

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.showPromoHint();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorExpiredCommand extends b.c.a.l.b_2 {

        public ShowErrorExpiredCommand() {
            super("showErrorExpired", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showErrorExpired();
        }
    }

    @Override
    public void showErrorExpired() {
        ShowErrorExpiredCommand command = new ShowErrorExpiredCommand();

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.showErrorExpired();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {

        public ShowNetworkErrorCommand() {
            // Passes OneExecutionStateStrategy, like showSuccessPromo and unlike the other error commands.
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();

        mViewCommands.beforeApply(command);

        // A network error raised while z is null or empty is left with mViewCommands for a later
        // view, since afterApply is skipped here.
        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.showNetworkError();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class HidePromoHintCommand extends b.c.a.l.b_2 {

        public HidePromoHintCommand() {
            super("hidePromoHint", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((PromoCodesView) view).hidePromoHint();
        }
    }

    @Override
    public void hidePromoHint() {
        HidePromoHintCommand command = new HidePromoHintCommand();

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (PromoCodesView view : z) {
                view.hidePromoHint();
            }

            mViewCommands.afterApply(command);
        }
    }
}

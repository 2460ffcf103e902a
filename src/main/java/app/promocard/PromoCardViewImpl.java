/*
 * Records each PromoCardView call and forwards it to the attached views. Each method wraps its
 * call in a ViewCommand and hands it to mViewCommands.beforeApply. Only when at least one view is
 * attached does it invoke the method on every view and then call afterApply. The command objects
 * keep their arguments, so the library's view state can replay them on views attached later, as
 * each command's strategy allows.
 */
package app.promocard;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class PromoCardViewImpl extends MvpViewState<PromoCardView> implements PromoCardView {

    public class OpenUrlCommand extends ViewCommand<PromoCardView> {
        public final String url;

        public OpenUrlCommand(String url) {
            // With the one-execution strategy, opening the URL is not meant to be replayed once it
            // has run.
            super("openUrl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.url = url;
        }

        public void apply(PromoCardView viewTarget) {
            viewTarget.openUrl(url);
        }
    }

    /**
     * Both theme commands use AddToEndStrategy, while openUrl uses OneExecutionStateStrategy.
     */
    public class ShowBlackTextThemeCommand extends ViewCommand<PromoCardView> {
        public ShowBlackTextThemeCommand() {
            super("showBlackTextTheme", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        public void apply(PromoCardView viewTarget) {
            viewTarget.showBlackTextTheme();
        }
    }

    public class ShowWhiteTextThemeCommand extends ViewCommand<PromoCardView> {
        public ShowWhiteTextThemeCommand() {
            super("showWhiteTextTheme", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        public void apply(PromoCardView viewTarget) {
            viewTarget.showWhiteTextTheme();
        }
    }

    @Override
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        // beforeApply runs even when no view is attached, so the command is queued and can be
        // delivered when a view attaches.
        mViewCommands.beforeApply(openUrlCommand);
        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCardView childView : mViews) {
                childView.openUrl(url);
            }
            // afterApply is skipped when no view received the call, which leaves the command
            // waiting in the queue.
            mViewCommands.afterApply(openUrlCommand);
        }
    }

    @Override
    public void showBlackTextTheme() {
        ShowBlackTextThemeCommand showBlackTextThemeCommand = new ShowBlackTextThemeCommand();
        mViewCommands.beforeApply(showBlackTextThemeCommand);
        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCardView childView : mViews) {
                childView.showBlackTextTheme();
            }
            mViewCommands.afterApply(showBlackTextThemeCommand);
        }
    }

    @Override
    public void showWhiteTextTheme() {
        ShowWhiteTextThemeCommand showWhiteTextThemeCommand = new ShowWhiteTextThemeCommand();
        mViewCommands.beforeApply(showWhiteTextThemeCommand);
        if (mViews != null && !mViews.isEmpty()) {
            for (PromoCardView childView : mViews) {
                childView.showWhiteTextTheme();
            }
            mViewCommands.afterApply(showWhiteTextThemeCommand);
        }
    }
}

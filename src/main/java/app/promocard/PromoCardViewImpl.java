package app.promocard;

import b.c.a.l.a;
import b.c.a.l.b_2;

/**
 * Each view method wraps its call in a command, hands it to y, then forwards the call to every
 * view in z.
 */
public class PromoCardViewImpl extends a<PromoCardView> implements PromoCardView {

    /**
     * Holds the URL so a(viewTarget) can repeat openUrl on a given view.
     */
    public class OpenUrlCommand extends b_2<PromoCardView> {
        public final String url;

        public OpenUrlCommand(String url) {
            super("openUrl", b.c.a.l.d.c.class);
            this.url = url;
        }

        public void a(PromoCardView viewTarget) {
            viewTarget.openUrl(url);
        }
    }

    /**
     * Both theme commands use b.c.a.l.d.b_2, while openUrl uses b.c.a.l.d.c.
     */
    public class ShowBlackTextThemeCommand extends b_2<PromoCardView> {
        public ShowBlackTextThemeCommand() {
            super("showBlackTextTheme", b.c.a.l.d.b_2.class);
        }

        public void a(PromoCardView viewTarget) {
            viewTarget.showBlackTextTheme();
        }
    }

    public class ShowWhiteTextThemeCommand extends b_2<PromoCardView> {
        public ShowWhiteTextThemeCommand() {
            super("showWhiteTextTheme", b.c.a.l.d.b_2.class);
        }

        public void a(PromoCardView viewTarget) {
            viewTarget.showWhiteTextTheme();
        }
    }

    /**
     * The second call on y runs only after forwarding to a non-empty z. With z null or empty, only
     * the first call is made.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        y.a(openUrlCommand).a(y.a_6, openUrlCommand);
        if (z != null && !z.isEmpty()) {
            for (PromoCardView childView : z) {
                childView.openUrl(url);
            }
            y.a(openUrlCommand).b(y.a_6, openUrlCommand);
        }
    }

    @Override
    public void showBlackTextTheme() {
        ShowBlackTextThemeCommand showBlackTextThemeCommand = new ShowBlackTextThemeCommand();
        y.a(showBlackTextThemeCommand).a(y.a_6, showBlackTextThemeCommand);
        if (z != null && !z.isEmpty()) {
            for (PromoCardView childView : z) {
                childView.showBlackTextTheme();
            }
            y.a(showBlackTextThemeCommand).b(y.a_6, showBlackTextThemeCommand);
        }
    }

    @Override
    public void showWhiteTextTheme() {
        ShowWhiteTextThemeCommand showWhiteTextThemeCommand = new ShowWhiteTextThemeCommand();
        y.a(showWhiteTextThemeCommand).a(y.a_6, showWhiteTextThemeCommand);
        if (z != null && !z.isEmpty()) {
            for (PromoCardView childView : z) {
                childView.showWhiteTextTheme();
            }
            y.a(showWhiteTextThemeCommand).b(y.a_6, showWhiteTextThemeCommand);
        }
    }
}

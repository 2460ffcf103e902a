package app.meldanex;

import app.fee.simple.SimpleFee;

/**
 * Every view call is first wrapped in a command whose a() issues the same call again with the
 * stored arguments.
 */
public class MeldaNexPresenter extends b.c.a.l.a<MeldaNexView> implements MeldaNexView {

    @Override
    public void selectMeldaNex() {
        final SelectMeldaNexCommand command = new SelectMeldaNexCommand();
        // The command goes to y before any view sees the call, and this happens even when no view
        // is attached.
        y.a(command).a(y.a_6, command);

        if (z != null && !z.isEmpty()) {
            for (MeldaNexView view : z) {
                view.selectMeldaNex();
            }
            // Runs only after every view in z has handled the call, and is skipped when z is null
            // or empty.
            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showMeldaNexPrice(final String coinPrice, final String fiatPrice, final String coinSymbolInUpperCase) {
        final ShowMeldaNexPriceCommand command = new ShowMeldaNexPriceCommand(coinPrice, fiatPrice, coinSymbolInUpperCase);
        y.a(command).a(y.a_6, command);

        if (z != null && !z.isEmpty()) {
            for (MeldaNexView view : z) {
                view.showMeldaNexPrice(coinPrice, fiatPrice, coinSymbolInUpperCase);
            }
            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void applyMeldaNex(final SimpleFee meldaNex) {
        final ApplyMeldaNexCommand command = new ApplyMeldaNexCommand(meldaNex);
        y.a(command).a(y.a_6, command);

        if (z != null && !z.isEmpty()) {
            for (MeldaNexView view : z) {
                view.applyMeldaNex(meldaNex);
            }
            y.a(command).b(y.a_6, command);
        }
    }

    public class SelectMeldaNexCommand extends b.c.a.l.b_2 {

        public SelectMeldaNexCommand() {
            super("selectMeldaNex", b.c.a.l.d.c.class);
        }

        /**
         * The cast throws ClassCastException if f is not an MeldaNexView.
         */
        @Override
        public void a(b.c.a.f f) {
            ((MeldaNexView) f).selectMeldaNex();
        }
    }

    public class ShowMeldaNexPriceCommand extends b.c.a.l.b_2 {

        /**
         * The arguments are kept in final fields so a later a() repeats the call with exactly
         * these values.
         */
        public final String mCoinPrice;
        public final String mFiatPrice;
        public final String mCoinSymbolInUpperCase;

        public ShowMeldaNexPriceCommand(String coinPrice,
                                          String fiatPrice,
                                          String coinSymbolInUpperCase) {
            super("showMeldaNexPrice", b.c.a.l.d.c.class);
            mCoinPrice = coinPrice;
            mFiatPrice = fiatPrice;
            mCoinSymbolInUpperCase = coinSymbolInUpperCase;
        }

        @Override
        public void a(b.c.a.f f) {
            ((MeldaNexView) f).showMeldaNexPrice(mCoinPrice, mFiatPrice, mCoinSymbolInUpperCase);
        }
    }

    public class ApplyMeldaNexCommand extends b.c.a.l.b_2 {

        public final SimpleFee mMeldaNex;

        public ApplyMeldaNexCommand(SimpleFee meldaNex) {
            super("applyMeldaNex", b.c.a.l.d.c.class);
            mMeldaNex = meldaNex;
        }

        @Override
        public void a(b.c.a.f f) {
            ((MeldaNexView) f).applyMeldaNex(mMeldaNex);
        }
    }

}

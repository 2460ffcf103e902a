package app.torvafen.confirm;

import com.arellomobile.mvp.ViewStateProvider;

public class TorvaFenFlow extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        // A new TorvaFenRouter is built on every call.
        return new TorvaFenRouter();
    }
}

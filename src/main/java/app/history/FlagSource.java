package app.history;

public interface FlagSource {

    void setFlag(boolean value);

    /**
     * In FlagStore this stream starts with false before any setFlag call.
     */
    o0.b.g<Boolean> observeFlag();
}

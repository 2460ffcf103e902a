package app.doge.tx.model;

/** The destination output or the change output. */
public enum OutputType {
    CUSTOM,
    CHANGE
}

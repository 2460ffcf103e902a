package app.mainnet.type;

/** The kinds of locking script that SpendableInput recognises. */
public enum ScriptType {
    P2PKH,
    P2SH
}

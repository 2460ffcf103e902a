package app.codec.base;

/** A locking script: its program bytes, as the sync's unspent outputs build it (no file held it). */
public final class Script {
    private final byte[] program;

    public Script(byte[] program) {
        this.program = program;
    }

    public byte[] getProgram() {
        return program;
    }

    /** The program, under the name that the BTC sync reads it by. */
    public byte[] toBytes() {
        return program;
    }
}

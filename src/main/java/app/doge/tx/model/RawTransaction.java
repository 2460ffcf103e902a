package app.doge.tx.model;

/** A signed transaction: its hex (raw), and the same parts one a line under their names (text). */
public final class RawTransaction {
    public enum Part {
        VERSION, INPUT_COUNT, TRANSACTION_OUT, TOUT_INDEX, UNLOCK_LENGTH, UNLOCK, SEQUENCE, OUTPUT_COUNT, AMOUNT, LOCK_LENGTH, LOCK, LOCKTIME
    }

    public final StringBuilder raw = new StringBuilder();
    public final StringBuilder text = new StringBuilder();

    public void addPart(Part part, String hex) {
        raw.append(hex);
        text.append("   ").append(part.name()).append(": ").append(hex).append('\n');
    }
}

/*
 * Write target that Packable objects serialize their ints, shorts and varlongs into.
 */
package app.serial.action;

public interface DataSink {

    void writeInt(int value);

    void writeShort(short value);

    void writeVarLong(long value);


}

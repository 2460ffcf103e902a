/*
 * Objects that serialize themselves by writing their fields to a DataSink.
 */
package app.serial.action;

public interface Packable {
    void write(DataSink dataSink);
}

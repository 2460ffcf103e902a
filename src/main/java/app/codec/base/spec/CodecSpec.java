/*
 * Abstract description of a codec's payload and checksum lengths, alphabet name and version byte.
 */
package app.codec.base.spec;

public abstract class CodecSpec {

    public abstract int payloadLength();

    public abstract int checksumLength();

    public abstract String alphabetName();


    public abstract int versionByte();

    /**
     * Returns null unless a subclass supplies a prefix.
     */
    public String humanReadablePrefix(){
        return null;
    }
}

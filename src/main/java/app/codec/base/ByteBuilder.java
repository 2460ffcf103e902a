/*
 * Collects bytes in an in-memory ByteArrayOutputStream, adding them at the end or at the front,
 * and hands back copies in forward or reversed order. toBytes, snapshot, getBytes and toByteArray
 * all return a fresh copy of the contents, so changing a returned array never alters the buffer.
 */
package app.codec.base;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Growable byte buffer that supports appending and prepending.
 */
public final class ByteBuilder {
    public ByteArrayOutputStream buffer;

    public ByteBuilder(byte... bytes) {
        this.buffer = new ByteArrayOutputStream();
        append(bytes);
    }

    public void append(byte... bytes) {
        try {
            buffer.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the current contents, empties the buffer, then writes the new bytes followed by the
     * copy, so prepend(1, 2) on [3, 4] gives [1, 2, 3, 4]; each call copies the whole buffer
     * again.
     */
    public void prepend(byte... bytes) {
        byte[] current = buffer.toByteArray();
        buffer.reset();
        try {
            buffer.write(bytes);
            buffer.write(current);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public byte[] toBytes() {
        return this.buffer.toByteArray();
    }

    /**
     * Builds a reversed copy and leaves the buffer as it is: [1, 2, 3] yields [3, 2, 1].
     */
    public byte[] reversed() {
        byte[] b = toBytes();
        byte[] reversed = new byte[b.length];
        for (int i = 0; i < b.length; i++)
            reversed[i] = b[b.length - 1 - i];
        return reversed;
    }

    public byte[] snapshot() {
        return this.buffer.toByteArray();
    }

    public int size() {
        return buffer.size();
    }

    public byte[] getBytes() {
        return snapshot();
    }

    public byte[] toByteArray() {
        return snapshot();
    }
}

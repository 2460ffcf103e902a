/*
 * Serializes values into a growable little-endian byte array. Each write reserves room through
 * ensureCapacity, stores bytes at position and advances it, and toByteArray returns only the bytes
 * written so far. Packable items receive this writer in their own write method, as writeCollection
 * shows.
 */
package app.serial.action;

import java.util.Collection;

public class BinaryWriter implements DataSink {
    /**
     * Backing storage; only indices below position hold written data, the rest is spare capacity.
     */
    public byte[] buffer;
    public int position;

    public BinaryWriter(int initialCapacity) {
        buffer = new byte[initialCapacity];
        position = 0;
    }

    @Override
    public void writeShort(short value) {
        ensureCapacity(2);
        // Little-endian: the low byte goes first, so 0x0102 is stored as 02 01.
        buffer[position++] = (byte) (value & 0xFF);
        buffer[position++] = (byte) ((value >> 8) & 0xFF);
    }

    @Override
    public void writeInt(int value) {
        ensureCapacity(4);
        buffer[position++] = (byte) (value & 0xFF);
        buffer[position++] = (byte) ((value >> 8) & 0xFF);
        buffer[position++] = (byte) ((value >> 16) & 0xFF);
        buffer[position++] = (byte) ((value >> 24) & 0xFF);
    }

    public void writeLong(long value) {
        ensureCapacity(8);
        buffer[position++] = (byte) (value & 0xFF);
        buffer[position++] = (byte) ((value >> 8) & 0xFF);
        buffer[position++] = (byte) ((value >> 16) & 0xFF);
        buffer[position++] = (byte) ((value >> 24) & 0xFF);
        buffer[position++] = (byte) ((value >> 32) & 0xFF);
        buffer[position++] = (byte) ((value >> 40) & 0xFF);
        buffer[position++] = (byte) ((value >> 48) & 0xFF);
        buffer[position++] = (byte) ((value >> 56) & 0xFF);
    }


    @Override
    public void writeVarLong(long value) {
        // Seven bits per byte, lowest group first, with the high bit marking that more bytes
        // follow: 300 becomes 0xAC 0x02, and 0 still writes a single 0x00 byte.
        do {
            byte b = (byte) (value & 0x7F);  // Take the lowest 7 bits
            value >>= 7;
            if (value > 0) {
                b |= 0x80;  // Set the continuation bit
            }
            ensureCapacity(1);
            buffer[position++] = b;
        } while (value != 0);
    }


    public final void ensureCapacity(int additionalCapacity) {
        if (buffer.length - position < additionalCapacity) {
            // Doubling plus the shortfall lets even a zero initial capacity grow: length 4,
            // position 3 and need 4 give length 12.
            byte[] newBuffer = new byte[buffer.length * 2 + additionalCapacity];
            System.arraycopy(buffer, 0, newBuffer, 0, position);
            buffer = newBuffer;
        }
    }

    public void writeBytes(byte[] bytes) {
        ensureCapacity(bytes.length);
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public void writeCollection(Collection<? extends Packable> collection) {
        // A null collection is encoded as a zero count, the same as an empty one.
        if (collection == null) {
            this.writeVarLong(0L);
        } else {
            this.writeVarLong(collection.size());
            for (Packable item : collection) {
                item.write(this);
            }
        }
    }

    public byte[] toByteArray() {
        byte[] result = new byte[position];
        System.arraycopy(buffer, 0, result, 0, position);
        return result;
    }
}

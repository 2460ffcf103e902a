package app.ui;

import app.analytics.AppExtensionsKt;

import java.util.ArrayList;

import r0.n.g;
import r0.s.c.j;

/**
 * Decodes a hex string into bytes and splits the bytes after the first 4 into chunks of 32 bytes
 */
public final class HexChunks {

    public byte[] bytes;
    public ArrayList<byte[]> chunks;

    public HexChunks(String hex) {
        j.e(hex, "hex");

        int len = hex.length() / 2;
        bytes = new byte[len];

        for (int i = 0; i < len; i++) {
            String hexStr = hex.substring(i * 2, i * 2 + 2);
            AppExtensionsKt.checkRadix(16);
            bytes[i] = (byte) Integer.parseInt(hexStr, 16);
        }

        // populate the hex chunks
        ArrayList<byte[]> bytes = new ArrayList<>();
        byte[] data = this.bytes.length < 4 ? new byte[0] : g.g(this.bytes, 4, this.bytes.length);
        int size = 32;
        int fullChunks = data.length / size;

        for (int n = 0; n < fullChunks; n++) {
            int start = size * n;
            int end = size * (n + 1);
            byte[] chunk = g.g(data, start, end);
            bytes.add(chunk);
        }
        chunks = bytes;
    }

    /** The 32-byte call parameters after the method selector. */
    public ArrayList<byte[]> getParameters() {
        return chunks;
    }
}

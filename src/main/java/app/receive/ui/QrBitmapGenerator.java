/*
 * Turns a wallet address string into a QR code bitmap and returns both as a pair. ReceivePresenter
 * passes the shared INSTANCE to map on its address stream, so the encoding runs before that stream
 * moves to the main thread.
 */
package app.receive.ui;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import o0.b.d0.j;
import io.reactivex.functions.Function;

public final class QrBitmapGenerator<T, R> implements j {
    public static final QrBitmapGenerator INSTANCE = new QrBitmapGenerator<>();

    @Override
    public Object apply(Object obj) {
        String address = (String) obj;
        r0.s.c.j.e(address, "address");
        Bitmap bitmap;
        try {
            // The matrix can come back larger than 210 when the content needs more modules, so the
            // sizes below are read from it rather than assumed.
            BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, 210, 210);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Set modules become black pixels, the rest white
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                // Pixels are stored row by row: with width 210, row 2 starts at index 420.
                int offset = row * width;
                for (int column = 0; column < width; column++) {
                    pixels[offset + column] = matrix.get(column, row) ? -16777216 : -1;
                }
            }
            Bitmap created;
            bitmap = created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            created.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            // Thrown from inside map, this reaches ReceivePresenter's error consumer, which shows
            // its message as a toast.
            throw new IllegalStateException("Failed to create QR image from text due to underlying exception", e);
        }
        return new kotlin.Pair<>(address, bitmap);
    }
}

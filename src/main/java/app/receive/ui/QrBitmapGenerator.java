package app.receive.ui;

import android.graphics.Bitmap;

import b.i.f.o;

import java.util.Objects;

import io.reactivex.functions.Function;

/**
 * Maps an address string to a pair of that same address and its QR bitmap. The bitmap size follows
 * the encoded matrix.
 */
public final class QrBitmapGenerator<T, R> implements Function {
    public static final QrBitmapGenerator INSTANCE = new QrBitmapGenerator<>();

    @Override
    public Object apply(Object obj) {
        String address = (String) obj;
        r0.s.c.j.e(address, "address");
        t0.a.a.a.b_2 qrCode = new t0.a.a.a.b_2(address);
        qrCode.c_4 = 210;
        qrCode.d_4 = 210;
        Bitmap bitmap;
        try {
            b.i.f.q.b_2 matrix = qrCode.a(qrCode.e);
            Objects.requireNonNull(qrCode.f_3);
            int width = matrix.y;
            int height = matrix.z;
            // Set modules become black pixels, the rest white
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                int offset = row * width;
                for (int column = 0; column < width; column++) {
                    // The pixel at (column, row) sits at row * width + column. For example, width
                    // 25 puts (3, 2) at 53. -16777216 is 0xFF000000, opaque black, and -1 is
                    // opaque white.
                    pixels[offset + column] = matrix.b(column, row) ? -16777216 : -1;
                }
            }
            Bitmap created;
            bitmap = created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            created.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (o e) {
            // An encoding failure leaves apply as this wrapped exception, with the original as its
            // cause.
            throw new t0.a.a.b.a.a("Failed to create QR image from text due to underlying exception", e);
        }
        return new kotlin.Pair<>(address, bitmap);
    }
}

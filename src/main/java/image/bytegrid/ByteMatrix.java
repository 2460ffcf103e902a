/*
 * Holds a rectangular grid of bytes addressed by column x and row y, with helpers to store ints or
 * booleans and to render the grid as text.
 */
package image.bytegrid;

public final class ByteMatrix {

    // Indexed as cells[y][x].
    public final byte[][] cells;

    public final int width, height;

    /**
     * Takes columns before rows but allocates rows first, so cells[y] is one row; an x or y
     * outside the grid throws ArrayIndexOutOfBoundsException on access.
     */
    public ByteMatrix(int columns, int rows) {
        cells = new byte[rows][columns];
        width = columns;
        height = rows;
    }

    public byte getCell(int x, int y) {
        return cells[y][x];
    }

    /**
     * Keeps only the low eight bits: 257 stores 1, and 255 stores -1, which toString prints as
     * blank.
     */
    public void setCell(int x, int y, int cell) {
        cells[y][x] = (byte) cell;
    }

    public void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        int off = width * 2;
        final StringBuilder sb = new StringBuilder(off * height + 2);
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                byte cell = cells[y][x];
                // Each cell becomes two characters, so a 3x2 grid gives two rows of 7 characters
                // including the newline.
                switch (cell) {
                    case 0:
                        sb.append(" 0");
                        break;
                    case 1:
                        sb.append(" 1");
                        break;
                    default:
                        sb.append("  ");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}

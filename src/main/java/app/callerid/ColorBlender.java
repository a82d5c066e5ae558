package app.callerid;

public final class ColorBlender {
    /**
     * Blends each ARGB channel on its own; fraction 0 gives from and 1 gives to.
     */
    public static int blendColors(int from, int to, float fraction) {
        int blended = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            blended |= Math.round(a + (b - a) * fraction) << shift;
        }
        return blended;
    }
}

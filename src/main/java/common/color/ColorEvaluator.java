package common.color;

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives start, 1 gives end.
 */
public class ColorEvaluator {
    public static int evaluate(float fraction, int start, int end) {
        int a = channel(fraction, start >>> 24, end >>> 24);
        int r = channel(fraction, (start >> 16) & 0xff, (end >> 16) & 0xff);
        int g = channel(fraction, (start >> 8) & 0xff, (end >> 8) & 0xff);
        int b = channel(fraction, start & 0xff, end & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(float fraction, int start, int end) {
        return start + (int) (fraction * (end - start));
    }
}

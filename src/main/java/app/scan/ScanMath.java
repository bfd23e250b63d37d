package app.scan;

public final class ScanMath {

    /**
     * Rounds its argument to the nearest int; halves round away from zero,
     * e.g. 2.5 rounds to 3 and -3.5 rounds to -4.
     *
     * @param d real value to round
     * @return the nearest int value
     */
    public static int roundHalfUp(float d) {
        // The initial cast converts the input to an int,
        // rounding towards zero, regardless of
        // whether the input is negative.
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * Returns 0 for an empty array, throws on null, and wraps silently on int overflow.
     */
    public static int sumAll(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    public static float distanceFloat(float aX, float aY, float bX, float bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static float distanceInt(int aX, int aY, int bX, int bY) {
        // The subtraction happens in int before widening, so differences beyond the int range
        // wrap.
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }
}

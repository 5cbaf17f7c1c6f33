// Stand-in for a library's primitive-array boxing helper (not on the class path).
package worker;

public final class ArrayBoxing {
    private ArrayBoxing() {}

    public static Boolean[] boxBooleans(boolean[] values) {
        Boolean[] out = new Boolean[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }

    public static Byte[] boxBytes(byte[] values) {
        Byte[] out = new Byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }

    public static Integer[] boxInts(int[] values) {
        Integer[] out = new Integer[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }

    public static Long[] boxLongs(long[] values) {
        Long[] out = new Long[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }

    public static Float[] boxFloats(float[] values) {
        Float[] out = new Float[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }

    public static Double[] boxDoubles(double[] values) {
        Double[] out = new Double[values.length];
        for (int i = 0; i < values.length; i++) out[i] = values[i];
        return out;
    }
}

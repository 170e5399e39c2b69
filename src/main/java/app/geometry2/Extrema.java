/*
 * Folds a flat array of interleaved x,y values into its smallest or largest x or y. Even indices
 * are read as x and odd indices as y, and a Reducer decides whether min or max wins at each step.
 * The four public wrappers pick the index parity and reducer and box the float result. Null arrays
 * or arrays too short for the axis give 0 instead of failing.
 */
package app.geometry2;

/**
 * 極値を求めるためのヘルパー群
 */
public class Extrema {

    /**
     * One folding step: combines the running result with the next visited value.
     */
    private interface Reducer {
        float reduce(float result, float value);
    }

    private static class MinReducer implements Reducer {

        @Override
        public float reduce(float result, float value) {
            return Math.min(result, value);
        }
    }

    private static class MaxReducer implements Reducer {
        @Override
        public float reduce(float result, float value) {
            return Math.max(result, value);
        }
    }

    /**
     * Stateless shared instances, so callers can pass them to either fold.
     */
    public static Reducer minReducer = new MinReducer();
    public static Reducer maxReducer = new MaxReducer();

    /**
     * Folds values at indices 0, 2, 4 and so on; null or empty input gives 0. The first visited
     * value seeds the result, so the reducer never compares against a placeholder. Example: {3, 9,
     * 1, 7} with minReducer visits 3 and 1 and gives 1.
     */
    public static float reduceEvenIndices(Reducer reducer, float[] pts) {
        if (pts == null || pts.length < 1) {
            return 0f;
        }
        Float result = null;
        for (int i = 0; i < pts.length; i += 2) {
            float value = pts[i];
            if (result == null) {
                result = value;
            } else {
                result = reducer.reduce(result, value);
            }
        }

        // Not null here, because the length check guarantees that index 0 is visited.
        return result;
    }

    /**
     * Folds values at indices 1, 3, 5 and so on; null input or input without index 1 gives 0.
     */
    public static float reduceOddIndices(Reducer reducer, float[] pts) {
        if (pts == null || pts.length < 2) {
            return 0f;
        }
        Float result = null;
        for (int i = 1; i < pts.length; i += 2) {
            float value = pts[i];
            if (result == null) {
                result = value;
            } else {
                result = reducer.reduce(result, value);
            }
        }

        // Not null here, because the length check guarantees that index 1 is visited.
        return result;
    }

    /**
     * These four wrappers box a float, so they never return null; missing data shows up as 0
     * instead.
     */
    public static Float minX(float[] pts) {
        return reduceEvenIndices(minReducer, pts);
    }

    public static Float maxX(float[] pts) {
        return reduceEvenIndices(maxReducer, pts);
    }

    public static Float minY(float[] pts) {
        return reduceOddIndices(minReducer, pts);
    }

    public static Float maxY(float[] pts) {
        return reduceOddIndices(maxReducer, pts);
    }

}

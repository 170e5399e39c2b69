/*
 * Value class holding a screen density and a viewport size, which ScreenTransform reads to build
 * its mapping. equals compares all three fields, using Float.compare for the floats, so NaN
 * matches NaN and 0.0 differs from -0.0. hashCode mixes the same fields. The viewport fields are
 * mutable, so changing them changes the hash of an instance already stored in a hashed collection.
 */
package app.geometry2;

public final class ScreenFactor {
    public final int densityDpi;
    public float viewPortWidth;
    public float viewPortHeight;

    public ScreenFactor(int densityDpi, float viewPortWidth, float viewPortHeight) {
        this.densityDpi = densityDpi;
        this.viewPortWidth = viewPortWidth;
        this.viewPortHeight = viewPortHeight;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; null and other types fail the instanceof check and give
        // false.
        if (this != other) {
            if (other instanceof ScreenFactor) {
                ScreenFactor o = (ScreenFactor) other;
                return this.densityDpi == o.densityDpi
                        && Float.compare(this.viewPortWidth, o.viewPortWidth) == 0
                        && Float.compare(this.viewPortHeight, o.viewPortHeight) == 0;
            }
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, and the float bits agree exactly when Float.compare
        // returns 0, so equal instances hash alike.
        return (densityDpi * 31 + Float.floatToIntBits(viewPortWidth)) * 31 + Float.floatToIntBits(viewPortHeight);
    }

    @Override
    public String toString() {
        return "ScreenFactor(densityDpi=" + densityDpi + ", viewPortWidth=" + viewPortWidth + ", viewPortHeight=" + viewPortHeight + ")";
    }
}

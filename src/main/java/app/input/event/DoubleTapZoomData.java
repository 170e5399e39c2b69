/*
 * Immutable holder of five floats (diffX, diffY, scale, x, y) with value-based equals, hashCode
 * and toString, so two instances built from the same numbers compare equal and hash alike.
 */
package app.input.event;

import app.text.Strings;

public final class DoubleTapZoomData {
    public final float diffX;
    public final float diffY;
    public final float scale;
    public final float x;
    public final float y;

    public DoubleTapZoomData(float diffX, float diffY, float scale, float x, float y) {
        this.diffX = diffX;
        this.diffY = diffY;
        this.scale = scale;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DoubleTapZoomData) {
                DoubleTapZoomData other = (DoubleTapZoomData) o;
                // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from
                // -0.0f, which matches the floatToIntBits values used by hashCode, so equal
                // objects always hash the same.
                if (Float.compare(this.diffX, other.diffX) == 0 && Float.compare(this.diffY, other.diffY) == 0 && Float.compare(this.scale, other.scale) == 0 && Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int diffXBits = Float.floatToIntBits(this.diffX);
        int diffYBits = Float.floatToIntBits(this.diffY);
        int scaleBits = Float.floatToIntBits(this.scale);
        int xBits = Float.floatToIntBits(this.x);
        // Expands to ((((diffX*31+diffY)*31+scale)*31+x)*31+y) over the raw bits, with int
        // overflow wrapping silently; field order matters, so swapping the x and y values usually
        // changes the hash.
        return ((scaleBits + (diffYBits + diffXBits * 31) * 31) * 31 + xBits) * 31 + Float.floatToIntBits(this.y);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DoubleTapZoomData(diffX=");
        builder.append(this.diffX);
        builder.append(", diffY=");
        builder.append(this.diffY);
        builder.append(", scale=");
        builder.append(this.scale);
        builder.append(", x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(")");
        return builder.toString();
    }
}

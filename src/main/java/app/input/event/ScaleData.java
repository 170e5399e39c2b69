/*
 * Immutable triple of a scale value and focus coordinates, compared and hashed by the exact float
 * bits of all three.
 */
package app.input.event;

import app.text.Strings;

public final class ScaleData {
    public final float scale;
    public final float focusX;
    public final float focusY;

    public ScaleData(float scale, float focusX, float focusY) {
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScaleData) {
                ScaleData other = (ScaleData) o;
                // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, in line
                // with the floatToIntBits hash.
                if (Float.compare(this.scale, other.scale) == 0 && Float.compare(this.focusX, other.focusX) == 0 && Float.compare(this.focusY, other.focusY) == 0) {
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
        int scaleBits = Float.floatToIntBits(this.scale);
        int focusXBits = Float.floatToIntBits(this.focusX);
        int focusYBits = Float.floatToIntBits(this.focusY);
        // Equals (scale*31 + focusX)*31 + focusY over the bit patterns; e.g. all three 0.0f give
        // 0, while -0.0f for focusY alone gives Integer.MIN_VALUE.
        return (focusXBits + scaleBits * 31) * 31 + focusYBits;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ScaleData(scale=");
        builder.append(this.scale);
        builder.append(", focusX=");
        builder.append(this.focusX);
        builder.append(", focusY=");
        builder.append(this.focusY);
        builder.append(")");
        return builder.toString();
    }
}

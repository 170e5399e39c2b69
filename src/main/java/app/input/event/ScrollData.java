/*
 * Immutable pair of x and y diffs, compared by Float.compare and hashed from their bit patterns,
 * so NaN equals NaN and 0.0f differs from -0.0f.
 */
package app.input.event;

import app.text.Strings;

public final class ScrollData {
    public final float diffX;
    public final float diffY;

    public ScrollData(float diffX, float diffY) {
        this.diffX = diffX;
        this.diffY = diffY;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScrollData) {
                ScrollData other = (ScrollData) o;
                if (Float.compare(this.diffX, other.diffX) == 0 && Float.compare(this.diffY, other.diffY) == 0) {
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
        // Overflow wraps: diffX 1.0f has bits 1065353216, and times 31 that wraps to -1333788672,
        // which is the hash when diffY is 0.0f.
        return diffXBits * 31 + diffYBits;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ScrollData(diffX=");
        builder.append(this.diffX);
        builder.append(", diffY=");
        builder.append(this.diffY);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Immutable gesture snapshot carrying a GestureMode, scroll offsets, diffs and a ScaleData, with
 * value equality over all six fields. The constructor rejects a null mode or scaleData, so every
 * instance holds a ScaleData even when the mode is SCROLL. Nested ScaleData equality and hashing
 * come from its own equals and hashCode.
 */
package app.input.event;

import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollAndScaleData {
    public final GestureMode mode;
    public final float scrollX;
    public final float scrollY;
    public final float diffX;
    public final float diffY;
    public final ScaleData scaleData;

    /**
     * Accessors returning the same values as the public diffX and diffY fields.
     */
    public final float getDiffX() {
        return this.diffX;
    }

    public final float getDiffY() {
        return this.diffY;
    }

    public ScrollAndScaleData(GestureMode mode, float scrollX, float scrollY, float diffX, float diffY, ScaleData scaleData) {
        if (mode == null) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            throw null;
        } else if (scaleData == null) {
            Intrinsics.checkNotNullParameter(scaleData, "scaleData");
            throw null;
        } else {
            this.mode = mode;
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            this.diffX = diffX;
            this.diffY = diffY;
            this.scaleData = scaleData;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScrollAndScaleData) {
                ScrollAndScaleData other = (ScrollAndScaleData) o;
                // Intrinsics.areEqual delegates to equals, so mode matches only the same enum
                // constant and scaleData matches by ScaleData's float-by-float comparison.
                if (Intrinsics.areEqual(this.mode, other.mode) && Float.compare(this.scrollX, other.scrollX) == 0 && Float.compare(this.scrollY, other.scrollY) == 0 && Float.compare(this.diffX, other.diffX) == 0 && Float.compare(this.diffY, other.diffY) == 0 && Intrinsics.areEqual(this.scaleData, other.scaleData)) {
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
        GestureMode gestureMode = this.mode;
        int modeHash;
        if (gestureMode != null) {
            // Enum hashCode is the identity hash, so this part, and the whole result, can differ
            // between process runs and must not be persisted.
            modeHash = gestureMode.hashCode();
        } else {
            modeHash = 0;
        }

        int scrollXBits = Float.floatToIntBits(this.scrollX);
        int scrollYBits = Float.floatToIntBits(this.scrollY);
        int diffXBits = Float.floatToIntBits(this.diffX);
        int diffYBits = Float.floatToIntBits(this.diffY);
        ScaleData data = this.scaleData;
        int scaleDataHash;
        if (data != null) {
            scaleDataHash = data.hashCode();
        } else {
            scaleDataHash = 0;
        }

        // Horner form of a 31-multiplier hash in field order mode, scrollX, scrollY, diffX, diffY,
        // scaleData; intermediate products overflow and wrap.
        return (diffYBits + (diffXBits + (scrollYBits + (scrollXBits + modeHash * 31) * 31) * 31) * 31) * 31 + scaleDataHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ScrollAndScaleData(mode=");
        builder.append(this.mode);
        builder.append(", scrollX=");
        builder.append(this.scrollX);
        builder.append(", scrollY=");
        builder.append(this.scrollY);
        builder.append(", diffX=");
        builder.append(this.diffX);
        builder.append(", diffY=");
        builder.append(this.diffY);
        builder.append(", scaleData=");
        builder.append(this.scaleData);
        builder.append(")");
        return builder.toString();
    }
}

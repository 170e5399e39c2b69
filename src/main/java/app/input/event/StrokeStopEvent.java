/*
 * Event value pairing a non-null PageShape with a non-null android Path; equals needs both to
 * match through their own equals, and hashCode combines them as shapeHash*31 + pathHash.
 */
package app.input.event;

import android.graphics.Path;

import app.geometry.PageShape;
import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeStopEvent {
    public final PageShape strokeObject;
    public final Path strokePath;

    /**
     * Returns the same object as the public strokeObject field.
     */
    public final PageShape getStrokeObject() {
        return this.strokeObject;
    }

    public StrokeStopEvent(PageShape strokeObject, Path strokePath) {
        // The shape is checked before the path, so with both null the failure names strokeObject;
        // Intrinsics.checkNotNullParameter throws, leaving the throw null unreachable.
        if (strokeObject == null) {
            Intrinsics.checkNotNullParameter(strokeObject, "strokeObject");
            throw null;
        } else if (strokePath == null) {
            Intrinsics.checkNotNullParameter(strokePath, "strokePath");
            throw null;
        } else {
            this.strokeObject = strokeObject;
            // Both references are stored uncopied, so later edits to the Path made elsewhere are
            // visible through this event.
            this.strokePath = strokePath;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StrokeStopEvent) {
                StrokeStopEvent other = (StrokeStopEvent) o;
                if (Intrinsics.areEqual(this.strokeObject, other.strokeObject) && Intrinsics.areEqual(this.strokePath, other.strokePath)) {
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
        PageShape shape = this.strokeObject;
        int pathHash = 0;
        int shapeHash;
        if (shape != null) {
            shapeHash = shape.hashCode();
        } else {
            shapeHash = 0;
        }

        Path path = this.strokePath;
        if (path != null) {
            pathHash = path.hashCode();
        }

        // Order matters: the shape hash is weighted by 31, so exchanging the two contributions
        // generally changes the result.
        return shapeHash * 31 + pathHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("StrokeStopEvent(strokeObject=");
        builder.append(this.strokeObject);
        builder.append(", strokePath=");
        builder.append(this.strokePath);
        builder.append(")");
        return builder.toString();
    }
}

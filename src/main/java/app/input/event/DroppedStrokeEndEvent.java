/*
 * Event value wrapping a non-null list of PageShape objects, with equality and hashing taken from
 * the list itself.
 */
package app.input.event;

import app.geometry.PageShape;
import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DroppedStrokeEndEvent {
    public final List<PageShape> strokeObjectList;

    public DroppedStrokeEndEvent(List<? extends PageShape> strokeObjectList) {
        if (strokeObjectList != null) {
            // Keeps the caller's list reference without copying, so later changes to that list
            // show up in this event and in its hashCode.
            this.strokeObjectList = (List<PageShape>) strokeObjectList;
        } else {
            // For null the check throws, naming strokeObjectList, so the throw null after it is
            // never reached.
            Intrinsics.checkNotNullParameter(strokeObjectList, "strokeObjectList");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DroppedStrokeEndEvent) {
                DroppedStrokeEndEvent other = (DroppedStrokeEndEvent) o;
                if (Intrinsics.areEqual(this.strokeObjectList, other.strokeObjectList)) {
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
        List<PageShape> list = this.strokeObjectList;
        int result;
        if (list != null) {
            // List hashCode folds its elements in order, so the same shapes in another order
            // usually hash differently and are unequal.
            result = list.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DroppedStrokeEndEvent(strokeObjectList=");
        builder.append(this.strokeObjectList);
        builder.append(")");
        return builder.toString();
    }
}

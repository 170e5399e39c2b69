/*
 * Event value wrapping a non-null list of PageShape objects, equal to another only when the lists
 * are equal element by element.
 */
package app.input.event;

import app.geometry.PageShape;
import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StrokeDeleteEvent {
    public final List<PageShape> strokeObjectList;

    public StrokeDeleteEvent(List<? extends PageShape> strokeObjectList) {
        if (strokeObjectList != null) {
            // The list reference is kept as given, so the event reflects later changes the caller
            // makes to it.
            this.strokeObjectList = (List<PageShape>) strokeObjectList;
        } else {
            // A null list is reported under the name list, which is also the label toString
            // prints.
            Intrinsics.checkNotNullParameter(strokeObjectList, "list");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StrokeDeleteEvent) {
                StrokeDeleteEvent other = (StrokeDeleteEvent) o;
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
            // Same as the list's own hash; an empty list gives 1.
            result = list.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("StrokeDeleteEvent(list=");
        builder.append(this.strokeObjectList);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Event value pairing a non-null list of PageShape objects with a RectF of new group bounds;
 * equals compares both, hashCode combines them as listHash*31 + boundsHash, and toString prints
 * them.
 */
package app.input.event;

import android.graphics.RectF;

import app.geometry.PageShape;
import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupResizeEndEvent {
    public final List<PageShape> strokeObjectList;
    public final RectF newGroupBounds;

    public GroupResizeEndEvent(List<? extends PageShape> strokeObjectList, RectF newGroupBounds) {
        // The list is checked before the bounds, so when both are null the reported name is
        // strokeObjectList.
        if(strokeObjectList == null) {
            Intrinsics.checkNotNullParameter(strokeObjectList, "strokeObjectList");
            throw null;
        } else if(newGroupBounds == null) {
            // The name reported for a null bounds argument is newGroupBoundsAsUCS, matching the
            // toString label rather than the field name.
            Intrinsics.checkNotNullParameter(newGroupBounds, "newGroupBoundsAsUCS");
            throw null;
        } else {
            this.strokeObjectList = (List<PageShape>) strokeObjectList;
            // Stores the caller's RectF itself; RectF has public mutable fields, so editing it
            // afterwards changes this event's equality and hash.
            this.newGroupBounds = newGroupBounds;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof GroupResizeEndEvent) {
                GroupResizeEndEvent other = (GroupResizeEndEvent)o;
                if(Intrinsics.areEqual(this.strokeObjectList, other.strokeObjectList) && Intrinsics.areEqual(this.newGroupBounds, other.newGroupBounds)) {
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
        int boundsHash = 0;
        int listHash;
        if(list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        RectF bounds = this.newGroupBounds;
        if(bounds != null) {
            boundsHash = bounds.hashCode();
        }

        // Example: an empty list hashes to 1, so the result is 31 plus the bounds hash.
        return listHash * 31 + boundsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("GroupResizeEndEvent(strokeObjectList=");
        builder.append(this.strokeObjectList);
        builder.append(", newGroupBoundsAsUCS=");
        builder.append(this.newGroupBounds);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Event value holding a non-null list of PageShape objects plus start and stop points as float
 * arrays, named in UCS coordinates. The constructor checks the list, then the start point, then
 * the stop point, failing on the first null. hashCode and toString read the arrays by content
 * through java.util.Arrays.
 */
package app.input.event;

import java.util.Arrays;
import java.util.List;

import app.geometry.PageShape;
import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class StrokesMoveEvent {
    public final List<PageShape> strokeObjectList;
    public final float[] startPointAsUcs;
    public final float[] stopPointAsUcs;

    public StrokesMoveEvent(List<? extends PageShape> strokeObjectList, float[] startPointAsUcs, float[] stopPointAsUcs) {
        if (strokeObjectList != null) {
            if (startPointAsUcs != null) {
                if (stopPointAsUcs != null) {
                    // None of the three references is copied; writing into either float array
                    // after construction changes this event's hash and printed values.
                    this.strokeObjectList = (List<PageShape>) strokeObjectList;
                    this.startPointAsUcs = startPointAsUcs;
                    this.stopPointAsUcs = stopPointAsUcs;
                } else {
                    // Intrinsics.checkNotNullParameter throws here with the parameter name, so the
                    // throw null below it is never reached.
                    Intrinsics.checkNotNullParameter(stopPointAsUcs, "stopPointAsUcs");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(startPointAsUcs, "startPointAsUcs");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(strokeObjectList, "strokeObjectList");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StrokesMoveEvent) {
                StrokesMoveEvent other = (StrokesMoveEvent) o;
                if (Intrinsics.areEqual(this.strokeObjectList, other.strokeObjectList) && Intrinsics.areEqual(this.startPointAsUcs, other.startPointAsUcs) && Intrinsics.areEqual(this.stopPointAsUcs, other.stopPointAsUcs)) {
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
        int stopHash = 0;
        int listHash;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        float[] startPoint = this.startPointAsUcs;
        int startHash;
        if (startPoint != null) {
            // Arrays.hashCode folds the floats' bit patterns with multiplier 31 starting from 1;
            // e.g. an empty array hashes to 1, while the null branch gives 0.
            startHash = Arrays.hashCode(startPoint);
        } else {
            startHash = 0;
        }

        float[] stopPoint = this.stopPointAsUcs;
        if (stopPoint != null) {
            stopHash = Arrays.hashCode(stopPoint);
        }

        // Combines as (listHash*31 + startHash)*31 + stopHash, so swapping the start and stop
        // points usually changes the result.
        return (startHash + listHash * 31) * 31 + stopHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("StrokesMoveEvent(strokeObjectList=");
        builder.append(this.strokeObjectList);
        builder.append(", startPointAsUcs=");
        // Arrays.toString prints element values such as [1.0, 2.0] rather than the array's
        // identity string.
        builder.append(Arrays.toString(this.startPointAsUcs));
        builder.append(", stopPointAsUcs=");
        builder.append(Arrays.toString(this.stopPointAsUcs));
        builder.append(")");
        return builder.toString();
    }
}

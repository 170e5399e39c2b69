/*
 * Cache entry pairing a uuid with a flat x,y point array; both are required to be non-null.
 */
package app.pagecache.entry;

import kotlin.jvm.internal.Intrinsics;

public final class PageEntry implements CacheEntry {
    public final String uuid;
    public final float[] points;

    public PageEntry(String myUuid, float[] myPts) {
        if (myUuid == null) {
            Intrinsics.checkNotNullParameter(myUuid, "myUuid");
            throw null;
        } else if (myPts == null) {
            Intrinsics.checkNotNullParameter(myPts, "myPts");
            throw null;
        } else {
            this.uuid = myUuid;
            // Stored without copying, so later writes to the caller's array show through.
            this.points = myPts;
        }
    }

    public boolean isReady() {
        return true;
    }
}

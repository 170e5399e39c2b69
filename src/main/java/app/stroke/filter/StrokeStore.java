/*
 * In-memory collection of PageShape strokes keyed by their BaseShape uuid. addStroke and
 * removeStroke edit the map, getStrokes copies the values into a fresh list, and
 * getStrokesInPolygon filters that copy with StrokeInPolygonFilter. The backing HashMap is not
 * synchronized, so a store shared across threads needs outside coordination.
 */
package app.stroke.filter;

import kotlin.collections.CollectionsKt;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.stroke.edit.Geometry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StrokeStore implements StrokeSource {
    public final HashMap<String, PageShape> strokes = new HashMap<>();
    public void addStroke(PageShape strokeObject) {
        if (strokeObject != null) {
            // A stroke with an existing uuid replaces the stored one, so the store never holds two
            // shapes with the same uuid.
            strokes.put(((BaseShape) strokeObject).uuid, strokeObject);
        } else {
            Intrinsics.checkNotNullParameter(strokeObject, "strokeObject");
            throw null;
        }
    }

    public void removeStroke(PageShape strokeObject) {
        if (strokeObject != null) {
            // Removal goes by uuid, so any shape sharing the uuid removes the stored one; an
            // unknown uuid leaves the map unchanged.
            strokes.remove(((BaseShape) strokeObject).uuid);
        } else {
            Intrinsics.checkNotNullParameter(strokeObject, "strokeObject");
            throw null;
        }
    }

    public List<PageShape> getStrokes() {
        Map map = strokes;
        Iterable entries;
        if (map == null) {
            Intrinsics.checkNotNullParameter(map, "receiver$0");
            throw null;
        } else if (map.size() == 0) {
            entries = CollectionsKt.emptyList();
        } else {
            // Copies each entry into a Pair, using a single-element list for one entry and a
            // presized ArrayList otherwise, before the values are extracted below.
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (iterator.hasNext()) {
                    ArrayList pairs = new ArrayList(map.size());
                    pairs.add(new Pair(entry.getKey(), entry.getValue()));
                    do {
                        Map.Entry nextEntry = (Map.Entry) iterator.next();
                        pairs.add(new Pair(nextEntry.getKey(), nextEntry.getValue()));
                    } while (iterator.hasNext());
                    entries = pairs;
                } else {
                    entries = CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
                }
            } else {
                entries = CollectionsKt.emptyList();
            }
        }

        Iterable pairList = entries;
        // collectionSizeOrDefault presizes the output from the pair list's size, falling back to
        // 10 only for a non-collection iterable.
        ArrayList<PageShape> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairList, 10));
        Iterator pairIterator = pairList.iterator();

        while (pairIterator.hasNext()) {
            Object item = pairIterator.next();
            Pair pair = (Pair) item;
            destination.add((PageShape) pair.getSecond());
        }

        // A new ArrayList in HashMap iteration order, which follows no insertion order; callers
        // may modify it without touching the store.
        return destination;
    }

    public List<PageShape> getStrokesInPolygon(Geometry polygon) {
        if (polygon != null) {
            StrokeInPolygonFilter filter = new StrokeInPolygonFilter(polygon);
            // Filters a snapshot, so the polygon test runs over the strokes present at this call.
            Iterable<PageShape> strokeList = this.getStrokes();
            ArrayList<PageShape> destination = new ArrayList<>();
            Iterator<PageShape> iterator = strokeList.iterator();

            while (iterator.hasNext()) {
                PageShape element = iterator.next();
                if (((Boolean) filter.invoke(element)).booleanValue()) {
                    destination.add(element);
                }
            }

            return destination;
        } else {
            Intrinsics.checkNotNullParameter(polygon, "polygon");
            throw null;
        }
    }
}

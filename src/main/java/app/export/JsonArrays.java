/*
 * Converts JSON arrays into Java values: uuidsFromJson reads each element as a string into a list,
 * and floatsFromJson reads each element as a double and narrows it to a float array. The first
 * method rethrows JSONException unchecked, while the second declares it.
 */
package app.export;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrays {
    public static final List<String> uuidsFromJson(JSONArray uuidArray) {
        try {
            if (uuidArray == null) {
                Intrinsics.checkNotNullParameter(uuidArray, "uuidArray");
                throw null;
            } else {
                List uuids = new ArrayList();
                // until excludes its upper bound, so the index runs from 0 to length-1, and an
                // empty array gives an empty list.
                Iterator indices = RangesKt.until(0, uuidArray.length()).iterator();

                while(indices.hasNext()) {
                    int index = ((IntIterator)indices).nextInt();
                    String uuid = uuidArray.getString(index);
                    uuids.add(uuid);
                }

                return uuids;
            }
        } catch (JSONException e) {
            // The checked JSONException escapes unchanged even though the method does not declare
            // it.
            throw rethrow(e);
        }
    }

    /**
     * A null array throws a NullPointerException at length(), because there is no explicit null
     * check.
     */
    public static final float[] floatsFromJson(JSONArray array) throws JSONException{
        List values = new ArrayList();
        Iterator indices = RangesKt.until(0, array.length()).iterator();

        while(indices.hasNext()) {
            int index = ((IntIterator)indices).nextInt();
            // getDouble throws JSONException for an element it cannot read as a number.
            values.add(array.getDouble(index));
        }

        // A second pass narrows each double to a float, so [1, 2.5] gives {1.0f, 2.5f} and values
        // like 0.1 lose precision.
        int size = values.size();
        float[] floatArray = new float[size];
        int position = 0;
        Iterator valueIterator = values.iterator();
        while(valueIterator.hasNext()) {
            float value = ((Number)valueIterator.next()).floatValue();
            floatArray[position++] = value;
        }
        return floatArray;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

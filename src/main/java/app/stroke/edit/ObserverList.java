/*
 * Acts as a LoadCanceller that holds a growable list of no-argument callbacks.
 */
package app.stroke.edit;

import kotlin.Unit;

import java.util.ArrayList;

public final class ObserverList implements LoadCanceller {
  public final ArrayList<kotlin.jvm.functions.Function0<Unit>> listeners = new ArrayList();
}

package app.stroke.edit;

import d.k;

import java.util.ArrayList;

/**
 * Listener callbacks, kept in insertion order in a plain ArrayList.
 */
public final class ObserverList implements LoadCanceller {
  public final ArrayList<d.e.a.a_2<k>> listeners = new ArrayList();
}

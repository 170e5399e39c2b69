/*
 * Extends CommandDatabase with creating and adding EditRecord values and subscribing a callback
 * for them by uuid with a LoadCanceller.
 */
package app.stroke.edit;

import kotlin.Unit;

public interface StrokeStore extends CommandDatabase {
  void subscribe(String uuid, LoadCanceller canceller, kotlin.jvm.functions.Function1<? super EditRecord, Unit> listener);

  void addRecord(EditRecord record);

  EditRecord createRecord(String uuid, long time, StrokeEditType type, String data);
}

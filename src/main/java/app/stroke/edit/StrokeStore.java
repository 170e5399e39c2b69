package app.stroke.edit;

import d.k;

/**
 * Creates and adds edit records; subscribe registers a listener receiving EditRecords for a uuid.
 */
public interface StrokeStore {
  void subscribe(String uuid, LoadCanceller canceller, d.e.a.b_2<? super EditRecord, k> listener);

  void addRecord(EditRecord record);

  EditRecord createRecord(String uuid, long time, StrokeEditType type, String data);
}

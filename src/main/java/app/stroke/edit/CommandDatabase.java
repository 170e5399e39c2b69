package app.stroke.edit;

/**
 * The record-writing side of StrokeStore, as the edit actions use it.
 */
public interface CommandDatabase {
  void addRecord(EditRecord record);

  EditRecord createRecord(String uuid, long time, StrokeEditType type, String data);
}

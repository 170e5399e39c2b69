/*
 * Reads a gzip-compressed UTF-8 command log from a content Uri, one JSON object per line, and
 * stores each recognized stroke or group edit as a new command record on the target page. All
 * stroke and group uuids in a line pass through one shared UuidMapper, so every id from the log is
 * replaced by a fresh one while repeated references to the same old id stay linked. Lines with an
 * unhandled name, or with empty uuid or point lists, are skipped. Reading stops at the first
 * failing line, and afterwards the page's modified date is set from the latest cdate seen.
 */
package app.sync;

import android.content.Context;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

import app.mivinix.db.PageManager;
import app.db.item.CommandEntity;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.export.CommandReader;
import app.export.JsonArrays;
import app.stroke.edit.StrokeEditType;
import app.stroke.edit.StrokeStore;

import com.galvivel.app.mivinix.item.AppDatabase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * コマンドログファイルをimportするクラス
 */
public final class LogImporter implements CommandReader {
    /**
     * The constructor only stores these references, so no stream is opened and no table is touched
     * until importLog runs.
     */
    final public AppDatabase appDatabase;
    final public StrokeStore database;
    final public PageManager pageManager;
    final public Context context;
    final public Uri uri;
    /**
     * Page that every imported command is attached to, whatever page the log came from, and whose
     * modified date is set at the end.
     */
    final public String pageUuid;

    public LogImporter(
            @NotNull Context context,
            @NotNull Uri uri,
            @NotNull String pageUuid,
            @NotNull AppDatabase appDatabase,
            @NotNull StrokeStore database,
            @NotNull PageManager pageManager
    ) {
        this.context = context;
        this.uri = uri;
        this.pageUuid = pageUuid;
        this.appDatabase = appDatabase;
        this.database = database;
        this.pageManager = pageManager;
    }

    /**
     * Runs the whole import on the calling thread: open and decompress the stream, turn each line
     * into a CommandEntity passed to addRecord, then update the page. All errors are swallowed, so
     * the caller cannot tell how many commands were stored.
     */
    public void importLog() {
        final String pageUuid = this.pageUuid;
        final StrokeStore database = this.database;
        final AppDatabase appDatabase = this.appDatabase;
        final PageManager pageManager = this.pageManager;
        // Largest cdate seen so far; it stays 0 if no line is parsed, which sets the page's
        // modified date to -1.
        long lastCdate = 0;
        // Built once per import, so an old uuid maps to the same new uuid in every command of this
        // log; creating it first empties the mapping table.
        UuidMapper uuidMapper = new UuidMapper(appDatabase);
        BufferedReader reader = null;
        InputStream inputStream = null;
        try {
            inputStream = this.context.getContentResolver().openInputStream(this.uri);
            // The GZIPInputStream constructor reads the gzip header, so a stream that is not gzip
            // fails here and control goes straight to cleanup and the page update.
            final GZIPInputStream gzipStream = new GZIPInputStream(inputStream);
            reader = new BufferedReader(new InputStreamReader(gzipStream, "UTF-8"));
            String line = null;
            // Any exception on a line, such as a blank or non-JSON line, a missing key or a
            // database error, ends the loop; records already added for earlier lines are not
            // removed here.
            try {
                while ((line = reader.readLine()) != null) {
                    JSONObject jsonObject = new JSONObject(line);
                    String name = jsonObject.getString("name");
                    long cdate = jsonObject.getLong("cdate");
                    // Taken before the name is checked, so lines that end up skipped still advance
                    // lastCdate.
                    lastCdate = Math.max(lastCdate, cdate);

                    // Required for every line, even one with an unhandled name, so a line without
                    // contents stops the import.
                    JSONObject contentsJsonObject = jsonObject.getJSONObject("contents");

                    // Stays null when the command is skipped; each handled branch fills it with
                    // the rewritten contents as a JSON string.
                    String params = null;
                    if (name.equals(StrokeEditType.ADD_STROKE.name())) {
                        String oldPathUuid = contentsJsonObject.getString("uuid");
                        // color is read before the empty check, so a missing key
                        // ends the import even for a stroke that would be dropped.
                        // groupUuid may be missing: ActionCommands leaves it out for a stroke with no group.
                        int color = contentsJsonObject.getInt("color");
                        String groupUuid = contentsJsonObject.optString("groupUuid", null);
                        JSONArray ptsArray = contentsJsonObject.getJSONArray("pts");
                        float[] pts = JsonArrays.floatsFromJson(ptsArray);
                        // A stroke with no points is dropped without creating a uuid mapping.
                        if (pts.length != 0) {
                            // Example: the first ADD_STROKE with uuid a stores a mapping from a to
                            // some new random id x, and a later DELETE_STROKES listing a resolves
                            // to the same x.
                            String newPathUuid = uuidMapper.mapUuid(oldPathUuid);

                            JSONObject paramsJsonObject = new JSONObject();
                            paramsJsonObject.put("uuid", newPathUuid);
                            JSONArray jsonArray = new JSONArray();
                            for (float v : pts) {
                                jsonArray.put(Float.valueOf(v));
                            }
                            paramsJsonObject.put("pts", jsonArray);
                            paramsJsonObject.put("color", color);
                            // org.json removes a key when put is given null, so a missing
                            // groupUuid stays missing in the stored params.
                            paramsJsonObject.put("groupUuid", groupUuid);
                            params = paramsJsonObject.toString();
                        }

                    } else if (name.equals(StrokeEditType.DELETE_STROKES.name())) {
                        JSONArray uuidArray = contentsJsonObject.getJSONArray("uuids");
                        if (uuidArray.length() > 0) {

                            Iterable<String> uuids = JsonArrays.uuidsFromJson(uuidArray);
                            // collectionSizeOrDefault returns the size when uuids is a Collection
                            // and 10 otherwise, only to presize the list; the ids keep their
                            // order.
                            List<String> newUuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                            for (String uuid : uuids) {
                                newUuids.add(uuidMapper.mapUuid(uuid));
                            }
                            JSONObject paramsJsonObject = new JSONObject();
                            JSONArray uuidsJsonArray = new JSONArray();
                            for (String uuid : newUuids) {
                                uuidsJsonArray.put(uuid);
                            }
                            paramsJsonObject.put("uuids", uuidsJsonArray);
                            params = paramsJsonObject.toString();
                        }
                    } else if (name.equals(StrokeEditType.MOVE_STROKES.name())) {
                        JSONArray ptsArray = contentsJsonObject.getJSONArray("pts");
                        JSONArray uuidArray = contentsJsonObject.getJSONArray("uuids");
                        float[] pts = JsonArrays.floatsFromJson(ptsArray);
                        // The move is stored only when both the point list and the uuid list are
                        // non-empty.
                        if (pts.length != 0 && uuidArray.length() > 0) {
                            Iterable<String> uuids = JsonArrays.uuidsFromJson(uuidArray);
                            List<String> newUuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                            for (String uuid : uuids) {
                                newUuids.add(uuidMapper.mapUuid(uuid));
                            }
                            JSONObject paramsJsonObject = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            for (float v : pts) {
                                jsonArray.put(Float.valueOf(v));
                            }
                            paramsJsonObject.put("pts", jsonArray);
                            JSONArray uuidsJsonArray = new JSONArray();
                            for (String uuid : newUuids) {
                                uuidsJsonArray.put(uuid);
                            }
                            paramsJsonObject.put("uuids", uuidsJsonArray);
                            params = paramsJsonObject.toString();
                        }
                    } else if (name.equals(StrokeEditType.ADD_GROUP.name())) {
                        String groupUuid = contentsJsonObject.getString("uuid");
                        JSONArray uuidArray = contentsJsonObject.getJSONArray("strokeUuids");
                        // The group uuid is mapped only when the stroke list is non-empty, so an
                        // empty group is skipped without a mapping.
                        if (uuidArray.length() > 0) {
                            String newGroupUuid = uuidMapper.mapUuid(groupUuid);
                            Iterable<String> uuids = JsonArrays.uuidsFromJson(uuidArray);
                            List<String> newUuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                            for (String uuid : uuids) {
                                newUuids.add(uuidMapper.mapUuid(uuid));
                            }
                            JSONObject paramsJsonObject = new JSONObject();
                            paramsJsonObject.put("uuid", newGroupUuid);
                            JSONArray uuidsJsonArray = new JSONArray();
                            for (String uuid : newUuids) {
                                uuidsJsonArray.put(uuid);
                            }
                            paramsJsonObject.put("strokeUuids", uuidsJsonArray);
                            params = paramsJsonObject.toString();
                        }
                    } else if (name.equals(StrokeEditType.DELETE_GROUP.name())) {
                        String groupUuid = contentsJsonObject.getString("uuid");
                        JSONArray uuidArray = contentsJsonObject.getJSONArray("strokeUuids");
                        // Rewritten the same way as ADD_GROUP, so the group and stroke ids match
                        // those stored when the group was added.
                        if (uuidArray.length() > 0) {

                            String newGroupUuid = uuidMapper.mapUuid(groupUuid);
                            Iterable<String> uuids = JsonArrays.uuidsFromJson(uuidArray);
                            List<String> newUuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                            for (String uuid : uuids) {
                                newUuids.add(uuidMapper.mapUuid(uuid));
                            }
                            JSONObject paramsJsonObject = new JSONObject();
                            paramsJsonObject.put("uuid", newGroupUuid);
                            JSONArray uuidsJsonArray = new JSONArray();
                            for (String uuid : newUuids) {
                                uuidsJsonArray.put(uuid);
                            }
                            paramsJsonObject.put("strokeUuids", uuidsJsonArray);
                            params = paramsJsonObject.toString();
                        }
                    } else if (name.equals(StrokeEditType.RESIZE_GROUP.name())) {
                        // Only the stroke uuids are remapped; the scale factors are read before
                        // the empty check, so a missing or non-numeric scale ends the import even
                        // when the list is empty.
                        JSONArray uuidArray = contentsJsonObject.getJSONArray("strokeUuids");
                        float scaleX = (float) contentsJsonObject.getDouble("scaleX");
                        float scaleY = (float) contentsJsonObject.getDouble("scaleY");
                        if (uuidArray.length() > 0) {
                            Iterable<String> uuids = JsonArrays.uuidsFromJson(uuidArray);
                            List<String> newUuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                            for (String uuid : uuids) {
                                newUuids.add(uuidMapper.mapUuid(uuid));
                            }
                            JSONObject paramsJsonObject = new JSONObject();
                            JSONArray uuidsJsonArray = new JSONArray();
                            for (String uuid : newUuids) {
                                uuidsJsonArray.put(uuid);
                            }
                            paramsJsonObject.put("strokeUuids", uuidsJsonArray);
                            paramsJsonObject.put("scaleX", Float.valueOf(scaleX));
                            paramsJsonObject.put("scaleY", Float.valueOf(scaleY));
                            params = paramsJsonObject.toString();
                        }
                    }
                    // Lines with an unhandled name or empty lists reach here with params null and
                    // produce no record.
                    if (params != null) {
                        // Each stored command gets a new random id and keeps the log's name and
                        // cdate, but its page is always the pageUuid given to the constructor.
                        CommandEntity commandEntity = new CommandEntity(
                                UUID.randomUUID().toString(),
                                pageUuid,
                                cdate,
                                name,
                                params
                        );
                        database.addRecord(commandEntity);
                    }
                }
            } catch (Exception e) {
                // ignore. stop importing the remaining commands
            }
        } catch (Exception e) {
            // ignore
        } finally {
            // Closing the reader also closes the gzip and content streams beneath it; without a
            // reader, the content stream is closed alone.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            } else if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // update page modifiedDate
        PageItem pageItem = pageManager.findPage(pageUuid);
        // Runs even when opening or reading failed; when no page is found, nothing is saved.
        if (pageItem != null) {
            PageEntity pageEntity = (PageEntity) pageItem;
            // Set one below the newest command: cdates 100, 250 and 180 give lastCdate 250 and a
            // modifiedDate of 249.
            pageEntity.modifiedDate = lastCdate - 1;
            pageManager.savePage(pageEntity);
        }
    }

}

/*
 * Replays a page's stored edit records on a background thread, turning each record into a sync
 * task. doInBackground subscribes to the store with a StrokeCommandHandler that shares this task
 * and a local task list; once subscribe returns, whatever is left in the list goes to
 * actionListener. The per-kind methods each parse the record's JSON, convert point data from
 * screen coordinates, and call onTask only when the record names at least one stroke or point.
 * onPostExecute then calls finishListener. Checked JSON errors are rethrown unchanged.
 */
package app.canvas;

import android.os.AsyncTask;

import app.action.stroke.NewStrokeAction;
import app.action.stroke.TranslateStrokesAction;
import app.action.stroke.RemoveStrokesAction;
import app.action.stroke.SyncTask;
import app.db.item.CommandEntity;
import app.geometry2.ScreenFactor;
import app.geometry2.ScreenTransform;
import app.stroke.edit.EditRecord;
import app.stroke.edit.LoadCanceller;
import app.stroke.edit.StrokeStore;
import app.stroke.filter.StrokeSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageCommandTask extends AsyncTask<Void, Void, Integer> {
    /**
     * This is exposed through access$getCHUNK_SIZE$cp and Companion.getCommitDelayThreshold; this
     * class itself never compares against it.
     */
    public static final int CHUNK_SIZE = 100;
    /**
     * Every stroke rebuilt by createStroke gets this kind.
     */
    public static final int DEFAULT_KIND = 0;
    /**
     * doInBackground calls this on the background thread, not the UI thread.
     */
    public final Function1<List<? extends SyncTask>, Unit> actionListener;
    public final StrokeSource db;
    public final StrokeStore database;
    /**
     * This is called from onPostExecute, which AsyncTask runs on the UI thread.
     */
    public final Function0<Unit> finishListener;
    public final LoadCanceller loadCanceller;
    public final String pageUuid;
    public final ScreenFactor screenFactor;

    @Deprecated
    public static final Companion Companion = new Companion(null);

    /**
     * Reads a record holding "uuid" and "strokeUuids". It passes both to taskFactory and hands the
     * resulting task to onTask. An empty "strokeUuids" list yields no task. Missing keys or bad
     * JSON surface as an unchecked JSONException.
     */
    public final void replayGroupRecord(EditRecord rec, Function1<? super SyncTask, Unit> onTask,
            Function3<? super StrokeSource, ? super String, ? super List<String>, ? extends SyncTask> taskFactory) {
        try {
            // The record must be a CommandEntity, or the cast throws ClassCastException.
            JSONObject json = new JSONObject(((CommandEntity) rec).contents);
            String groupUuid = json.getString("uuid");
            JSONArray uuidArray = json.getJSONArray("strokeUuids");
            List<String> strokeObjectUuidList = new ArrayList<>();
            for (int index = 0; index < uuidArray.length(); index++) {
                strokeObjectUuidList.add(uuidArray.getString(index));
            }

            // The group uuid is read before this check, so a missing "uuid" fails even when the
            // list is empty.
            if (!strokeObjectUuidList.isEmpty()) {
                onTask.invoke(taskFactory.invoke(this.db, groupUuid, strokeObjectUuidList));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects "uuid", an int "color", an optional "groupUuid" and a "pts" array. Any other missing
     * key throws.
     */
    public final void createStroke(EditRecord rec, Function1<? super SyncTask, Unit> onTask) {
        try {
            CommandEntity entity = (CommandEntity) rec;
            String pageUuid = entity.pageUuid;
            JSONObject jsonObj = new JSONObject(entity.contents);
            String strokeObjectUuid = jsonObj.getString("uuid");
            int color = jsonObj.getInt("color");
            // The writer leaves "groupUuid" out for a stroke with no group, so a missing key reads
            // as null rather than failing the whole load.
            String groupUuid = jsonObj.optString("groupUuid", null);
            JSONArray ptsArray = jsonObj.getJSONArray("pts");
            List<Float> ptsList = new ArrayList<>();
            for (int index = 0; index < ptsArray.length(); index++) {
                // Each number is read as a double and narrowed to float, and a non-numeric element
                // throws.
                ptsList.add((float) ptsArray.getDouble(index));
            }

            float[] pts = CollectionsKt.toFloatArray(ptsList);
            // A stroke with no points produces no task.
            if (pts.length != 0) {
                // The array is converted in place before it is handed to the new action.
                ScreenTransform.fromScreenCoordinates(pts, this.screenFactor);
                onTask.invoke(new NewStrokeAction(this.db, pageUuid, strokeObjectUuid, pts, color, groupUuid, DEFAULT_KIND));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads only "uuids"; the record's page uuid is not used.
     */
    public final void deleteStrokes(EditRecord rec, Function1<? super SyncTask, Unit> onTask) {
        try {
            JSONArray uuidArray = (new JSONObject(((CommandEntity) rec).contents)).getJSONArray("uuids");
            ArrayList<String> strokeObjectUuidList = new ArrayList<>();
            for (int index = 0; index < uuidArray.length(); index++) {
                strokeObjectUuidList.add(uuidArray.getString(index));
            }

            if (!strokeObjectUuidList.isEmpty()) {
                onTask.invoke(new RemoveStrokesAction(this.db, strokeObjectUuidList));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Add-group and delete-group records share one layout; only the task factory differs.
     */
    public final void addGroup(EditRecord rec, Function1<? super SyncTask, Unit> onTask) {
        // Add records use GroupCreator, and delete records use StrokeGroupCreator.
        this.replayGroupRecord(rec, onTask, GroupCreator.INSTANCE);
    }

    public final void deleteGroup(EditRecord rec, Function1<? super SyncTask, Unit> onTask) {
        this.replayGroupRecord(rec, onTask, StrokeGroupCreator.INSTANCE);
    }

    /**
     * Unlike transformStrokes, this uses no points; only the uuids and the two factors go to
     * ResizeGroupCreator.
     */
    public final void scaleStrokes(EditRecord rec, Function1<? super SyncTask, Unit> onTask) {
        try {
            ResizeGroupCreator resizeGroupCreator = ResizeGroupCreator.INSTANCE;
            JSONObject json = new JSONObject(((CommandEntity) rec).contents);
            JSONArray uuidArray = json.getJSONArray("strokeUuids");
            ArrayList<String> strokeObjectUuidList = new ArrayList<>();
            for (int index = 0; index < uuidArray.length(); index++) {
                strokeObjectUuidList.add(uuidArray.getString(index));
            }

            float scaleX = 1.0F;

            // a missing scale keeps the default of 1
            try {
                // A missing or non-numeric value is swallowed. For example, {"scaleX":2} alone
                // gives factors (2, 1).
                scaleX = (float) json.getDouble("scaleX");
            } catch (Exception ignored) {
            }

            float scaleY = 1.0F;

            try {
                scaleY = (float) json.getDouble("scaleY");
            } catch (Exception ignored) {
            }

            if (!strokeObjectUuidList.isEmpty()) {
                onTask.invoke(
                        resizeGroupCreator.invoke(this.db, strokeObjectUuidList, scaleX, scaleY));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void transformStrokes(EditRecord rec, Function1<? super SyncTask, Unit> onTask) {
        try {
            JSONObject json = new JSONObject(((CommandEntity) rec).contents);
            // This is the layout MoveStrokesCodec.toParamsJson writes: "pts" then "uuids".
            JSONArray ptsArray = json.getJSONArray("pts");
            List<Float> ptsList = new ArrayList<>();
            for (int index = 0; index < ptsArray.length(); index++) {
                ptsList.add((float) ptsArray.getDouble(index));
            }

            JSONArray uuidArray = json.getJSONArray("uuids");
            ArrayList<String> strokeObjectUuidList = new ArrayList<>();
            for (int index = 0; index < uuidArray.length(); index++) {
                strokeObjectUuidList.add(uuidArray.getString(index));
            }

            if (!strokeObjectUuidList.isEmpty()) {
                float[] pts = CollectionsKt.toFloatArray(ptsList);
                // Only exactly four values are accepted; any other count drops the record
                // silently. For example, [0,0,5,-2] becomes start (0,0) and stop (5,-2) after
                // conversion.
                if (pts.length == 4) {
                    ScreenTransform.fromScreenCoordinates(pts, this.screenFactor);
                    // Start and stop are separate new arrays, so the action does not share pts.
                    onTask.invoke(new TranslateStrokesAction(this.db, strokeObjectUuidList, new float[]{pts[0], pts[1]}, new float[]{pts[2], pts[3]}));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Integer doInBackground(Void... params) {
        List<SyncTask> editCmdList = new ArrayList<>();
        // The handler receives this task and editCmdList, and the list is read again only after
        // subscribe returns.
        this.database.subscribe(this.pageUuid, this.loadCanceller, new StrokeCommandHandler(this, editCmdList));
        // deliver the actions still collected when loading ends
        if (editCmdList.size() > 0) {
            // This final batch may be smaller than CHUNK_SIZE.
            this.actionListener.invoke(editCmdList);
            editCmdList.clear();
        }

        // The count is always 0 and onPostExecute ignores it.
        return 0;
    }

    @Override
    public void onPostExecute(Integer count) {
        // AsyncTask skips onPostExecute for a cancelled task, so finishListener does not run then.
        this.finishListener.invoke();
    }

    @SuppressWarnings("unchecked")
    public PageCommandTask(String pageUuid, StrokeStore database, ScreenFactor screenFactor, StrokeSource db, Function1<? super List<? extends SyncTask>, Unit> actionListener, LoadCanceller loadCanceller, Function0<Unit> finishListener) {
        super();
        this.pageUuid = pageUuid;
        this.database = database;
        this.screenFactor = screenFactor;
        this.db = db;
        // The double cast only narrows the wildcard type; the listener object is stored as given.
        this.actionListener = (Function1<List<? extends SyncTask>, Unit>) (Function1) actionListener;
        this.loadCanceller = loadCanceller;
        this.finishListener = finishListener;
    }

    /**
     * These static accessors only forward to members of the given task, so other classes can reach
     * them.
     */
    public static final int access$getCHUNK_SIZE$cp() {
        return CHUNK_SIZE;
    }

    public static final Function1 access$getActionListener$p(PageCommandTask task) {
        return task.actionListener;
    }

    @SuppressWarnings("unchecked")
    public static final void invokeAddGroup(PageCommandTask task, EditRecord rec, Function1 onTask) {
        task.addGroup(rec, onTask);
    }

    @SuppressWarnings("unchecked")
    public static final void invokeCreateStroke(PageCommandTask task, EditRecord rec, Function1 onTask) {
        task.createStroke(rec, onTask);
    }

    @SuppressWarnings("unchecked")
    public static final void invokeDeleteGroup(PageCommandTask task, EditRecord rec, Function1 onTask) {
        task.deleteGroup(rec, onTask);
    }

    @SuppressWarnings("unchecked")
    public static final void invokeDeleteStrokes(PageCommandTask task, EditRecord rec, Function1 onTask) {
        task.deleteStrokes(rec, onTask);
    }

    @SuppressWarnings("unchecked")
    public static final void invokeTransformStrokes(PageCommandTask task, EditRecord rec, Function1 onTask) {
        task.transformStrokes(rec, onTask);
    }

    @SuppressWarnings("unchecked")
    public static final void invokeScaleStrokes(PageCommandTask task, EditRecord rec, Function1 onTask) {
        task.scaleStrokes(rec, onTask);
    }

    /** The task's action listener, which takes each chunk of replayed tasks. */
    public static final ActionListener getActionListener(PageCommandTask task) {
        // Each call wraps the same listener in a new object.
        return new ActionListener(task.actionListener);
    }

    /**
     * Forwards each handleCommands call unchanged to the wrapped listener.
     */
    public static final class ActionListener {
        public final Function1<List<? extends SyncTask>, Unit> listener;

        public ActionListener(Function1<List<? extends SyncTask>, Unit> listener) {
            this.listener = listener;
        }

        public final void handleCommands(List<? extends SyncTask> tasks) {
            listener.invoke(tasks);
        }
    }

    // rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable escapes as is. The return type lets
        // callers write throw and satisfy the compiler.
        throw (T) thrown;
    }

    static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /** The number of pending tasks past which the replay hands them on. */
        public final int getCommitDelayThreshold() {
            // This is the same value as CHUNK_SIZE.
            return CHUNK_SIZE;
        }
    }
}

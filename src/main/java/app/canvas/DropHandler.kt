/*
 * Handles drops on a canvas view. Points from another source become a new stroke group, and
 * strokes dragged inside the view are moved. onDrop reads point arrays from a cache file, a
 * content URI or clip text, maps them into page coordinates around the drop point, and wraps them
 * as GroupableStrokes sharing one group uuid. It then reports them and refreshes the canvas.
 * onDropStrokes maps the drag start and the drop point into page coordinates and sends a move
 * event. onDropStrokes and onDragEnded both clear the dirty flags, then rebuild the temporary
 * group selection or only refresh.
 */
package app.canvas

import app.util.InputUtils
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.DragEvent
import app.geometry.BaseShape
import app.geometry.GroupableStroke
import app.geometry2.PointBounds
import app.input.event.StrokesMoveEvent
import app.stroke.drag.DragDropListener
import app.stroke.drag.DragGroup
import app.stroke.drag.DragMode
import app.theme.ThemeColors
import com.galvivel.lib.mivinix.DragAndDropView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.UUID

class DropHandler(@JvmField val canvasView : DragAndDropView, private val context : Context) : DragDropListener {

    /**
     * View-space drag start. It must hold the start position before onDropStrokes runs, which maps
     * it as the move's origin.
     */
    @JvmField var startX = 0f
    @JvmField var startY = 0f


    /**
     * Reads the dropped points and adds them to this page as strokes of one new group.
     */
    override fun onDrop(event: DragEvent, dropType: DragMode) {

        val x = event.x
        val y = event.y

        // Set only when requesting the permission throws, for example when context is not an
        // Activity and the cast fails.
        var shouldUseTemporaryFile = false

        if (InputUtils.shouldRequestDragAndDropPermissions()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (context as Activity).requestDragAndDropPermissions(event)
                }
            } catch (e: Exception) {
                // without the permission the points are read from the temporary file
                shouldUseTemporaryFile = true
            }
        }

        val clipData = event.clipData

        val pointsArrayList: List<FloatArray> = if (shouldUseTemporaryFile) {
            //一時ファイルを使う

            var pointsArrayList: List<FloatArray> = emptyList()
            val tmpDndPtsDirectory = File(context.cacheDir, "pts")
            if (!(tmpDndPtsDirectory.exists())) {
                tmpDndPtsDirectory.mkdirs()
            }
            // tmpFile is null when the directory could not be created, and then the result stays
            // an empty list.
            val tmpFile = if (tmpDndPtsDirectory.exists()) {
                File(tmpDndPtsDirectory, "tmp_dnd_pts.txt")
            } else null
            if (tmpFile != null && tmpFile.exists()) {
                val ptsList = ArrayList<FloatArray>()
                val br = BufferedReader(
                    InputStreamReader(
                        FileInputStream(tmpFile),
                        "UTF-8"
                    )
                )
                var line: String?
                br.use {
                    // The loop passes every line to parsePoints, including the null that readLine
                    // returns at end of input, and adds each result.
                    do {
                        line = br.readLine()
                        val pts = InputUtils.parsePoints(line)
                        ptsList.add(pts)
                    } while (line != null)
                }
                pointsArrayList = ptsList
            }
            pointsArrayList
        } else {

            // For this MIME type only the first clip item's URI is read, and only on API 24 or
            // later; without a URI the list is empty.
            if (clipData.description.hasMimeType("application/vnd.galvivel.smallsketch2.pts")) {
                var pointsArrayList: List<FloatArray>? = null
                val firstItem : ClipData.Item? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && clipData.itemCount > 0) {
                        clipData.getItemAt(0)
                    } else null
                val uri : Uri? = firstItem?.uri
                if (uri != null) {
                    val ptsList = ArrayList<FloatArray>()
                    val br = BufferedReader(
                        InputStreamReader(
                            context.contentResolver.openInputStream(uri),
                            "UTF-8"
                        )
                    )
                    var line: String?
                    br.use {
                        do {
                            line = br.readLine()
                            ptsList.add(InputUtils.parsePoints(line))
                        } while (line != null)
                    }
                    pointsArrayList = ptsList
                }
                if (pointsArrayList == null) {
                    pointsArrayList = ArrayList<FloatArray>()
                }
                pointsArrayList

            } else if (clipData.description.hasMimeType("application/vnd.galvivel.smallsketch.pts" /* FOR OLD ONE */)) {

                // For this MIME type each clip item's text holds one point array.
                val ptsArrayList = ArrayList<FloatArray>()
                val count = clipData.itemCount
                for (i in 0 until count) {
                    ptsArrayList.add(InputUtils.parsePoints(
                        clipData.getItemAt(i).text.toString()
                    ))
                }
                ptsArrayList

            } else {

                // Any other content adds nothing, but the refresh at the end still runs.
                emptyList()

            }
        }



        // The bounds of all arrays give one overall box: x ranges 10..30 and 50..70 give width 70
        // − 10 = 60. With no arrays, width and height are 0.
        val pointBoundsArrayList = ArrayList<PointBounds>()
        for (pts in pointsArrayList) {
            pointBoundsArrayList.add(PointBounds(pts))
        }

        // width
        val width = (pointBoundsArrayList
            .map { it.maxX }
            .maxOrNull() ?: 0f)  //最大值
            .minus(
                pointBoundsArrayList
                    .map { it.minX }
                    .minOrNull() ?: 0f //最小値
            )

        // height
        val height = (pointBoundsArrayList
            .map { it.maxY }
            .maxOrNull() ?: 0f)  //最大値
            .minus(
                pointBoundsArrayList
                    .map { it.minY }
                    .minOrNull() ?: 0f //最小値
            )



        val matrix = android.graphics.Matrix()
        // The inverse maps view coordinates to page coordinates. If the canvas matrix cannot be
        // inverted, the inverse stays the identity of a new Matrix.
        canvasView.getCanvasMatrix.invoke().invert(matrix)



        // The drop point is mapped to the page first, then half the size (in page units) is
        // subtracted, so the drop point becomes the center of the strokes rather than their
        // top-left corner.
        val destPoint = floatArrayOf(
            x,
            y)

        //destPoint 切り出し基準点が左上になるので中心に
        matrix.mapPoints(destPoint)
        // Example: a drop mapped to (200,150) with width 60 and height 40 gives an offset of
        // (170,130).
        destPoint[0] -= width/2f
        destPoint[1] -= height/2f

        // A row-major 3x3 translation, as setValues expects. With the offset above, a point at
        // (10,5) moves to (180,135).
        val translateMatrix = floatArrayOf(
            1f, 0f, destPoint[0],
            0f, 1f, destPoint[1],
            0f, 0f, 1f)



        val resultMatrix = android.graphics.Matrix()
        resultMatrix.setValues(translateMatrix)

        for (pts in pointsArrayList) {
            // mapPoints changes each array in place, so pointsArrayList now holds page
            // coordinates.
            resultMatrix.mapPoints(pts)
        }


        //対応するGroupableStrokeを追加
        val groupUuid = UUID.randomUUID().toString() //同じグループにする

        val strokeArrayList = ArrayList<GroupableStroke>()
        for (pts in pointsArrayList) {
            // Arrays of three floats or fewer create no stroke.
            if (pts.size > 3) {
                // Each stroke gets its own uuid but shares groupUuid, so all dropped strokes form
                // one group.
                val stroke = GroupableStroke(canvasView.pageUuid, UUID.randomUUID().toString(), pts,
                    ThemeColors.primaryBlueAlias , groupUuid, 0)
                strokeArrayList.add(stroke)
            }
        }

        // Called even when no stroke was created.
        DragAndDropView.notifyDroppedStrokeEnd(canvasView, strokeArrayList)



        //リフレッシュ
        canvasView.requestRefreshCanvasAll.invoke()
    }


    /**
     * Moves the dragged strokes of this view to the drop position.
     */
    override fun onDropStrokes(kind: DragGroup, event: DragEvent, dropType: DragMode) {

        val view = canvasView
        val strokes = kind.strokeObjectList

        val x = event.x
        val y = event.y

        // Layout [startX, startY, x, y], so one mapPoints call converts both the start and the
        // drop point.
        val dest = floatArrayOf(
            startX,
            startY,
            x,
            y)

        val matrix = canvasView.getCanvasMatrix.invoke()
        val inverseMatrix = android.graphics.Matrix()
        matrix.invert(inverseMatrix)
        // Same inverse mapping as in onDrop. dest[0..1] become the page-space origin and
        // dest[2..3] the destination.
        inverseMatrix.mapPoints(dest)

        val moveEvent = StrokesMoveEvent(
            strokes,
            floatArrayOf(dest[0], dest[1]),
            floatArrayOf(dest[2], dest[3])
        )

        // The listener receives the strokes with their start and end points in page coordinates.
        view.strokesMoveEndListener.invoke(moveEvent)


        // clear the dirty flag of the dragged strokes
        for(st in strokes){ ((st) as BaseShape).dirty = false }

        // このタイミングで新たなTmpGroupSelectionを生成
        view.clearTmpGroupSelectionAndCreateNewTmpGroupSelection.invoke(kind)


    }


    /**
     * ドラッグ終了時の処理.
     * @param kind strokes of this canvas view (=Source)
     * @param event drop event
     * @param returnToOriginalPlace true if returnTo original location
     */
    override fun onDragEnded(kind: DragGroup, event: DragEvent, returnToOriginalPlace: Boolean) {

        // clear the dirty flag of the dragged strokes
        for(st in kind.strokeObjectList){
            (st as BaseShape).dirty = false
        }

        // When the strokes go back to their original place only a redraw is needed; otherwise a
        // new temporary group selection is built from the dragged strokes.
        if(returnToOriginalPlace){
            canvasView.requestRefreshCanvasAll.invoke()
        } else{
            canvasView.clearTmpGroupSelectionAndCreateNewTmpGroupSelection.invoke(kind)
        }
    }
}

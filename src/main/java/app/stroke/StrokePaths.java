/*
 * Turns a stroke's command points into line segments appended to a Path, optionally simplifying
 * them first. It returns false and leaves the path untouched when fewer than two commands are
 * given, and true otherwise. Callers reset the path beforehand, because nothing is cleared here.
 */
package app.stroke;

import android.graphics.Path;

import app.stroke.cmd.StrokeCmd;

import app.touch.simplify.PathPoint;
import app.touch.simplify.PathSimplifier;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * ストロークのパスを組み立てるユーティリティ
 */
public final class StrokePaths {

    public static final boolean buildPath(List<? extends StrokeCmd> tmpStrokeCmdList, Path tmpPath, boolean simplify) {
        if(tmpStrokeCmdList == null) {
            Intrinsics.checkNotNullParameter(tmpStrokeCmdList, "tmpStrokeCmdList");
            throw null;
        }
        if(tmpPath == null) {
            Intrinsics.checkNotNullParameter(tmpPath, "tmpPath");
            throw null;
        }
        int count = tmpStrokeCmdList.size();
        // A single point makes no segment, so one lone start command yields false.
        if(count > 1) {
            int index = count - 1;
            StrokeCmd cmd = tmpStrokeCmdList.get(0);

            // Unsimplified case: commands (0,0), (5,0), (10,0) give moveTo(0,0), lineTo(5,0),
            // lineTo(10,0). The loop runs i from 1 to the last index inclusive.
            if(!simplify) {
                tmpPath.moveTo(cmd.getX(), cmd.getY());
                if(1 <= index) {
                    int i = 1;    // 開始
                    do {
                        cmd = tmpStrokeCmdList.get(i);
                        tmpPath.lineTo(cmd.getX(), cmd.getY());
                    } while(i++ != index);
                }
                return true;
            } else {
                // The coordinates are first flattened as x,y pairs, then regrouped two floats per
                // PathPoint, keeping the original order.
                List<Float> floatPointList = new ArrayList<Float>();
                floatPointList.add(cmd.getX());
                floatPointList.add(cmd.getY());

                if(1 <= index) {
                    int stIndex = 1;
                    do {
                        StrokeCmd strokeCmd = tmpStrokeCmdList.get(stIndex);
                        floatPointList.add(strokeCmd.getX());
                        floatPointList.add(strokeCmd.getY());
                    } while(stIndex++ != index);
                }
                List<PathPoint> pointList = new ArrayList<PathPoint>();
                // Halving the float count gives the point count; for example, 6 floats make 3
                // points.
                int size = floatPointList.size() / 2;
                for(int i = 0; i < size; i++) {
                    int offset = i * 2;
                    float x = floatPointList.get(offset);
                    float y = floatPointList.get(offset + 1);
                    pointList.add(new PathPoint(x, y));
                }
                List<PathPoint> dstPointList = new ArrayList<PathPoint>(pointList.size());
                // The simplifier fills dstPointList using the shared PathSimplifier.tolerance, and
                // only that result is drawn.
                PathSimplifier.simplify(pointList, PathSimplifier.tolerance, dstPointList);

                // If simplification leaves fewer than two points, the path stays empty, yet true
                // is still returned because the input had enough points.
                if(dstPointList.size() > 1) {
                    index = dstPointList.size() - 1;
                    PathPoint firstPoint = dstPointList.get(0);
                    Intrinsics.checkExpressionValueIsNotNull(firstPoint, "pointList[0]");
                    float[] point = new float[]{firstPoint.floatX, firstPoint.floatY};
                    tmpPath.moveTo(point[0], point[1]);

                    if(1 <= index) {
                        int pIndex = 1;
                        do {
                            PathPoint pathPoint = dstPointList.get(pIndex);
                            Intrinsics.checkExpressionValueIsNotNull(pathPoint, "pointList[index]");
                            point = new float[]{pathPoint.floatX, pathPoint.floatY};
                            tmpPath.lineTo(point[0], point[1]);
                        } while(pIndex++ != index);
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }
}

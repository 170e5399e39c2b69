package app.drawing.path;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Turns SVG path data (M, L, H, V, Q, C, S, Z; lower case for relative coordinates) into a Path.
 * Each command goes through its cursor command (which resolves relative points against the
 * current point and moves the cursor) and its draw action on the path.
 */
public final class PathParser {

    /**
     * One command with its numbers. Points are resolved against the cursor of the moment the
     * command is drawn when the command is relative.
     */
    public static final class PathState {
        public final char command;
        public final float[] values;
        public float cursorX;
        public float cursorY;

        public PathState(char command, float[] values) {
            this.command = command;
            this.values = values;
        }

        public Character command() {
            return command;
        }

        public boolean isRelative() {
            return Character.isLowerCase(command);
        }

        /** The absolute x of point i. */
        public float pointX(int i) {
            return values[2 * i] + (isRelative() ? cursorX : 0f);
        }

        /** The absolute y of point i. */
        public float pointY(int i) {
            return values[2 * i + 1] + (isRelative() ? cursorY : 0f);
        }

        /** The same as pointX; kept by the commands that look back at the previous curve. */
        public float x(int i) {
            return pointX(i);
        }

        public float y(int i) {
            return pointY(i);
        }

        /** Default-argument form: bit 1 of mask reads point 0. */
        public static float pointX(PathState state, int i, int mask) {
            return state.pointX((mask & 1) != 0 ? 0 : i);
        }

        public static float pointY(PathState state, int i, int mask) {
            return state.pointY((mask & 1) != 0 ? 0 : i);
        }
    }

    public Path parse(String pathData) {
        Path path = new Path();
        Ref.FloatRef cursorX = new Ref.FloatRef();
        Ref.FloatRef cursorY = new Ref.FloatRef();
        Ref.ObjectRef lastHandle = new Ref.ObjectRef();
        CursorPointCommand pointCommand = new CursorPointCommand(cursorX, cursorY);
        CursorQuadCommand quadCommand = new CursorQuadCommand(cursorX, cursorY);
        CursorCubicCommand cubicCommand = new CursorCubicCommand(cursorX, cursorY);
        MoveToAction moveTo = new MoveToAction(null, path, null, lastHandle, null);
        LineToAction lineTo = new LineToAction(null, path, null, lastHandle, null);
        QuadToCommand quadTo = new QuadToCommand(null, path, null, lastHandle, null);
        CurveSegmentAction smoothCubicTo = new CurveSegmentAction(null, path, null, lastHandle, null);
        CubicCurveFunction cubicTo = new CubicCurveFunction(null, path, null, lastHandle, null);
        float startX = 0f;
        float startY = 0f;
        int i = 0;
        int length = pathData.length();
        while (i < length) {
            char c = pathData.charAt(i);
            if (!Character.isLetter(c)) {
                i++;
                continue;
            }
            int end = i + 1;
            while (end < length && (!Character.isLetter(pathData.charAt(end))
                    || pathData.charAt(end) == 'e' || pathData.charAt(end) == 'E')) {
                end++;
            }
            float[] numbers = parseNumbers(pathData.substring(i + 1, end));
            i = end;
            char upper = Character.toUpperCase(c);
            if (upper == 'Z') {
                path.close();
                cursorX.element = startX;
                cursorY.element = startY;
                // The close's one point is the subpath start, where the current point returns.
                lastHandle.element = new PathState(c, new float[]{startX, startY});
                continue;
            }
            int arity = upper == 'H' || upper == 'V' ? 1 : upper == 'M' || upper == 'L' ? 2
                    : upper == 'Q' || upper == 'S' ? 4 : upper == 'C' ? 6 : 0;
            if (arity == 0) {
                continue;
            }
            char command = c;
            for (int n = 0; n + arity <= numbers.length; n += arity) {
                float[] values = new float[arity];
                System.arraycopy(numbers, n, values, 0, arity);
                char cmd = Character.toUpperCase(command);
                boolean relative = Character.isLowerCase(command);
                if (cmd == 'H') {
                    // A horizontal line is a line to (x, current y).
                    cmd = 'L';
                    command = relative ? 'l' : 'L';
                    values = new float[]{values[0], relative ? 0f : cursorY.element};
                } else if (cmd == 'V') {
                    cmd = 'L';
                    command = relative ? 'l' : 'L';
                    values = new float[]{relative ? 0f : cursorX.element, values[0]};
                }
                PathState state = new PathState(command, values);
                switch (cmd) {
                    case 'M':
                        pointCommand.invoke(state, moveTo);
                        startX = cursorX.element;
                        startY = cursorY.element;
                        // Further pairs after a move are lines.
                        command = relative ? 'l' : 'L';
                        break;
                    case 'L':
                        pointCommand.invoke(state, lineTo);
                        break;
                    case 'Q':
                        quadCommand.invoke(state, quadTo);
                        break;
                    case 'S':
                        quadCommand.invoke(state, smoothCubicTo);
                        break;
                    case 'C':
                        cubicCommand.invoke(state, cubicTo);
                        break;
                    default:
                        break;
                }
                lastHandle.element = state;
                command = Character.toUpperCase(c) == 'H' || Character.toUpperCase(c) == 'V' ? c : command;
            }
        }
        return path;
    }

    /** Splits SVG number lists: separators are commas and spaces, and a sign or a second dot starts a number. */
    static float[] parseNumbers(String text) {
        List<Float> values = new ArrayList<>();
        int i = 0;
        int length = text.length();
        while (i < length) {
            char c = text.charAt(i);
            if (c == ',' || Character.isWhitespace(c)) {
                i++;
                continue;
            }
            int start = i;
            boolean dot = false;
            i++;
            if (c == '.') {
                dot = true;
            }
            while (i < length) {
                char d = text.charAt(i);
                if (Character.isDigit(d)) {
                    i++;
                } else if (d == '.' && !dot) {
                    dot = true;
                    i++;
                } else if ((d == 'e' || d == 'E') && i + 1 < length) {
                    i += (text.charAt(i + 1) == '-' || text.charAt(i + 1) == '+') ? 2 : 1;
                } else {
                    break;
                }
            }
            values.add(Float.parseFloat(text.substring(start, i)));
        }
        float[] result = new float[values.size()];
        for (int k = 0; k < result.length; k++) {
            result[k] = values.get(k);
        }
        return result;
    }
}

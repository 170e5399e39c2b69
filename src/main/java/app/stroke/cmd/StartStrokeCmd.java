/*
 * The first point of a stroke: isStart is fixed true in the constructor, while isStop stays a
 * mutable public field that defaults to false. A command with both flags set is skipped by the
 * eraser handler. Coordinates alone decide equals and hashCode.
 */
package app.stroke.cmd;

import app.text.Strings;

/**
 * ストローク開始
 *
 * @param x ストロークの始点のX座標
 * @param y ストロークの始点のY座標
 */
public final class StartStrokeCmd implements StrokeCmd {
    public StartStrokeCmd(float x, float y) {
        this.pointX = x;
        this.pointY = y;
        this.isStart = true;
    }

    public boolean isStop;
    @Override
    public boolean isStop() { return isStop; }
    public final boolean isStart;
    @Override
    public boolean isStart() { return isStart; }

    public final float pointX;
    @Override
    public float getX() {
        return this.pointX;
    }
    public final float pointY;
    @Override
    public float getY() {
        return this.pointY;
    }

    @Override
    public String toString() {
        return Strings.newBuilder("StartStrokeCmd(x=").append(pointX).append(", y=").append(pointY).append(")").toString();
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(pointX) * 31) + Float.floatToIntBits(pointY);
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            // Only another StartStrokeCmd can be equal; a DefaultStrokeCmd at the same point is
            // not, even though their hash codes match.
            if((o instanceof StartStrokeCmd) && Float.compare(this.pointX, ((StartStrokeCmd)o).pointX) == 0 && Float.compare(this.pointY, ((StartStrokeCmd)o).pointY) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }
}

/*
 * The last point of a stroke: isStop is fixed true, and isStart is a public mutable field that
 * defaults to false. In stroke mode, this command makes the handler simplify the path and notify
 * listeners. Equality compares the class and both coordinates via Float.compare.
 */
package app.stroke.cmd;

import app.text.Strings;

/**
 * ストローク終了
 *
 * @param x ストロークの終点のX座標
 * @param y ストロークの終点のY座標
 */
public final class StopStrokeCmd implements StrokeCmd {
    public StopStrokeCmd(float x, float y) {
        this.pointX = x;
        this.pointY = y;
        // The handler checks this flag to end a stroke; the field is final, so it cannot be
        // cleared.
        this.isStop = true;
    }

    public final boolean isStop;
    @Override
    public boolean isStop() { return isStop; }
    public boolean isStart;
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
        return Strings.newBuilder("StopStrokeCmd(x=").append(pointX).append(", y=").append(pointY).append(")").toString();
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(pointX) * 31) + Float.floatToIntBits(pointY);
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if((o instanceof StopStrokeCmd) && Float.compare(this.pointX, ((StopStrokeCmd)o).pointX) == 0 && Float.compare(this.pointY, ((StopStrokeCmd)o).pointY) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }
}

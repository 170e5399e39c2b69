/*
 * A plain point of a stroke between its start and stop; both flags start false and are public,
 * mutable fields. Equality and hashing use only the coordinates, with Float.compare, so NaN equals
 * NaN and 0.0 differs from -0.0.
 */
package app.stroke.cmd;

import app.text.Strings;

/**
 * ストロークを構成する点
 *
 * @param x 点のX座標
 * @param y 点のY座標
 */
public final class DefaultStrokeCmd implements StrokeCmd {
    public DefaultStrokeCmd(float x, float y) {
        this.pointX = x;
        this.pointY = y;
    }

    public boolean isStop;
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
        return Strings.newBuilder("DefaultStrokeCmd(x=").append(pointX).append(", y=").append(pointY).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Point (0,0) hashes to 0. Start and Stop commands hash the same way, so equal coordinates
        // collide across types, while equals still requires the same class.
        return (Float.floatToIntBits(pointX) * 31) + Float.floatToIntBits(pointY);
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if((o instanceof DefaultStrokeCmd) && Float.compare(this.pointX, ((DefaultStrokeCmd)o).pointX) == 0 && Float.compare(this.pointY, ((DefaultStrokeCmd)o).pointY) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }
}

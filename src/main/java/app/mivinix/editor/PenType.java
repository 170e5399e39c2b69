package app.mivinix.editor;

/**
 * For marking stylus type.
 */
public enum PenType {
    /**
     * Standard touch action.
     */
    FINGER {
        // Ids are fixed per constant: 0, 1 and 2 in declaration order.
        @Override
        public int getId() {
            return 0;
        }
    },
    /**
     * Standard S-Pen.
     */
    S_PEN {
        @Override
        public int getId() {
            return 1;
        }
    },
    /**
     * SonarPen.
     */
    SONAR_PEN {
        @Override
        public int getId() {
            return 2;
        }
    };

    /**
     * Returns id.
     * @return the id.
     */
    public abstract int getId();

}

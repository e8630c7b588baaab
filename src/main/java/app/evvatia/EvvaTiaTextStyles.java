package app.evvatia;

import I0.d_2;

public abstract class EvvaTiaTextStyles {
    /**
     * Each style pairs its content lambda with a fixed key.
     */
    public static final d_2 titleStyle = new d_2(ContentLambda.FIRST, 1851143272, false);
    public static final d_2 bodyStyle = new d_2(ContentLambda.SECOND, 694073425, false);
}

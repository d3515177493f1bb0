/*
 * Turns integer anchor indexes into anchor name strings through the shared INSTANCE.
 * horizontalAnchorName accepts 0 and 1, and verticalAnchorName accepts -2 through 1. Any other
 * index logs an error under the CCL tag and falls back to the first name of that method's set,
 * which is top or start.
 */
package unnamed;

import android.util.Log;

public final class AnchorNames {

    public static final AnchorNames INSTANCE = new AnchorNames();

    /**
     * Example: 1 gives bottom, while 5 logs an error and gives top.
     */
    public final String horizontalAnchorName(int anchor) {
        String horizontalAnchorName;
        switch (anchor) {
            case 0:
                horizontalAnchorName = "top";
                break;

            case 1:
                horizontalAnchorName = "bottom";
                break;
            default:
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
                horizontalAnchorName = "top";
                break;
        }

        return horizontalAnchorName;
    }
    public final String verticalAnchorName(int anchor) {
        String verticalAnchorName;
        switch (anchor) {
            case -2:
                verticalAnchorName = "start";
                break;

            case -1:
                verticalAnchorName = "end";
                break;

            case 0:
                verticalAnchorName = "left";
                break;

            case 1:
                verticalAnchorName = "right";
                break;

            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                verticalAnchorName = "start";
                break;
        }

        return verticalAnchorName;
    }

}

/*
 * A vector node that builds a Compose Path from a DrawState.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;

public interface PathNode extends VectorNode {
    Path toPath(DrawState drawState);
}

/*
 * Exposes one getKeyframe method whose declared return type is KeyframeHolder.
 */
package unnamed;

public class KeyframeSource
{
    public KeyframeHolder getKeyframe() {
        throw null;
    }
}

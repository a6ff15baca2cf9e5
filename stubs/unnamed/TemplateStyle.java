/*
 * Stand-in for the ad SDK's native template style.
 */
package unnamed;

public class TemplateStyle {
    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}

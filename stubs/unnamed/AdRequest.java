/*
 * Stand-in for the ad SDK's ad request: the stand-in SDK loads no ads.
 */
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/*
 * Stand-in for the ad SDK's ad listener: the stand-in SDK only ever calls onAdFailedToLoad.
 */
package unnamed;

public class AdLoadListener {
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }
}

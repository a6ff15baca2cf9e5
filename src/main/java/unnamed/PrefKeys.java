/*
 * Names of preference keys shared by the code that reads and writes them.
 */
package unnamed;

public class PrefKeys {
    public static final String REMOVE_ADS = "remove_ads";
    public static final String DELETE_STATE = "delete_state";
}

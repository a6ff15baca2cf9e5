/*
 * Stand-in for the library's operation kinds that OperationSwitchMap indexes: constants 1 to 7.
 */
package unnamed;

public final class Operations {
    public static final class Kind {
        public static final int FIRST = 1, SECOND = 2, THIRD = 3, FOURTH = 4, FIFTH = 5, SIXTH = 6, SEVENTH = 7;

        public static int[] values() {
            return new int[]{FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH};
        }
    }
}

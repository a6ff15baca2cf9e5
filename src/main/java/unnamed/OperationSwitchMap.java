/*
 * Fills a lookup table once, when the class loads, that gives each Operations.Kind a case number
 * from 1 to 7, stored at the kind's value minus one; for example FOURTH goes to index FOURTH - 1
 * with case 1. Slots that are never assigned stay 0.
 */
package unnamed;

public final class OperationSwitchMap {
    // Maps each operation to its case index; operations missing at runtime are skipped.
    public static final int[] cases = new int[Operations.Kind.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0 and the later stores still run.
        try {
            cases[Operations.Kind.FOURTH - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Operations.Kind.FIFTH - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Operations.Kind.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Operations.Kind.SIXTH - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Operations.Kind.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Operations.Kind.FIRST - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Operations.Kind.SECOND - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}

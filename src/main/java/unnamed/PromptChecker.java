/*
 * Each construction counts one launch, so it must be built exactly once per launch. shouldPrompt
 * compares that count with LAUNCHES_BEFORE_PROMPT and checks the shown flag that PromptDialog
 * sets; both values are kept in AdTimeDayPrefs.
 */
package unnamed;

import android.content.Context;

/**
 * Counts launches; the rate prompt is due from the third launch on until it has been shown.
 */
public class PromptChecker {
    public static final int LAUNCHES_BEFORE_PROMPT = 3;
    public final Context context;

    public PromptChecker(Context context) {
        this.context = context;
        AdTimeDayPrefs.putInt(context, AppConstants.LAUNCH_COUNT_KEY, AdTimeDayPrefs.getInt(context, AppConstants.LAUNCH_COUNT_KEY, 0) + 1);
    }

    public boolean shouldPrompt() {
        return AdTimeDayPrefs.getInt(context, AppConstants.LAUNCH_COUNT_KEY, 0) >= LAUNCHES_BEFORE_PROMPT
                && !AdTimeDayPrefs.getBoolean(context, AppConstants.PROMPT_SHOWN_KEY);
    }
}

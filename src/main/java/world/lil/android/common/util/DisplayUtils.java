package world.lil.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures: dp to pixels for the device density, and the width of an activity's display.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which becomes 5.
        return Math.round(dp * density);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}

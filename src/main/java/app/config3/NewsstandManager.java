package app.config3;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import model.ScreenConfig;
import reader.ui.AppHolder;

/** Lays the newsstand out for a screen and asks for it to be shown ("NewsstandManager.show" broadcast). */
public class NewsstandManager {
    public interface Request {
        void show();
    }

    private final Context context;

    public NewsstandManager(Context context) {
        this.context = context;
    }

    public Request prepare(String issue, String platform, DisplayMetrics dm, AppHolder.DisplayType displayType) {
        // The columns are fixed now, from these metrics. show only sends this intent, even if the
        // screen has changed since.
        Intent intent = new Intent("NewsstandManager.show").putExtra("issue", issue).putExtra("platform", platform)
                .putExtra("columns", getScreenConfig(dm, displayType).columns);
        return () -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** Phones show two columns; other screens one per 300dp of width, at least three. */
    public ScreenConfig getScreenConfig(DisplayMetrics dm, AppHolder.DisplayType displayType) {
        // Width in dp divided by 300, truncated, with a floor of 3. For example, 2560 px at
        // density 2 is 1280 dp, which gives 4.
        return new ScreenConfig(displayType == AppHolder.DisplayType.DISPLAY_PHONE ? 2
                : Math.max(3, (int) (dm.widthPixels / dm.density / 300)));
    }
}

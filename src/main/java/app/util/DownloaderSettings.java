package app.util;

import android.content.Context;

public class DownloaderSettings {

    /**
     * Opens the preferences file once and keeps no reference to it.
     */
    public DownloaderSettings(Context context2) {
        context2.getSharedPreferences("AllInOneDownloader", 0);
    }
}

/*
 * Opens the AllInOneDownloader preferences in private mode without keeping them.
 */
package app.util;

import android.content.Context;

public class DownloaderSettings {

    public DownloaderSettings(Context context) {
        context.getSharedPreferences("AllInOneDownloader", 0);
    }
}

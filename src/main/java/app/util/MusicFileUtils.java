/*
 * Helpers for music storage: creating a folder in shared storage, formatting durations, listing a
 * folder's files newest first, and keeping every playlist as one Gson JSON string under the key
 * playlist in MyPREFERENCES. loadPlaylists and savePlaylists form the read-modify-write pair
 * PlaylistAdapter uses.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import app.model.CreationModel;
import app.model.Playlist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MusicFileUtils {
    public static String createMusicDir(String name) {
        // On API 29 and below the folder sits at the external storage root; on newer releases it
        // goes under the public Music directory. The path is returned whether or not mkdirs
        // succeeded.
        if (Build.VERSION.SDK_INT <= 29) {
            File createDir = new File(Environment.getExternalStorageDirectory() + "/" + name);
            Log.d("TAG", "create_folder" + "createDir:" + createDir);
            File file = new File(String.valueOf(createDir));
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }
        File createDir2 = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC + File.separator + "/" + name)));
        StringBuilder sb = new StringBuilder();
        sb.append("create_folder");
        sb.append("createDir:" + createDir2);
        Log.d("TAG", sb.toString());
        File file2 = new File(String.valueOf(createDir2));
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return file2.getAbsolutePath();
    }

    public static String formatDuration(long millis) {
        String out;
        // Example: 3725000 ms gives hours 1, remainder 125000, minutes 2, seconds 5, so "1:02:05";
        // 65000 ms gives "01:05", with no hour part when it is zero. Leftover milliseconds are
        // dropped.
        int hours = (int) (millis / 3600000);
        long millis2 = millis % 3600000;
        int minutes = (int) (millis2 / 60000);
        int seconds = (int) ((millis2 % 60000) / 1000);
        if (hours > 0) {
            out = hours + ":";
        } else {
            out = "";
        }
        if (minutes < 10) {
            out = out + "0" + minutes;
        } else {
            out = out + minutes;
        }
        if (seconds < 10) {
            return out + ":0" + seconds;
        }
        return out + ":" + seconds;
    }

    public static ArrayList<CreationModel> listMediaFiles(String folderPath) {
        ArrayList<CreationModel> temp = new ArrayList<>();
        // Returns null, not an empty list, for a missing folder, a path listFiles cannot list, or
        // an empty folder.
        if (!new File(folderPath).exists()) {
            return null;
        }
        File directory = new File(folderPath);
        File[] files = directory.listFiles();
        if (files != null && files.length > 1) {
            // Newest files first
            Collections.sort(Arrays.asList(files), new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    long k = o1.lastModified();
                    long j = o2.lastModified();
                    if (j < k) {
                        return -1;
                    }
                    if (k < j) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        if (files == null || files.length == 0) {
            return null;
        }
        for (File file : files) {
            CreationModel song = new CreationModel(file.getPath(), false);
            temp.add(song);
        }
        return temp;
    }

    public static ArrayList<Playlist> loadPlaylists(Context context) {
        // Returns null when nothing is saved yet, since Gson yields null for a null string; the
        // TypeToken subclass keeps the element type so entries come back as Playlist.
        return new Gson().fromJson(context.getSharedPreferences("MyPREFERENCES", 0).getString("playlist", null), new TypeToken<ArrayList<Playlist>>() {
        }.getType());
    }

    public static void savePlaylists(Context context, ArrayList<Playlist> models) {
        String json;
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPREFERENCES", 0).edit();
        if (models != null) {
            json = new Gson().toJson(models);
        } else {
            // A null list is written as the JSON null, which loadPlaylists reads back as null.
            json = new Gson().toJson((Object) null);
        }
        editor.putString("playlist", json);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a load right after sees the new list.
        editor.apply();
    }
}

// Stand-in for the in-house ad-id library's row (myadslibrary, served by no registry we reach): one ad unit id of
// one category for one app.
package com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_ids")
public class AppIdModel {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int appId;
    public int categoryId;
    public String googleId;
    public String alternateId;
}

// Stand-in for the in-house ad-id library's DAO (myadslibrary, served by no registry we reach).
package com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AppIdDao {
    @Query("SELECT * FROM app_ids WHERE appId = :appId")
    List<AppIdModel> getAppIds(int appId);

    @Query("SELECT COUNT(*) FROM app_ids WHERE appId = :appId AND categoryId = :categoryId")
    int countIds(int appId, int categoryId);

    @Insert
    void insert(AppIdModel appIdModel);
}

// Stand-in for the in-house ad-id library's initialiser (myadslibrary, served by no registry we reach; MyAppClass
// calls it under the obfuscated name e.j.a.a.a.a.a.l.d.a.a_4.b, whose real name is hidden, so it is named for its
// job). It stores one placeholder id, "placeholder-<appId>-<categoryId>", for each category that Utility reads and
// that has no id yet. The meaning of the third argument is not known from the caller; it is taken and not used.
package com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.appid;

import android.content.Context;

import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db.AppDatabase;
import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db.AppIdDao;
import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db.AppIdModel;

public class AppIdInitializer {
    /** Banner, interstitial, native, open, ADX interstitial, ADX native, ADX open, ADX banner. */
    private static final int[] CATEGORIES = {1, 2, 3, 7, 8, 9, 10, 12};

    private AppIdInitializer() {
    }

    public static void init(Context context, int appId, boolean flag) {
        AppIdDao dao = AppDatabase.getInstance(context).appIdDao();
        for (int categoryId : CATEGORIES) {
            if (dao.countIds(appId, categoryId) == 0) {
                AppIdModel model = new AppIdModel();
                model.appId = appId;
                model.categoryId = categoryId;
                model.googleId = "placeholder-" + appId + "-" + categoryId;
                dao.insert(model);
            }
        }
    }
}

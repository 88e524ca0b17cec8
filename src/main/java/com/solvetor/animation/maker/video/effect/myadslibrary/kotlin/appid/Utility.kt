/*
 * Serves lists of ad unit ids for eight ad categories. Each list is read once from the app
 * database and cached in shared companion fields. Every getter follows the same path: return the
 * cached or fixed ids, otherwise query `getId` with a fixed category number and cache the result.
 * Each getter wraps the suspend read in `runBlocking`, so the calling thread waits until the
 * database query finishes. The `isEnabled` switch is checked on every call, so toggling it changes
 * what later calls return without clearing the cache.
 */
package com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.appid

import android.content.Context
import android.util.Log
import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db.AppDatabase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

/**
 * The instance holds no state of its own; every instance reads and writes the same companion
 * caches, so ids loaded through one instance are seen by all.
 */
class Utility {



    companion object {
        /**
         * Starts false, so stored ids are returned until `isEnabled` is set.
         */
        private var enabled = false

        /**
         * One cache per category, shared process-wide. A cache is either null or a non-empty
         * array, because each getter resets an empty query result to null. Null means the database
         * is asked again on the next call.
         */
        private var bannerIds:Array<String>? = null
        private var adxBannerIds:Array<String>? = null
        private var interstitialIds:Array<String>? = null
        private var adxInterstitialIds:Array<String>? = null
        private var nativeIds:Array<String>? = null
        private var adxNativeIds:Array<String>? = null
        private var adxOpenIds:Array<String>? = null
        private var openIds:Array<String>? = null

        // When enabled, the getters return the fixed ad unit ids instead of the stored ones
        var isEnabled: Boolean
            get() = enabled
            set(value) {
                enabled = value
            }
    }

    /**
     * Returns banner ids for category 1. With the switch off, the result is the cached or queried
     * array, or null when the app has no rows. With it on, the result is one fixed banner id per
     * cached entry: three cached ids give three copies, and no cache gives a single copy.
     */
    fun getGoogleBanner(context: Context, appId: Int): Array<String>?  = runBlocking{
        // Fast path. It is taken when a cache exists or when the switch is on, so with the switch
        // on the database is never queried while the cache is still null.
        if (bannerIds != null||isEnabled) {
            if (!isEnabled) {
                return@runBlocking bannerIds
            }
            if (bannerIds !=null) {
                val strings = ArrayList<String>()
                for (i in 0 until bannerIds!!.size) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking arrayOf("YOUR_BANNER_AD_UNIT_ID")
            }
        }

        // Blocks the caller inside `runBlocking` until the DAO read completes, then stores the
        // result in the shared cache.
        bannerIds = getId(context, appId, 1, IdType.GOOGLE)

        // An empty result is stored as null rather than as an empty array, so callers can test for
        // null alone and the next call retries the query.
        if (bannerIds!=null && bannerIds!!.isEmpty()) {
            bannerIds = null
        }

        // Repeats the fast-path rule on the fresh result, so the first call and later calls give
        // the same shape of answer.
        return@runBlocking if (!isEnabled) {
            bannerIds
        } else {
            if (bannerIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until bannerIds!!.size) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_BANNER_AD_UNIT_ID")
            }
        }
    }

    /**
     * Same scheme as the banner getter, for category 2, and it fills results with the fixed
     * interstitial id.
     */
    fun getGoogleInterstitial(context: Context, appId: Int): Array<String>? = runBlocking{
        if (interstitialIds != null||isEnabled) {
            if (!isEnabled) {
                return@runBlocking interstitialIds
            }
            if (interstitialIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until interstitialIds!!.size) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking arrayOf(
                    "YOUR_INTERSTITIAL_AD_UNIT_ID"
                )
            }
        }
        Log.d("TAHS", "getGoogleInterstitial: ")
        // `getId` returns a non-null array, so the `!!` on the next line only reads the size of
        // the value just assigned.
        interstitialIds = getId(context, appId, 2, IdType.GOOGLE)
        Log.d("TAHS", "getGoogleInterstitial: "+ interstitialIds!!.size)

        // After this step the cache holds only null or a non-empty array. The log below prints the
        // array reference, not its contents.
        if (interstitialIds != null && interstitialIds!!.isEmpty()) {
            interstitialIds = null
        }
        Log.d("TAHS", "getGoogleInterstitial: $interstitialIds")
        return@runBlocking if (!isEnabled) {
            interstitialIds
        } else {
            if (interstitialIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until interstitialIds!!.size) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_INTERSTITIAL_AD_UNIT_ID")
            }
        }
    }

    /**
     * Native ids for category 3. Caching, the null-on-empty rule and the fixed-id replacement
     * match the banner getter.
     */
    fun getGoogleNative(context: Context, appId: Int): Array<String>? = runBlocking{
        if (nativeIds!= null||isEnabled) {
            if (!isEnabled) {
                return@runBlocking nativeIds
            }
            if (nativeIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until nativeIds!!.size) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking arrayOf("YOUR_NATIVE_AD_UNIT_ID")
            }
        }
        // When no row matches category 3, the cache stays null, so every later call with the
        // switch off queries the database again.
        nativeIds = getId(context, appId, 3, IdType.GOOGLE)
        if (nativeIds != null && nativeIds!!.isEmpty()) {
            nativeIds = null
        }
        return@runBlocking if (!isEnabled) {
            nativeIds
        } else {
            if (nativeIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until nativeIds!!.size) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_NATIVE_AD_UNIT_ID")
            }
        }
    }

    /**
     * Open-ad ids for category 7. It builds its result in `java.util.ArrayList`, which is the same
     * class Kotlin's `ArrayList` maps to on the JVM.
     */
    fun getGoogleOpenAds(context: Context, appId: Int): Array<String>? = runBlocking {
        if (openIds != null || isEnabled) {
            if (!isEnabled) {
                return@runBlocking openIds
            }
            if (openIds != null) {
                val strings = java.util.ArrayList<String>()
                for (i in 0 until openIds!!.size) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking arrayOf("YOUR_OPEN_AD_UNIT_ID")
            }
        }
        // Rows whose Google id column is null still count. They appear as empty strings, so a
        // returned array can be non-empty while holding blank ids.
        openIds = getId(
            context,
            appId,
            7,
            IdType.GOOGLE
        )
        if (openIds != null && openIds!!.isEmpty()) {
            openIds = null
        }
        return@runBlocking if (!isEnabled) {
            openIds
        } else {
            if (openIds != null) {
                val strings = java.util.ArrayList<String>()
                for (i in 0 until openIds!!.size) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_OPEN_AD_UNIT_ID")
            }
        }
    }

    /**
     * Category 10 open-ad ids, cached separately from category 7. The context is nullable here,
     * but `getId` needs a non-null one. A null context on the query path throws, while the fast
     * path never touches the context.
     */
    fun getAdxOpenAds(context: Context?, appId: Int): Array<String>? = runBlocking {
        if (adxOpenIds != null || isEnabled) {
            if (!isEnabled) {
                return@runBlocking adxOpenIds
            }
            if (adxOpenIds != null) {
                val strings = java.util.ArrayList<String>()
                for (i in 0 until adxOpenIds!!.size) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking  arrayOf("YOUR_OPEN_AD_UNIT_ID")
            }
        }
        // This still reads the Google id column (`IdType.GOOGLE`), not the alternate one, even
        // though it is the adx variant.
        adxOpenIds = getId(
            context,
            appId,
            10,
            IdType.GOOGLE
        )
        if (adxOpenIds != null && adxOpenIds!!.isEmpty()) {
            adxOpenIds = null
        }
        return@runBlocking if (!isEnabled) {
            adxOpenIds
        } else {
            if (adxOpenIds != null) {
                val strings = java.util.ArrayList<String>()
                for (i in 0 until adxOpenIds!!.size) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_OPEN_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_OPEN_AD_UNIT_ID")
            }
        }
    }

    /**
     * Category 12 banner ids, cached separately from category 1. It fills results with the same
     * fixed banner id used by `getGoogleBanner`.
     */
    fun getGoogleAdxBanner(context: Context, appId: Int): Array<String>?   = runBlocking{
        if (adxBannerIds != null||isEnabled) {
            if (!isEnabled) {
                    return@runBlocking adxBannerIds
            }
            if (adxBannerIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until adxBannerIds!!.size) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking  arrayOf("YOUR_BANNER_AD_UNIT_ID")
            }
        }

        // The appId value is used only on this first load. Once this cache is set, later calls
        // with a different appId still return the ids loaded for the first app.
        adxBannerIds = getId(context, appId, 12, IdType.GOOGLE)

        if (adxBannerIds!=null && adxBannerIds!!.isEmpty()) {
            adxBannerIds = null
        }

        return@runBlocking if (!isEnabled) {
            adxBannerIds
        } else {
            if (adxBannerIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until adxBannerIds!!.size) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_BANNER_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_BANNER_AD_UNIT_ID")
            }
        }
    }

    /**
     * Category 8 interstitial ids. Its log lines use the same tag and text as
     * `getGoogleInterstitial`, so the two calls cannot be told apart in logcat.
     */
    fun getGoogleAdxInterstitial(context: Context, appId: Int): Array<String>? = runBlocking{
        if (adxInterstitialIds != null||isEnabled) {
            if (!isEnabled) {
                return@runBlocking adxInterstitialIds
            }
            if (adxInterstitialIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until adxInterstitialIds!!.size) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking arrayOf(
                    "YOUR_INTERSTITIAL_AD_UNIT_ID"
                )
            }
        }
        Log.d("TAHS", "getGoogleInterstitial: ")
        // The result is cached in `adxInterstitialIds`, separate from the category 2 cache.
        adxInterstitialIds = getId(context, appId, 8, IdType.GOOGLE)
        Log.d("TAHS", "getGoogleInterstitial: "+adxInterstitialIds!!.size)

        if (adxInterstitialIds != null && adxInterstitialIds!!.isEmpty()) {
            adxInterstitialIds = null
        }
        Log.d("TAHS", "getGoogleInterstitial: $adxInterstitialIds")
        return@runBlocking if (!isEnabled) {
            adxInterstitialIds
        } else {
            if (adxInterstitialIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until adxInterstitialIds!!.size) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_INTERSTITIAL_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_INTERSTITIAL_AD_UNIT_ID")
            }
        }
    }

    /**
     * Category 9 native ids. The fast path, query, empty-to-null step and fixed-id replacement
     * match the other getters.
     */
    fun getGoogleADxNative(context: Context, appId: Int): Array<String>? = runBlocking{
        if (adxNativeIds!= null||isEnabled) {
            if (!isEnabled) {
                return@runBlocking adxNativeIds
            }
            if (adxNativeIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until adxNativeIds!!.size) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                return@runBlocking strings.toTypedArray()
            } else {
                return@runBlocking arrayOf("YOUR_NATIVE_AD_UNIT_ID")
            }
        }
        // Like every getter, it has no lock around check-then-assign. Two threads that both see a
        // null cache will each run the query and write the cache.
        adxNativeIds = getId(context, appId, 9, IdType.GOOGLE)
        if (adxNativeIds != null && adxNativeIds!!.isEmpty()) {
            adxNativeIds = null
        }
        return@runBlocking if (!isEnabled) {
            adxNativeIds
        } else {
            if (adxNativeIds != null) {
                val strings = ArrayList<String>()
                for (i in 0 until adxNativeIds!!.size) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                if (strings.size == 0) {
                    strings.add("YOUR_NATIVE_AD_UNIT_ID")
                }
                strings.toTypedArray()
            } else {
                arrayOf("YOUR_NATIVE_AD_UNIT_ID")
            }
        }
    }


    // Reads the stored ids of the given category for an app, empty strings for missing ones
    suspend fun getId(context: Context?, appId: Int, categoryId: Int, idType: IdType): Array<String> {
        // The context must be non-null, because `!!` throws before any query runs. The database
        // comes from `AppDatabase.getInstance`.
        val database = AppDatabase.getInstance(context!!)
        val strings = ArrayList<String>()
        return coroutineScope {
            // Loads every row for the app, then filters by category in memory, not in the query.
            val appIdModels = database.appIdDao().getAppIds(appId)
            // A null list yields an empty array, and null rows inside the list are skipped.
            // Example: rows with categories 1, 3, 1 and categoryId 1 give two entries, in the
            // order the DAO returned them.
            appIdModels?.forEach { appIdModel ->

                if (appIdModel == null || appIdModel.categoryId != categoryId) {
                    return@forEach
                }
                // Any idType other than `GOOGLE` selects the alternate id column. Either way, a
                // missing value is added as an empty string, so the row still counts.
                if (idType == IdType.GOOGLE) {
                    strings.add(appIdModel.googleId ?: "")
                } else {
                    strings.add(appIdModel.alternateId ?: "")
                }
            }
            // This array may be empty but is never null. The getters turn the empty case into a
            // null cache.
            strings.toTypedArray()
        }
    }

}

// Stand-in for the in-house ad-id library's id kinds (myadslibrary, served by no registry we reach): Utility asks
// only for Google ids.
package com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.appid;

public enum IdType {
    GOOGLE
}

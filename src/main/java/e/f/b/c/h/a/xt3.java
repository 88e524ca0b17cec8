/*
 * Builds one AudioAttributes with media usage, unknown content type and no flags. It adds
 * ij2.a(builder, 1) when w32.a is at least 29 and w73.a(builder, 0) when w32.a is at least 32.
 */
package e.f.b.c.h.a;

import android.media.AudioAttributes;

public final class xt3 {
    public final AudioAttributes a;

    public xt3(final yv3 source, final ws3 marker) {
        final AudioAttributes.Builder flagsBuilder = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0);
        final AudioAttributes.Builder builder = flagsBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
        if (w32.a >= 29) {
            ij2.a(builder, 1);
        }
        if (w32.a >= 32) {
            w73.a(builder, 0);
        }
        this.a = builder.build();
    }
}

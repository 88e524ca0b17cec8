// Stand-in for the WaveformSeekBar library's WaveGravity (com.masoudss.lib, served by no registry we reach): where the
// bars stand; the app centres them.
package com.masoudss.lib.utils;

public enum WaveGravity {
    CENTER
}

// Stand-in for the WaveformSeekBar library's progress listener (com.masoudss.lib, served by no registry we reach).
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}

/*
 * Checks ElapsedTimer's text: unpadded hours, minutes and seconds while running, and 0:0:0 once
 * stopped.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElapsedTimerTest {

    @Test
    public void showsUnpaddedHoursMinutesSecondsWhileRunningAndZeroOnceStopped() {
        ElapsedTimer timer = new ElapsedTimer();
        timer.start();
        // Moving the start time back 3,725,500 ms gives 3,725 s, which is 1 h 2 min 5 s; the half
        // second is dropped.
        timer.startTime = System.currentTimeMillis() - 3_725_500L;
        assertEquals("1:2:5", "" + timer);

        timer.stop();
        assertEquals("0:0:0", timer.toString());
    }
}

/*
 * Splits wall-clock time since start() into hours, minutes and seconds; every getter returns 0
 * before start() or after stop().
 */
package app.util;

public class ElapsedTimer {
    public boolean running = false;
    public long startTime = 0;

    public void start() {
        this.startTime = System.currentTimeMillis();
        this.running = true;
    }

    public void stop() {
        this.running = false;
    }

    /**
     * Not wrapped at 24, so 25 hours reads 25; minutes and seconds wrap at 60.
     */
    public long getHours() {
        return this.running ? ((System.currentTimeMillis() - this.startTime) / 1000) / 60 / 60 : 0;
    }

    public long getSeconds() {
        return this.running ? ((System.currentTimeMillis() - this.startTime) / 1000) % 60 : 0;
    }

    public long getMinutes() {
        return this.running ? (((System.currentTimeMillis() - this.startTime) / 1000) / 60) % 60 : 0;
    }

    @Override
    public String toString() {
        // Parts are not zero-padded: 1 hour, 5 minutes, 7 seconds prints 1:5:7.
        return getHours() + ":" + getMinutes() + ":" + getSeconds();
    }
}

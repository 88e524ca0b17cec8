/*
 * Moves a float toward a target in fixed increments, one per step() call, clamping onto the target
 * and setting finished when it arrives. setTarget clears finished so stepping resumes, and snapTo
 * jumps at once and stops stepping.
 */
package anim;

public class AnimatedFloat {
    public float current;
    public boolean finished = false;
    public int stepSize;
    /**
     * Defaults to 0, so step() before any setTarget moves current toward 0.
     */
    public float target;

    public AnimatedFloat(int step, float initial) {
        this.stepSize = step;
        this.current = initial;
    }

    public float getCurrent() {
        return this.current;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void snapTo(float position) {
        this.current = position;
        this.finished = true;
    }

    public void setTarget(float target) {
        this.target = target;
        this.finished = false;
    }

    public void step() {
        if (!this.finished) {
            if (this.target > this.current) {
                this.current = this.current + this.stepSize;
                if (this.current >= this.target) {
                    this.current = this.target;
                    this.finished = true;
                    return;
                }
                return;
            }
            // Also taken when target equals current: the subtraction overshoots and the clamp
            // below lands exactly on target. Example: current 0, step 30, target 100 goes 30, 60,
            // 90, then clamps to 100. With stepSize 0 and a different target, finished never
            // becomes true.
            this.current = this.current - this.stepSize;
            if (this.current <= this.target) {
                this.current = this.target;
                this.finished = true;
            }
        }
    }
}

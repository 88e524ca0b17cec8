// Stand-in for the WaveformSeekBar library's view (com.masoudss.lib, served by no registry we reach): a seek bar drawn
// as one rounded bar per sample, scaled to the largest sample and centred, in the progress colour up to the progress
// and in the background colour after it. A touch moves the progress to the touched x; every change of progress is
// reported to the listener, fromUser telling a touch from a set by code.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.masoudss.lib.utils.WaveGravity;

public class WaveformSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int[] sample;
    private float progress;
    private float maxProgress = 100f;
    private float waveWidth = 5f;
    private float waveGap = 2f;
    private float waveCornerRadius;
    private WaveGravity waveGravity = WaveGravity.CENTER;
    private int waveBackgroundColor = Color.LTGRAY;
    private int waveProgressColor = Color.WHITE;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getSample() {
        return sample;
    }

    public void setSample(int[] sample) {
        this.sample = sample;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float progress, boolean fromUser) {
        this.progress = Math.max(0f, Math.min(progress, maxProgress));
        invalidate();
        if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, this.progress, fromUser);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getWaveWidth() {
        return waveWidth;
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
        invalidate();
    }

    public float getWaveGap() {
        return waveGap;
    }

    public void setWaveGap(float waveGap) {
        this.waveGap = waveGap;
        invalidate();
    }

    public float getWaveCornerRadius() {
        return waveCornerRadius;
    }

    public void setWaveCornerRadius(float waveCornerRadius) {
        this.waveCornerRadius = waveCornerRadius;
        invalidate();
    }

    public WaveGravity getWaveGravity() {
        return waveGravity;
    }

    public void setWaveGravity(WaveGravity waveGravity) {
        this.waveGravity = waveGravity;
        invalidate();
    }

    public int getWaveBackgroundColor() {
        return waveBackgroundColor;
    }

    public void setWaveBackgroundColor(int waveBackgroundColor) {
        this.waveBackgroundColor = waveBackgroundColor;
        invalidate();
    }

    public int getWaveProgressColor() {
        return waveProgressColor;
    }

    public void setWaveProgressColor(int waveProgressColor) {
        this.waveProgressColor = waveProgressColor;
        invalidate();
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sample == null || sample.length == 0) return;
        int largest = 1;
        for (int value : sample) largest = Math.max(largest, value);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // In this stub, bars are always centred vertically and waveGravity is never read while
        // drawing, unlike the WaveformSeekBar library, which places the bars at the top, centre or
        // bottom according to that gravity.
        float centre = getPaddingTop() + height / 2f;
        float progressX = left + (maxProgress > 0f ? progress / maxProgress : 0f) * width;
        for (int i = 0; i < sample.length; i++) {
            float x = left + i * (waveWidth + waveGap);
            if (x + waveWidth > left + width) break;
            float barHeight = Math.max(waveWidth, height * sample[i] / largest);
            bar.set(x, centre - barHeight / 2f, x + waveWidth, centre + barHeight / 2f);
            paint.setColor(x < progressX ? waveProgressColor : waveBackgroundColor);
            canvas.drawRoundRect(bar, waveCornerRadius, waveCornerRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width > 0f) setProgress((event.getX() - getPaddingLeft()) / width * maxProgress, true);
                if (event.getAction() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

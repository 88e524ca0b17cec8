/*
 * Checks the two view-scaling helpers on a 540 by 960 dp mdpi screen, where one dp is one pixel.
 * WindowUtils scales from a portrait design 1080 wide and 1920 high; ScreenSizeUtils scales from a
 * landscape design.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class ScalingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Results are read back from the view's layout params, and the margin check casts them to
     * MarginLayoutParams, which FrameLayout params are.
     */
    private View viewWithParams() {
        View view = new View(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        return view;
    }

    @Test
    public void windowUtilsScalesFromThePortraitDesign() {
        WindowUtils.loadScreenSize(context);
        assertEquals(540, WindowUtils.screenWidth);
        View view = viewWithParams();

        // With true, both sides scale by width, 540/1080 = 0.5, so 200 by 100 becomes 100 by 50.
        WindowUtils.setViewSize(view, 200, 100, true);
        assertEquals(100, view.getLayoutParams().width);
        assertEquals(50, view.getLayoutParams().height);

        // With false, the width scales by screen height over 1920 instead.
        WindowUtils.setViewSize(view, 200, 100, false);
        assertEquals(WindowUtils.screenHeight * 200 / 1920, view.getLayoutParams().width);

        // The left margin scales by width, 108 × 540 / 1080 = 54; the top margin scales by height,
        // and 192/1920 is a tenth.
        WindowUtils.setViewMargins(view, 108, 192, 0, 0);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(54, margins.leftMargin);
        assertEquals(WindowUtils.screenHeight / 10, margins.topMargin);
    }

    @Test
    public void screenSizeUtilsScalesFromTheLandscapeDesign() {
        ScreenSizeUtils.loadScreenSize(context);
        View view = viewWithParams();

        // 960 by 540 becomes half the screen in each direction, so the landscape design is 1920 by
        // 1080.
        ScreenSizeUtils.setViewSize(view, 960, 540);

        assertEquals(ScreenSizeUtils.screenWidth / 2, view.getLayoutParams().width);
        assertEquals(ScreenSizeUtils.screenHeight / 2, view.getLayoutParams().height);
    }
}

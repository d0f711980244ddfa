/*
 * Checks the full-screen image viewer that Jump.startBigImage opens: three server image URLs shown
 * from index 1 give three pages, the position label counts from one, and the pages built around
 * the current one load their images from the back end.
 */
package com.selvilio.soft.witapp;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.module.facility.BIgImageUI;
import com.selvilio.soft.witapp.module.main.MainUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static com.selvilio.soft.witapp.Views.next;
import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BigImageTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
    }

    @Test
    public void pagesThroughTheImagesFromTheGivenOne() {
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                Backend.url() + "img/p1.png", Backend.url() + "img/d1.png", Backend.url() + "img/p1.png"));
        // Index 1 is zero-based, so the label reads 2/3.
        Jump.getInstance().startBigImage(main, 1, images);
        final BIgImageUI viewer = next(main, BIgImageUI.class);
        final ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_image);
        View root = viewer.getWindow().getDecorView();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(root, R.id.tv_position));
        // the pages around it load their images from the server
        assertEquals(3, pager.getChildCount());
        // With the middle page current the pager has built both neighbours, so all three children
        // must get an image.
        Backend.until(() -> loaded(pager));

        // The label follows the current page both forward and back.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(root, R.id.tv_position));
        pager.setCurrentItem(0);
        assertEquals("1/3", text(root, R.id.tv_position));
    }

    /**
     * True only once every built page's PhotoView has a drawable, that is once its image has
     * arrived.
     */
    private static boolean loaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((PhotoView) pager.getChildAt(i).findViewById(R.id.pv_iamge)).getDrawable() == null) return false;
        }
        return true;
    }
}

/*
 * Checks the guide pager: three pages with one dot each, the enabled dot following the current
 * page, and a tap on the next button that opens MainActivity2 and finishes the guide.
 */
package com.dorreno.yy.heyuanyy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;

import org.junit.Test;

public class GuidePageActivityTest extends ScreenTest {

    @Test
    public void dotFollowsPageAndLastPageOpensMain() {
        GuidePageActivity guide = launch(GuidePageActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        LinearLayout dots = guide.findViewById(R.id.ll_index_container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());

        // Jumping straight to page 2 without animation moves the enabled state from the first dot
        // to the third.
        pager.setCurrentItem(2, false);
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());

        // tv_next is looked up under the pager itself, not the whole activity.
        click(pager.findViewById(R.id.tv_next));
        Intent next = nextStarted(guide);
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}

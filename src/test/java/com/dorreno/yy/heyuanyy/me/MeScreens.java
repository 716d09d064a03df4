package com.dorreno.yy.heyuanyy.me;

import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

/** What the tests of this package share: the open RechargeDialog and list texts. */
abstract class MeScreens extends ScreenTest {

    /** Confirms the open RechargeDialog. */
    static void confirmPrompt(AppCompatActivity activity) {
        RechargeDialog d = prompt(activity);
        assertNotNull("no prompt shown", d);
        click(d.getView().findViewById(R.id.id_tv_right));
    }

    /** The text of view id in row i of the list, scrolled into view. */
    static String rowText(RecyclerView list, int i, int id) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

}

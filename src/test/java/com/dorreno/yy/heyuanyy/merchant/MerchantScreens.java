package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** What the merchant tests share: picking media, child screens handing back, dialogs and pickers. */
abstract class MerchantScreens extends ScreenTest {

    /** The loading dialog is app-wide (static): a test must not leave one to the next. */
    @After
    public void closeLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    /** A small PNG the test writes, as a picker would hand it over. */
    File png() {
        try {
            File f = File.createTempFile("pick", ".png", app.getCacheDir());
            BufferedImage img = new BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB);
            img.setRGB(3, 3, 0xff8800);
            ImageIO.write(img, "png", f);
            return f;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the Boxing picker that activity just started with one picked file. */
    static void pick(Activity activity, BaseMedia media) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
    }

    void pickImage(Activity activity) {
        pick(activity, new ImageMedia(png().getPath()));
    }

    /** Opens the screen parent just started for a result. */
    static <T extends Activity> T child(Activity parent, Class<T> type) {
        Intent i = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        return launch(type, i);
    }

    /** Gives parent the result child has set (as when the user leaves child). */
    static void handBack(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Picks the first region in DialogAddressSelecter opened by trigger and adds detail. */
    static void pickAddress(View trigger, String detail) {
        click(trigger);
        Dialog selecter = ShadowDialog.getLatestDialog();
        click(selecter.findViewById(R.id.ll_address));
        idleUntil(() -> ShadowDialog.getLatestDialog() != selecter);
        pickerOk();
        ((EditText) selecter.findViewById(R.id.et_address)).setText(detail);
        click(selecter.findViewById(R.id.tv_send));
    }

    /** Confirms the picker dialog on top (its "确定"). */
    static void pickerOk() {
        Dialog d = ShadowDialog.getLatestDialog();
        View ok = find(d.getWindow().getDecorView(), "确定");
        assertNotNull("no 确定 in the picker", ok);
        click(ok);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The RechargeDialog shown by activity, or null. */
    static RechargeDialog prompt(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RechargeDialog && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (RechargeDialog) f;
            }
        }
        return null;
    }

    static String promptText(AppCompatActivity activity) {
        RechargeDialog d = prompt(activity);
        return d == null ? null : text(d.getView(), R.id.id_tv_content);
    }

    static void confirmPrompt(AppCompatActivity activity) {
        RechargeDialog d = prompt(activity);
        assertNotNull("no prompt shown", d);
        click(d.getView().findViewById(R.id.id_tv_right));
    }

    /** Lays the list out as the screen shows it and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getChildAt(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }
}

/*
 * Walks the feedback form through its checks in order. With text only it asks for an image; with
 * an image it asks for contact details; with both it finishes and starts the success screen, whose
 * close button finishes that screen too.
 */
package com.dorreno.yy.heyuanyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.my.FeedBackSuccessActivity;
import com.dorreno.yy.heyuanyy.activity.my.FeedbackActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class FeedbackTest extends MeScreens {

    @Test
    public void feedbackNeedsTextImageAndContactThenShowsSuccess() throws Exception {
        loginAs("13800000005");
        FeedbackActivity form = launch(FeedbackActivity.class);
        EditText content = form.findViewById(R.id.edt_content);
        content.setText("视频加载太慢");
        // Six typed characters give the counter 6/1000.
        assertEquals("6/1000", text(form.getWindow().getDecorView(), R.id.tv_num));
        click(form.findViewById(R.id.tv_tijiao));
        assertEquals("还未上传图片", toast());

        // pick (and crop) one image: the picker answers with the file the test wrote
        click(form.findViewById(R.id.img_selecter));
        // A 40 by 40 red PNG written to the cache is the picture handed to the picker's answer.
        File png = new File(app.getCacheDir(), "picked.png");
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(form, new ImageMedia(png.getPath()));
        settle();                           // the upload answers: the image check passes now
        click(form.findViewById(R.id.tv_tijiao));
        assertEquals("还未填写联系方式", toast());
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13800000005");
        click(form.findViewById(R.id.tv_tijiao));
        // Submitting goes to the server, so the test waits for the form to finish before reading
        // the started intent.
        idleUntil(form::isFinishing);
        Intent done = nextStarted(form);
        assertEquals(FeedBackSuccessActivity.class.getName(), done.getComponent().getClassName());

        // The success screen is launched with the intent the form started.
        FeedBackSuccessActivity success = launch(FeedBackSuccessActivity.class, done);
        click(success.findViewById(R.id.tv_close));
        assertTrue(success.isFinishing());
    }
}

/*
 * Checks how RxObserve routes answers. A server answer that refuses the request, here getMyInfo
 * without a session, still reaches onSuccees with status false and code 01. A connection that
 * cannot be made reaches onFailure with the text 网络连接失败. Each test records callbacks in the two
 * lists and waits until either one holds an entry.
 */
package com.dorreno.yy.heyuanyy.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.github.lazylibrary.util.PreferencesUtils;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.junit.Test;

public class RxObserveTest extends ScreenTest {
    /**
     * Filled by the observer's callbacks; getMyInfo returns once either list is non-empty, and
     * each test reads the first entry.
     */
    private final List<Object> answers = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();

    private void getMyInfo() {
        Api.getInstance().apiNew().getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyInfoBean>() {
                    @Override
                    protected void onSuccees(MyInfoBean b) {
                        answers.add(b);
                    }

                    @Override
                    protected void onFailure(String m) {
                        failures.add(m);
                    }
                });
        // Work is subscribed on the io scheduler and observed on the main thread, so the callbacks
        // land on the main thread; the wait ends at the first one.
        idleUntil(() -> answers.size() + failures.size() > 0);
    }

    @Test
    public void refusedAnswerStillReachesOnSuccees() {
        getMyInfo();
        MyInfoBean b = (MyInfoBean) answers.get(0);
        assertFalse(b.isStatus());
        assertEquals("01", b.getCode());
        assertEquals(0, failures.size());
    }

    @Test
    public void deadServerReachesOnFailure() throws Exception {
        int port;
        // Binding to port 0 gets a free port, and closing the socket at once leaves nothing
        // listening there.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Pointing API_BASE_URL at the closed port makes getMyInfo fail to connect, which the test
        // expects to end in onFailure.
        PreferencesUtils.putString(app, "API_BASE_URL", "http://127.0.0.1:" + port + "/");
        getMyInfo();
        assertEquals(0, answers.size());
        assertEquals("网络连接失败", failures.get(0));
    }
}

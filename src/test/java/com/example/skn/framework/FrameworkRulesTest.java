/*
 * Robolectric tests for the shared request layer and for input checks. Test answers go through
 * Api.handlerResult into Recorder, a RequestCallBack that records which callback ran and with
 * what. subscribe runs the main looper until a callback has been called, so that dialogs, toasts
 * and callbacks posted there have happened before the assertions. The last test fixes, by example,
 * which phone numbers and passwords StringUtil accepts.
 */
package com.example.skn.framework;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules every server call and form rests on: how answers are unwrapped, what a failed call shows
 * and reports, and which phone numbers and passwords are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    /**
     * A success code sends the entity's data to onSuccess, and onFailure is never called, so code
     * stays null.
     */
    @Test
    public void handlerResultPassesDataOnSuccessAndErrorCodesToOnFailure() throws Exception {
        Recorder<String> ok = new Recorder<>(null, false);
        subscribe(Observable.just(entity(BaseEntity.SUCCESS_CODE, "", "team-42")), ok);
        assertTrue(ok.succeeded);
        assertEquals("team-42", ok.data);
        assertNull(ok.code);

        Recorder<String> failed = new Recorder<>(null, false);
        // Any other code reaches onFailure with the server's own code and message.
        subscribe(Observable.just(entity("L018", "请先确认退出球队", null)), failed);
        assertFalse(failed.succeeded);
        assertEquals("L018", failed.code);
        assertEquals("请先确认退出球队", failed.msg);
        // The server's message is what the user sees.
        assertEquals("请先确认退出球队", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestClosesItsLoadingDialogAndReportsNetworkErrorsAsMinusOne() throws Exception {
        // The loading dialog needs a real activity, so this test builds one; the other tests pass
        // null.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder<String> callBack = new Recorder<>(activity, true);
        // An IOException before any answer is the network-error path, not a server-code failure.
        Observable<BaseEntity<String>> unreachable = Observable.error(new IOException("connection refused"));
        subscribe(unreachable, callBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a loading dialog was shown", dialog != null);
        // The dialog was shown for the request and must be dismissed once the request fails.
        assertFalse(dialog.isShowing());
        assertEquals(Api.NET_ERROR_CODE, callBack.code);
        assertFalse(callBack.msg.isEmpty());
        assertEquals(callBack.msg, ShadowToast.getTextOfLatestToast());
        assertFalse(callBack.succeeded);

        // A callback that reports failures itself gets onFailure but shows no toast.
        int toasts = ShadowToast.shownToastCount();
        Recorder<String> quiet = new Recorder<>(activity, false);
        quiet.showErrorMessage = false;
        subscribe(Observable.just(entity("L020", "确认解散球队？", null)), quiet);
        assertEquals("L020", quiet.code);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void mobileNumbersAndPasswords() {
        // Accepted are 11 digits beginning with 13 or 19. Rejected are null, empty, a 12 prefix,
        // 10 or 12 digits, and any letter.
        assertTrue(StringUtil.isMobile("13812345678"));
        assertTrue(StringUtil.isMobile("19912345678"));
        assertFalse(StringUtil.isMobile(null));
        assertFalse(StringUtil.isMobile(""));
        assertFalse(StringUtil.isMobile("12812345678"));
        assertFalse(StringUtil.isMobile("1381234567"));
        assertFalse(StringUtil.isMobile("138123456789"));
        assertFalse(StringUtil.isMobile("1381234567a"));

        // Accepted are 6 to 20 letters or digits. Rejected are null, 5 or 21 characters, a space,
        // and non-ASCII letters.
        assertTrue(StringUtil.checkPassword("abc123"));
        assertTrue(StringUtil.checkPassword("123456"));
        assertTrue(StringUtil.checkPassword("abcdefghij0123456789"));
        assertFalse(StringUtil.checkPassword(null));
        assertFalse(StringUtil.checkPassword("abc12"));
        assertFalse(StringUtil.checkPassword("abcdefghij01234567890"));
        assertFalse(StringUtil.checkPassword("abc 123"));
        assertFalse(StringUtil.checkPassword("密码abc123"));
    }

    /**
     * Builds the wrapper that the server sends; only code, msg and data are set.
     */
    private static BaseEntity<String> entity(String code, String msg, String data) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.setCode(code);
        entity.setMsg(msg);
        entity.setData(data);
        return entity;
    }

    /**
     * Runs the answer through Api.handlerResult into callBack and waits until it has been called.
     */
    @SuppressWarnings("unchecked")
    private static void subscribe(Observable<BaseEntity<String>> answer, Recorder<String> callBack)
            throws InterruptedException {
        // Callbacks can arrive through the main looper, so waitFor idles it until one of them has
        // run.
        answer.compose(Api.<String>handlerResult()).subscribe(callBack);
        waitFor(() -> callBack.called);
        // waitFor returns quietly at its deadline, so this assertion is what turns a timeout into
        // a failure.
        assertTrue("the callback was called", callBack.called);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives the request at most 5 seconds of real time.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round runs the tasks posted to the main thread, then sleeps 10 ms so that other
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Records the outcome of one request: called is set by either callback, and succeeded only by
     * onSuccess.
     */
    private static class Recorder<T> extends RequestCallBack<T> {
        boolean called;
        boolean succeeded;
        /**
         * Returned by isShowErrorMessage; the second test sets it to false to check that no toast
         * is shown.
         */
        boolean showErrorMessage = true;
        T data;
        String code;
        String msg;

        /**
         * showDialog decides whether a loading dialog is shown on the activity while the request
         * runs.
         */
        Recorder(Activity activity, boolean showDialog) {
            super(activity, showDialog);
        }

        @Override
        public void onSuccess(T t) {
            called = true;
            succeeded = true;
            data = t;
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            called = true;
            this.code = code;
            this.msg = errorMsg;
        }

        @Override
        public boolean isShowErrorMessage() {
            return showErrorMessage;
        }
    }
}

/*
 * Checks small helpers of the utils package under Robolectric, each test standing alone. TimeUtil
 * must round-trip times and give -1 for unparsable text. Encryption must use a key that StringUtil
 * makes from two tokens. LocalConfigUtil must give the right video height for each stored aspect
 * ratio, PushSubscriptionHelper must compare and copy lists, and BitmapUtil must give null for an
 * empty file. A plain Application is configured, so the app's own Application class is not
 * created.
 */
package com.dallatia.camviewplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import com.dallatia.camviewplus.exception.AesException;
import com.dallatia.camviewplus.utils.encrypt.AesBase64Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilRulesTest {

    @Test
    public void timeStringsParseBackAndBadTextGivesMinusOne() {
        // The search reply's "begin - end" halves go through the default pattern.
        long millis = TimeUtil.string2Millis("2020-03-04 05:06:07");
        assertEquals("2020-03-04 05:06:07", TimeUtil.getAlarmDate(millis));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss MM/dd/yyyy", Locale.US);
        // The same instant comes out in another pattern, time first and then month/day/year.
        assertEquals("05:06:07 03/04/2020", TimeUtil.millis2String(millis, format));
        // Unparsable text gives -1 rather than an exception.
        assertEquals(-1, TimeUtil.string2Millis("not a time"));
    }

    @Test
    public void importDataEncryptsWithTheTokenKeyAndOnlyThatKeyDecrypts() throws AesException {
        String key = StringUtil.createEncryptKey("server-token", "client-token");
        assertEquals(32, key.length());
        String plain = "[{\"name\":\"Device001\",\"port\":9000}]";
        String cipherText = AesBase64Cipher.encrypt(plain, key);
        assertNotEquals(plain, cipherText);
        assertEquals(plain, AesBase64Cipher.decrypt(cipherText, key));
        String otherKey = StringUtil.createEncryptKey("server-token", "other");
        // A wrong key passes whether it decrypts to other text or throws AesException; only
        // getting the plain text back fails.
        try {
            assertNotEquals(plain, AesBase64Cipher.decrypt(cipherText, otherKey));
        } catch (AesException expected) {
            // a wrong key may also fail outright
        }
        try {
            AesBase64Cipher.encrypt(plain, "short");
            // Reached only if the 5-character key was accepted without an AesException.
            fail("a key of 5 bytes must be refused");
        } catch (AesException expected) {
        }
    }

    @Test
    public void videoHeightFollowsTheStoredAspectRatio() {
        // Integer math: 1080 * 9 = 9720, and 9720 / 16 = 607.5, truncated to 607. The next ratios
        // give 810 (1080 * 3 / 4) and 1080 (same as the width).
        assertEquals(1080 * 9 / 16, LocalConfigUtil.getAspectRatio(Constants.ASPECT_RATIO_0, 1080));
        assertEquals(810, LocalConfigUtil.getAspectRatio(Constants.ASPECT_RATIO_1, 1080));
        assertEquals(1080, LocalConfigUtil.getAspectRatio(Constants.ASPECT_RATIO_2, 1080));
    }

    @Test
    public void subscriptionChangeIsSeenOnlyWhenTheFlagsDiffer() {
        // Two nulls count as the same list, but null against a list does not.
        assertTrue(PushSubscriptionHelper.sameList(null, null));
        assertFalse(PushSubscriptionHelper.sameList(null, Arrays.asList(1)));
        java.util.List<Integer> flags = Arrays.asList(1, 0, 3);
        java.util.List<Integer> copy = PushSubscriptionHelper.cloneList(flags);
        assertTrue(PushSubscriptionHelper.sameList(flags, copy));
        // Changing only the copy makes index 1 differ (0 against 2), which shows that cloneList
        // gave a separate list.
        copy.set(1, 2);
        assertFalse(PushSubscriptionHelper.sameList(flags, copy));
    }

    @Test
    public void aPictureFileWithNoImageGivesNullInsteadOfHanging() throws Exception {
        // As on a device, a file that holds no image gives no size (an empty snapshot here).
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File empty = File.createTempFile("snapshot", ".jpg");
        empty.deleteOnExit();
        // Decoding runs on its own thread under a FutureTask. A decode that never returns then
        // fails the test with a TimeoutException after 30 seconds, and the daemon flag keeps that
        // thread from holding the JVM open.
        FutureTask<Bitmap> decode = new FutureTask<>(() -> BitmapUtil.decodeSampledBitmapFromFile(empty.getPath(), 800));
        Thread worker = new Thread(decode);
        worker.setDaemon(true);
        worker.start();
        assertNull(decode.get(30, TimeUnit.SECONDS));
    }
}

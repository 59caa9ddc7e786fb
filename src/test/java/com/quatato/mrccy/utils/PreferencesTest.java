/*
 * Exercises the app's preference helpers under Robolectric: SaveUtil's typed static put, get and
 * remove, SaveHelper's per-file store where the default's type picks how a value is read, and the
 * rolling limit on permission requests that CsjMgrHolder.lazyInit keeps in two SaveUtil keys. The
 * permission test calls lazyInit repeatedly and counts the log lines that
 * TTAdManager.requestPermissionIfNecessary writes. It changes the shared static
 * IdiomConstants.permissionRequestCount and the stored keys, so it restores both in finally for
 * later tests in the same run.
 */
package com.quatato.mrccy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quatato.mrccy.Game;
import com.quatato.mrccy.chuanshanjia.CsjMgrHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * These must equal the keys the permission limiter stores under, because the test seeds the
     * count and window start through them and reads them back.
     */
    private static final String COUNT = "sp_request_permission_count";
    private static final String TIME = "sp_request_permission_time";
    /**
     * One hour in milliseconds (3,600,000); the window arithmetic below assumes TIME is kept in
     * the same unit.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void saveUtilKeepsEachTypeAndRemoves() {
        Context c = RuntimeEnvironment.getApplication();
        SaveUtil.putString(c, "pt_s", "成语");
        SaveUtil.putInt(c, "pt_i", -7);
        // 1L << 40 is 1,099,511,627,776, above the int range, so this shows a long is stored
        // without truncation.
        SaveUtil.putLong(c, "pt_l", 1L << 40);
        SaveUtil.putBoolean(c, "pt_b", true);
        assertEquals("成语", SaveUtil.getString(c, "pt_s", "x"));
        assertEquals(-7, SaveUtil.getInt(c, "pt_i", 0));
        assertEquals(1L << 40, SaveUtil.getLong(c, "pt_l", 0));
        assertTrue(SaveUtil.getBoolean(c, "pt_b", false));
        SaveUtil.remove(c, "pt_s");
        assertEquals("gone", SaveUtil.getString(c, "pt_s", "gone"));
        // A key that was never written gives back the caller's default.
        assertEquals(9, SaveUtil.getInt(c, "pt_missing", 9));
    }

    @Test
    public void saveHelperReadsByTheDefaultsTypeInItsOwnFile() {
        Context c = RuntimeEnvironment.getApplication();
        // A second helper on the same file name is built below, so the values must live in that
        // preferences file and not in the object.
        SaveHelper h = new SaveHelper(c, "pt_helper");
        h.put("s", "a");
        h.put("i", 3);
        h.put("b", true);
        h.put("f", 1.5f);
        // 5,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), so reading it back proves it
        // went in as a long.
        h.put("l", 5_000_000_000L);
        h.put("d", 2.5d); // unlisted type: kept as text
        SaveHelper same = new SaveHelper(c, "pt_helper");
        assertEquals("a", same.getSaver("s", ""));
        assertEquals(3, same.getSaver("i", 0));
        assertEquals(true, same.getSaver("b", false));
        assertEquals(1.5f, same.getSaver("f", 0f));
        assertEquals(5_000_000_000L, same.getSaver("l", 0L));
        // The double went in as text, so a double default does not convert it back and the read
        // gives the String "2.5".
        assertEquals("2.5", same.getSaver("d", 0d));
        assertEquals(8, same.getSaver("absent", 8));
        // Keys written under "pt_helper" are not visible in a differently named file.
        assertFalse(new SaveHelper(c, "pt_other").contain("s"));

        h.remove("s");
        // A removal through h is expected to show at once through the other helper on the same
        // file.
        assertFalse(same.contain("s"));
        assertTrue(same.contain("i"));
        h.clear();
        assertTrue(same.getAll().isEmpty());
        // After clear, reads fall back to their defaults again.
        assertEquals(0, same.getSaver("i", 0));
    }

    /**
     * Each call to the TTAdManager stub's requestPermissionIfNecessary logs one line starting with
     * its name, so this counts the requests made so far.
     */
    private static int asks() {
        int n = 0;
        for (String m : Game.logs("TTAdManager")) if (m.startsWith("requestPermissionIfNecessary")) n++;
        return n;
    }

    @Test
    public void permissionsAreAskedAtMostCountTimesPerRolling24Hours() throws Exception {
        Context c = Game.start();
        int saved = IdiomConstants.permissionRequestCount;
        // A limit of 2 keeps the trace short: two asks fill a window.
        IdiomConstants.permissionRequestCount = 2;
        try {
            // a full count left from a window that has run out
            SaveUtil.putInt(c, COUNT, 2);
            // A start 48 hours before the epoch is older than any real clock minus 24 hours, so
            // the stored full count belongs to an expired window.
            SaveUtil.putLong(c, TIME, -48 * HOUR);
            int before = asks();
            // Trace with a limit of 2: the first call opens a new window and asks (count 1), the
            // second asks (count 2), and the third is refused, giving 2 asks and a stored count of
            // 2.
            for (int i = 0; i < 3; i++) CsjMgrHolder.lazyInit(c);
            assertEquals(2, asks() - before);
            assertEquals(2, SaveUtil.getInt(c, COUNT, -1));
            long now = SaveUtil.getLong(c, TIME, 0); // the new window's start
            assertTrue(now > -48 * HOUR);

            // 23 hours old is inside a 24-hour window whose count is already 2, so this call must
            // not ask.
            SaveUtil.putLong(c, TIME, now - 23 * HOUR); // still inside the window
            CsjMgrHolder.lazyInit(c);
            assertEquals(2, asks() - before);
            assertEquals(2, SaveUtil.getInt(c, COUNT, -1));

            // 25 hours old has expired, so the count restarts at 1 and one more ask makes 3 in
            // total.
            SaveUtil.putLong(c, TIME, now - 25 * HOUR); // over: a new window
            CsjMgrHolder.lazyInit(c);
            assertEquals(3, asks() - before);
            assertEquals(1, SaveUtil.getInt(c, COUNT, -1));
            assertTrue(SaveUtil.getLong(c, TIME, 0) >= now);
        } finally {
            // The limit is a shared static, so leaving it at 2 would change every later test that
            // reads it.
            IdiomConstants.permissionRequestCount = saved;
            SaveUtil.remove(c, COUNT);
            SaveUtil.remove(c, TIME);
        }
    }
}

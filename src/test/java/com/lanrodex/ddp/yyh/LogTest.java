/*
 * Checks that Candy2 can copy the device log, which holds the cocos2d-x create and start messages,
 * into files on external storage: writeLog into aaa.txt at once, and recordLog into Logcat.txt
 * through a separate logcat process, replacing any older file.
 */
package com.lanrodex.ddp.yyh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
    /**
     * Lines as logcat prints them, with the priority letter and tag before the message.
     */
    private static final String CREATED = "D/cocos2d-x debug info: android onCreate called ...";
    private static final String STARTED = "D/cocos2d-x debug info: android onStart called ...";

    private Candy2 activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(Candy2.class);
    }

    @Test
    public void writeLogDumpsEachLineToExternalStorage() throws Exception {
        // The file is read right away, so writeLog must finish writing before it returns.
        activity.writeLog();

        List<String> lines = Files.readAllLines(
                new File(Environment.getExternalStorageDirectory(), "aaa.txt").toPath());
        assertTrue(lines.contains(CREATED));
        assertTrue(lines.contains(STARTED));
    }

    @Test
    public void recordLogReplacesAnOlderFile() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Logcat.txt");
        // Old content that recordLog must replace.
        Files.write(file.toPath(), "older run\n".getBytes(StandardCharsets.UTF_8));

        activity.recordLog();

        // logcat runs in its own process: wait for it to write.
        List<String> lines = List.of();
        // Polls every 100 ms for up to 10 s until the start line appears; until logcat creates the
        // file, lines stays empty.
        for (int tries = 0; tries < 100 && !lines.contains(STARTED); tries++) {
            Thread.sleep(100);
            lines = file.exists() ? Files.readAllLines(file.toPath()) : lines;
        }
        assertTrue(lines.contains(CREATED));
        assertTrue(lines.contains(STARTED));
        assertFalse(lines.contains("older run"));
    }
}

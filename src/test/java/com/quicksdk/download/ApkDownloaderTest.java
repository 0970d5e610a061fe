/*
 * Runs ApkDownloader against a local HTTP server on the loopback interface and records the what
 * codes it posts to a Handler on the main looper. /game.apk answers with a known 3000-byte body.
 * /slow.apk sends 1024 bytes and then blocks until it is released, so that a cancel can arrive in
 * the middle of a download; any other path gets the server's 404. The tests expect 2 as the first
 * message, 3 while data arrives, 5 on completion, 4 with an error object and 6 after a cancel.
 */
package com.quicksdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.GameTestBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ApkDownloaderTest extends GameTestBase {

    private final byte[] apk = new byte[3000];
    private final CountDownLatch released = new CountDownLatch(1);
    private final List<Integer> messages = new ArrayList<>();
    private Object error;
    private HttpServer server;
    private String host;
    private ApkDownloader downloader;

    @Before
    public void serve() throws Exception {
        // The byte pattern cycles through 0 to 255, so comparing contents catches a missing or
        // misordered chunk.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        // Port 0 lets the system choose a free port, and host is built from whatever port was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.createContext("/slow.apk", exchange -> {
            // A length of 0 makes the response chunked, so the client cannot know the total size
            // in advance.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, 0, 1024);
                out.flush();
                // Waits up to 10 s for the test or stop to count down; if the client has gone by
                // then, the write that follows throws, and the catch absorbs it.
                released.await(10, TimeUnit.SECONDS);
                out.write(apk);
            } catch (Exception ignored) {
                // the client went away
            }
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        downloader = new ApkDownloader(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
                // Keeps the object sent with code 4 so the error test can check its message.
                if (msg.what == 4) error = msg.obj;
            }
        });
    }

    @After
    public void stop() {
        // Counting down before stopping the server keeps the slow handler from waiting out its
        // full 10 s.
        released.countDown();
        server.stop(0);
    }

    @Test
    public void downloadsTheUrlUnderTheGivenName() throws Exception {
        downloader.download(host + "/game.apk", "sanguo.apk");
        assertTrue(waitFor(() -> messages.contains(5)));
        assertEquals(2, (int) messages.get(0));
        assertTrue(messages.contains(3));
        assertArrayEquals(apk, Files.readAllBytes(new File(downloader.getDownloadDir(), "sanguo.apk").toPath()));
    }

    @Test
    public void anErrorSends4WithItsMessage() {
        downloader.download(host + "/missing.apk", "missing.apk");
        assertTrue(waitFor(() -> messages.contains(4)));
        assertNotNull(error);
        assertTrue(error.toString().contains("missing.apk"));
        assertFalse(new File(downloader.getDownloadDir(), "missing.apk").exists());
    }

    @Test
    public void cancelSends6AndRemovesThePartialFile() {
        downloader.download(host + "/slow.apk", "slow.apk");
        // Once 3 has arrived, the first 1024 bytes are on disk under apkFileName; after the
        // cancel, both that file and the requested name must be gone.
        assertTrue(waitFor(() -> messages.contains(3)));
        File partial = new File(downloader.getDownloadDir(), downloader.apkFileName);
        assertTrue(partial.exists());
        downloader.cancel();
        // Releases the server's handler so it can finish now that the client has dropped.
        released.countDown();
        assertTrue(waitFor(() -> messages.contains(6)));
        assertFalse(partial.exists());
        assertFalse(new File(downloader.getDownloadDir(), "slow.apk").exists());
    }
}

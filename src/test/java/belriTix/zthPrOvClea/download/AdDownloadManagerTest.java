/*
 * Runs AdDownloadManager against a local HTTP server that echoes each request path as the body and
 * answers 404 for any path containing "missing". The first round checks that a null list caches
 * nothing, that a successful download lands under com/samplestudio/myAd on external storage and is
 * recorded in the "urls" preference, and that a failed one is neither saved nor recorded. A second
 * manager then gets five URLs at once, one of them already recorded, to check that it is skipped
 * and that all four concurrent successes are recorded.
 */
package belriTix.zthPrOvClea.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.core.util.SharedPrefsCache;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the downloads and waits for their threads. */
    private static void download(AdDownloadManager manager, String... urls) throws InterruptedException {
        manager.downloadAds(Arrays.asList(urls));
        // Joins every live thread that is a DownloadTask so all downloads have ended before the
        // assertions; threads that have already ended are not in the snapshot.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof DownloadTask) {
                thread.join();
            }
        }
    }

    @Test
    public void downloadsWhatIsNotRecordedAndRecordsOnlySuccesses() throws Exception {
        final List<String> served = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system pick a free loopback port; the real one is read back for the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            served.add(exchange.getRequestURI().getPath());
            byte[] body = exchange.getRequestURI().getPath().getBytes("UTF-8");
            // Because the body is the request path itself, a saved file can be matched to the URL
            // it came from.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/ads/";
        try {
            // External storage is marked mounted before the manager is created, since the files
            // are expected there.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            AdDownloadManager manager = new AdDownloadManager(app);
            manager.downloadAds(null);
            assertFalse(manager.hasCachedAds());

            download(manager, base + "a.png", base + "missing.png");
            File saved = new File(Environment.getExternalStorageDirectory(), "com/samplestudio/myAd/a.png");
            assertArrayEquals("/ads/a.png".getBytes("UTF-8"), Files.readAllBytes(saved.toPath()));
            assertFalse(new File(saved.getParentFile(), "missing.png").exists());
            assertEquals(Arrays.asList(base + "a.png"), new SharedPrefsCache(app).get("urls", String.class));
            assertTrue(manager.hasCachedAds());

            // several downloads that succeed at once are all recorded
            List<String> urls = Arrays.asList(base + "a.png", base + "b.png", base + "c.png", base + "d.png", base + "e.png");
            download(new AdDownloadManager(app), urls.toArray(new String[0]));
            // Six requests in all: a.png and missing.png in the first round, then only b.png to
            // e.png, because a.png is already recorded.
            assertEquals(6, served.size());
            assertEquals(1, Collections.frequency(served, "/ads/a.png"));
            List<String> recorded = new SharedPrefsCache(app).get("urls", String.class);
            // All five URLs present: a.png from the first round plus the four new ones, none lost
            // to the concurrent writes.
            assertEquals(5, recorded.size());
            assertEquals(new HashSet<String>(urls), new HashSet<String>(recorded));
        } finally {
            server.stop(0);
        }
    }
}

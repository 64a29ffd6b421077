/*
 * Downloads one URL on its own thread and names the file after the URL's last path segment. On a
 * zero result it records the URL in the list shared with the other tasks of the same call and
 * saves that list.
 */
package belriTix.zthPrOvClea.download;

import android.util.Log;

import java.util.List;

import app.core.util.AdDownloadStatus;
import app.core.util.SharedPrefsCache;

class DownloadTask extends Thread{
    final String url;
    final AdDownloadManager downloader;
    final AdDownloadStatus downloadStatus;
    final List downloadedUrls;
    final SharedPrefsCache cache;
    DownloadTask(AdDownloadManager downloader,String url,AdDownloadStatus downloadStatus,List downloadedUrls,SharedPrefsCache cache)
    {
        this.downloader = downloader;
        this.downloadStatus = downloadStatus;
        this.url = url;
        this.downloadedUrls = downloadedUrls;
        this.cache = cache;
    }
    @Override
    public void run() {
        // The Thread was built without a Runnable, so this call does nothing.
        super.run();
        // The file name is the text after the last slash, so a/ads/b.png gives b.png. With no
        // slash, lastIndexOf is -1 and the whole URL is used.
        int lastIndex = url.lastIndexOf("/");
        String fileName = url.substring(lastIndex + 1, url.length());
        Log.e("测试",fileName);
        int result = downloadStatus.downloadFile(url, "com/samplestudio/myAd", fileName);
        // Only 0 counts as success; any other result leaves the URL unsaved, so the next
        // downloadAds call tries it again.
        if (result == 0) {
            // The other tasks of the call wait while this one adds to the shared list and saves it.
            synchronized (downloadedUrls) {
                downloadedUrls.add(url);
                cache.put("urls", downloadedUrls);
            }
        }
        Log.e("测试","下载结果为:" + result);
    }
}

/*
 * Starts background downloads of ad files and reports whether ad files are already on external
 * storage. downloadAds reads the URLs saved in a prefs cache, skips them, and starts one
 * DownloadTask thread for each remaining URL. Each task adds its URL to the shared list and saves
 * the list when its download succeeds, so a later call skips that URL. hasCachedAds looks only at
 * the folder contents, not at the saved list.
 */
package belriTix.zthPrOvClea.download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.MainActivity;
import app.core.util.AdDownloadStatus;
import app.core.util.SharedPrefsCache;

public class AdDownloadManager {

    /**
     * Used to start the activity and to build the prefs cache in downloadAds.
     */
    private Context context;

    public AdDownloadManager(Context context)
    {
        this.context = context;
    }

    public void openMainActivity()
    {
        Intent intent = new Intent();
        intent.setClass(context,MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 加载广告
     */
    public void downloadAds(List<String> urls){
        // A null list starts no work, and an empty list still reads the cache but starts no task.
        if (urls == null){
            return;
        }
        // All tasks from this call share this list and this status object. The list starts with
        // the URLs recorded before, so saving it keeps them recorded.
        final List<String> downloadedUrl = new ArrayList<>();
        final AdDownloadStatus downloadStatus = new AdDownloadStatus();
        SharedPrefsCache cache = new SharedPrefsCache(context);
        List<String> cacheUrls = cache.get("urls",String.class);
        if (cacheUrls != null) downloadedUrl.addAll(cacheUrls);
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // Only the saved list is checked, so a URL given twice in one call and not yet saved
            // starts two tasks. With urls [a, b] and saved [a], only b gets a task.
            if (cacheUrls != null && cacheUrls.contains(url)) {
                Log.e("测试","该链接已经下载成功");
                continue;
            }
            Log.e("测试","loadAd !!!!!!!!");
            // The method returns as soon as the threads start, and the downloads finish later on
            // their own threads.
            new DownloadTask(this,url,downloadStatus,downloadedUrl,cache).start();
        }
    }

    /**
     * 判断下载的文件目录下是否存在广告
     */
    public boolean hasCachedAds() {
        int result = 0;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // This is the same relative folder string that DownloadTask passes to
                // downloadFile.
                String saveDir = Environment.getExternalStorageDirectory().getCanonicalPath()
                        + File.separator + "com/samplestudio/myAd";// 保存路径
                File dir = new File(saveDir);
                // listFiles returns null when the path is not a readable folder; the
                // NullPointerException that follows is caught below and gives false. An empty
                // folder also gives false.
                if (dir.exists() && dir.listFiles().length > 0){
                    result = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            // 其他错误忽略
        }
        return result > 0;
    }
}

/*
 * Downloads a site favicon and shows it in an ImageView, in two steps carried by the same class. A
 * mode-1 instance fetches the bitmap on whatever thread runs it. It then posts a mode-2 instance
 * to FaviconUtils.mainHandler, so the ImageView is only touched from that handler's thread. The
 * second instance shows the bitmap, or the fallback resource when the download failed.
 */
package androidx.profileinstaller;

import LogUtils.Logger2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import app.favicon.FaviconUtils;

import java.util.concurrent.ExecutorService;

/**
 * Runnable whose mode picks a job: 1 downloads a favicon, any other value applies a result to an
 * ImageView.
 */
public final class FaviconLoadTask implements Runnable {
    public final int mode;
    /**
     * Drawable resource shown when no bitmap arrives; it is carried unchanged from the download
     * task into the display task.
     */
    public final int resId;
    public final Object view;
    public final Object payload;

    @Override
    public final void run() {
        int mode = this.mode;
        int resId = this.resId;
        Object target = this.view;
        Object source = this.payload;
        switch (mode) {
            case 1:
                String url = (String) source;
                ImageView imageView = (ImageView) target;
                Handler handler = FaviconUtils.mainHandler;
                try {
                    // 直接调用静态方法
                    Bitmap downloadFavicon = FaviconUtils.downloadFavicon(url);
                    handler.post(new FaviconLoadTask(downloadFavicon, imageView, resId, 2));
                } catch (Exception e) {
                    // 直接调用静态方法
                    Logger2.log("FaviconUtils", "加载网站图标失败: " + e.getMessage());
                    // Failure still posts a display task, with a null payload, so the view gets
                    // the fallback image instead of keeping its old content.
                    handler.post(new FaviconLoadTask(null, imageView, resId, 2));
                }
                return;
            default:
                Bitmap bitmap = (Bitmap) source;
                ImageView imageView2 = (ImageView) target;
                ExecutorService executorService = FaviconUtils.executor;
                if (bitmap != null) {
                    imageView2.setImageBitmap(bitmap);
                    return;
                } else {
                    imageView2.setImageResource(resId);
                    return;
                }
        }
    }

    /**
     * The payload must be a String URL for mode 1 and a Bitmap or null otherwise, or the casts in
     * run throw ClassCastException.
     */
    public FaviconLoadTask(Object source, ImageView imageView, int resId, int mode) {
        this.mode = mode;
        this.payload = source;
        this.view = imageView;
        this.resId = resId;
    }
}

// Stand-in for the Pangle download library's download record (obfuscated name b; the library isn't served): the fields
// the app reads, behind the library's accessor names.
package com.ss.android.socialbase.downloader.h;

public class b {
    public int id;
    public String name;
    public String savePath;
    public String mimeType;
    public String appName;
    public String networkQuality;
    public long totalBytes;
    public long curBytes;
    public int chunkCount;
    public int status;
    public String packageName;

    /** Download id. */
    public int h() { return id; }
    /** Directory the file is saved in. */
    public String mk() { return savePath; }
    public String mq() { return savePath; }
    /** File name. */
    public String gb() { return name; }
    public String uo() { return name; }
    public long mb() { return totalBytes; }
    public long js() { return curBytes; }
    public int fj() { return chunkCount; }
    public String tt() { return appName; }
    public String f() { return networkQuality; }
    public int v() { return status; }
    public int w() { return status; }
    /** Whether a paused download (status -2) is resumed by a retry. */
    public boolean resumeOnRetry;
    public boolean xp() { return resumeOnRetry; }
    /** Package name of the downloaded app. */
    public String us() { return packageName; }
}

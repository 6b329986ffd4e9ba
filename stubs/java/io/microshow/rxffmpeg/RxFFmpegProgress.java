// Stand-in for RxFFmpeg (io.microshow.rxffmpeg), whose native FFmpeg cannot run here.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public static final int STATE_FINISH = 1;
    public static final int STATE_PROGRESS = 2;
    public static final int STATE_CANCEL = 3;

    public final int state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}

package ffmpeg;

import downloader.DownloadTask;

/** The FFmpeg plug-in's entry: runs one command line for a download task (see com.mobile.ffmpeg.FFmpegImpl). */
public interface FfmpegCommand {
    void excuteCmd(String cmd, DownloadTask task);
}

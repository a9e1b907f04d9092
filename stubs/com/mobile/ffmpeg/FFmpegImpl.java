// Stand-in for the FFmpeg plug-in (a native library, not served): every command fails, so the caller finishes the task unmerged.
package com.mobile.ffmpeg;

import downloader.DownloadTask;

import ffmpeg.FfmpegCommand;

public final class FFmpegImpl implements FfmpegCommand {
    @Override
    public void excuteCmd(String cmd, DownloadTask task) {
        throw new UnsupportedOperationException("ffmpeg is not available: " + cmd);
    }
}

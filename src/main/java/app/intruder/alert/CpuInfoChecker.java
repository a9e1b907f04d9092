/*
 * Reads the CPU description from /proc/cpuinfo and classifies the device by whether it names
 * either of two chip vendors. It stores the result in ThemeUtils.chipType and persists it, so
 * ThemeUtils.isSpreadtrum, which schedules this task only when nothing is stored, finds the value
 * on later calls.
 */
package app.intruder.alert;

import app.log.AppLogger;
import app.util.ProtoFactory;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 检查CPU信息的任务
 */
public final class CpuInfoChecker implements Runnable {

    @Override
    public void run() {
        // 读取CPU信息
        String cpuInfo = null;
        
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader reader = new BufferedReader(fileReader);
            cpuInfo = "";
            String line;
            
            while ((line = reader.readLine()) != null) {
                cpuInfo = cpuInfo + line + "\n";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failed read counts as the non-matching type 2, which is stored, so the check is
            // not scheduled again.
            cpuInfo = null;
        }
        
        // Lower-casing makes the vendor keyword match case-insensitive.
        String lowerInfo = cpuInfo != null ? cpuInfo.toLowerCase() : null;
        
        // 检查是否为展讯芯片
        if (lowerInfo != null && (lowerInfo.contains("unisoc") || lowerInfo.contains("spreadtrum"))) {
            ThemeUtils.chipType = 1; // 展讯芯片
        } else {
            ThemeUtils.chipType = 2; // 其他芯片
        }
        
        // 保存芯片类型
        ProtoFactory.putInt(ThemeUtils.chipType, "isSpreadtrum");
        
        boolean logEnabled = AppLogger.initialized;
    }
}

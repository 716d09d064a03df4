/*
 * getFileOrFilesSize sums byte lengths, going through subdirectories recursively via getFileSizes
 * when the path is a directory. formatFileSize then divides the total by the chosen unit and
 * rounds the result.
 */
package com.dorreno.yy.heyuanyy.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of a file or of a whole directory.
 */
public class FileSizeUtil {
    /** 获取文件大小单位为B */
    private static final int SIZETYPE_B = 1;
    /** 获取文件大小单位为KB */
    private static final int SIZETYPE_KB = 2;
    /** 获取文件大小单位为MB */
    private static final int SIZETYPE_MB = 3;
    /** 获取文件大小单位为GB */
    private static final int SIZETYPE_GB = 4;

    /**
     * Size in the given unit (1 B, 2 KB, 3 MB, 4 GB), rounded to two decimals; 0 for a missing
     * path.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = file.isDirectory() ? getFileSizes(file) : file.length();
        return formatFileSize(blockSize, sizeType);
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when listing fails, so such a directory adds 0.
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFileSizes(f) : f.length();
            }
        }
        return size;
    }

    private static double formatFileSize(long fileS, int sizeType) {
        double size;
        switch (sizeType) {
            case SIZETYPE_KB:
                size = fileS / 1024d;
                break;
            case SIZETYPE_MB:
                size = fileS / 1048576d;
                break;
            case SIZETYPE_GB:
                size = fileS / 1073741824d;
                break;
            // Type 1 and any unknown code land here and return plain bytes.
            default:
                size = fileS;
                break;
        }
        // For example, 1000 bytes requested as KB is 0.9765625, which rounds half-up to 0.98.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

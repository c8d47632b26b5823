package com.beldetia.radio.mobile.app.studioeast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Helpers that load whole files into memory.
 */
public class IOUtil {

    public static byte[] readFile(String file) throws IOException {
        return readFile(new File(file));
    }

    /**
     * Reads one file into a single array; the caller handles IOException.
     */
    public static byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            // If the cast changes the value, the length does not fit an int-indexed array.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            // Closing in finally frees the file handle even when reading fails.
            f.close();
        }
    }

    /**
     * Copies the files one after another into one array, skipping the header while nothing has
     * been copied yet.
     */
    public static byte[] readFiles(File[] files, int absFileHeaderLen) throws IOException {

        byte[] data = new byte[0];
        if(absFileHeaderLen <= 0) {

            int dataLen = 0;
            for (File file : files) {
                dataLen += file.length();

                if(dataLen == 0) {
                    data = new byte[dataLen - "Svara".getBytes().length];
                } else {
                    data = new byte[dataLen];
                }
            }

        }

        int pos = 0;
        for (File file : files) {
            RandomAccessFile f = new RandomAccessFile(file, "r");

            // The first file starts with a header that is skipped
            if(pos == 0) {
                f.seek("Svara".getBytes().length);
            }

            try {

                long longlength = f.length();
                int length = (int) longlength;
                if (length != longlength)
                    throw new IOException("File size >= 2 GB");

                f.read(data, pos, length); pos+= length;

            } finally {
                f.close();
            }
        }

        return data;
    }
}

/*
 * Stand-in for the app's backend: the generated media it serves in place of the real
 * CDN. Audio (radio streams, podcast episodes, music, downloads) is a short WAV tone (PCM 16-bit
 * mono), images (covers, avatars) a small solid PNG; pitch and colour follow the file's name.
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Builds audio and image bytes from a name: wav writes a 44-byte PCM header and then 16-bit
 * little-endian mono samples at 16 kHz, a sine from the name's hash with 50 ms fades at both ends.
 * png fills a square with one hue from the hash.
 */
final class Media {

    private static final int RATE = 16000;

    private Media() {
    }

    /** A tone of the given seconds whose pitch (220..880 Hz) follows the name. */
    static byte[] wav(String name, int seconds) {
        int samples = RATE * seconds;
        double hz = 220 + Math.floorMod(name.hashCode(), 660);
        byte[] out = new byte[44 + samples * 2];
        header(out, samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (RATE * 0.05));
            short v = (short) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000 * fade);
            out[44 + 2 * i] = (byte) v;
            out[45 + 2 * i] = (byte) (v >> 8);
        }
        return out;
    }

    private static void header(byte[] b, int dataLen) {
        ascii(b, 0, "RIFF");
        le(b, 4, 36 + dataLen, 4);
        ascii(b, 8, "WAVEfmt ");
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);            // PCM
        le(b, 22, 1, 2);            // mono
        le(b, 24, RATE, 4);
        le(b, 28, RATE * 2, 4);     // byte rate
        le(b, 32, 2, 2);            // block align
        le(b, 34, 16, 2);           // bits per sample
        ascii(b, 36, "data");
        le(b, 40, dataLen, 4);
    }

    private static void ascii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] b, int at, int v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    /** A square of one colour that follows the name, readable behind white or dark text. */
    static byte[] png(String name, int size) {
        float hue = Math.floorMod(name.hashCode(), 360) / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.7f);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

/*
 * Renders QR codes with ZXing's QRCodeWriter for the scanner tests, either as a 240x240 PNG file
 * or as an NV21 frame whose luminance plane carries the code.
 */
package com.ixdanix.zxinglib.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** QR codes for the scanner tests: as a PNG file, or as the luminance plane of a preview frame. */
public final class QrCodes {

    private QrCodes() {
    }

    public static File png(String text, File file) throws WriterException, IOException {
        // Encoding at 240x240 makes the matrix the bitmap's size, so each pixel reads exactly one
        // matrix cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** An NV21 frame of width x height showing the code. */
    public static byte[] frame(String text, int width, int height) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 is a full-size Y plane followed by interleaved chroma at quarter resolution, so
        // 640x480 gives 307200 + 153600 = 460800 bytes; only the first width*height bytes are
        // written below.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules become luminance 0 and light ones 255; the cast stores 255 as byte
                // -1, which reads as 255 when masked as unsigned.
                frame[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}

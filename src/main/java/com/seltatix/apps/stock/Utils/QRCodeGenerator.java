/*
 * Renders a string as a square black-and-white QR code bitmap with ZXing.
 */
package com.seltatix.apps.stock.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public final class QRCodeGenerator {
    /**
     * Returns null instead of throwing on any encoding failure, such as an empty string or a
     * negative size.
     */
    public static Bitmap encodeAsBitmap(String str, int QR_SIZE) {
        BitMatrix result;
        try {

            Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            // Leaves a quiet zone two modules wide around the code.
            hintMap.put(EncodeHintType.MARGIN, 2);
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hintMap);
            // The matrix can be larger than QR_SIZE when the code needs more modules than fit, so
            // the bitmap takes the matrix's own size.
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Row-major layout: pixel (x, y) sits at y * width + x, the order that setPixels
                // reads with a stride of width.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception iae) {
            return null;
        }
    }
}

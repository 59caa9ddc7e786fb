package com.quatato.mrccy.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * Builds QR code bitmaps. Every overload ends in the ten-argument createQRCodeBitmapNow, which
 * returns null on empty content, a size of 0 or less, or a caught WriterException.
 */
public class QRCodeUtil {
    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            // A null logo returns src itself, not a copy.
            return src;
        }

        //比例不在0-1之间时按0.2处理
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Drawing goes into a new ARGB_8888 bitmap, so src is left unchanged.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scales about the centre so the logo drawn next covers logoPercent of the code. With a
        // 400x400 code, a 100x100 logo and 0.2, the scale is 0.8 and the logo spans 160 to 240,
        // which is 80 px.
        canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, srcWidth / 2, srcHeight / 2);
        // Drawn at the unscaled centred offset, 150,150 in the example above. The scale set on the
        // line before shrinks it about the same centre, so these two lines must stay in this
        // order.
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);

        return bitmap;
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap createQRCodeBitmapNow(String content, int widthAndHeight, String character, String errorLevel,
                                               String margin, int colorBlack, int colorWhite, Bitmap bitmap_background,
                                               Bitmap bitmap_logo, float logoPercent){
        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        //宽和高必须大于0
        if (widthAndHeight <= 0) {
            return null;
        }

        try {
            // Only non-empty hint strings are put. The wrappers below always pass "UTF-8" as the
            // charset, "H" for error correction and "4" for the margin.
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            //设置字符编码
            if(!TextUtils.isEmpty(character)){
                hst.put(EncodeHintType.CHARACTER_SET, character);
            }
            //设置容错级别
            if(!TextUtils.isEmpty(errorLevel)){
                hst.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            }
            //设置空白边距的宽度
            if(!TextUtils.isEmpty(margin)){
                hst.put(EncodeHintType.MARGIN, margin);
            }

            // Encoded at widthAndHeight in both directions. The loop below reads every x and y
            // below that size.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);
            Bitmap bitmap_back = null;
            if(bitmap_background != null) {
                // Stretched to the code size, so getPixel(x, y) below stays in range for every
                // pixel.
                bitmap_back = Bitmap.createScaledBitmap(bitmap_background, widthAndHeight, widthAndHeight, false);
            }
            // Row-major buffer in which pixel (x, y) is at y * widthAndHeight + x. For example,
            // size 300 with x 5 and y 2 gives index 605. Above 46340 the squared size overflows
            // int.
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // Where matrix.get(x, y) is true, the pixel takes the background image's colour,
                    // or colorBlack when there is no background. Everywhere else it is colorWhite.
                    if (matrix.get(x, y)) {
                        if (bitmap_back != null) {
                            pixels[y * widthAndHeight + x] = bitmap_back.getPixel(x, y);
                        } else {
                            pixels[y * widthAndHeight + x] = colorBlack;
                        }
                    } else {
                        pixels[y * widthAndHeight + x] = colorWhite;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            if (bitmap_logo != null) {
                // The logo is applied last, on a new bitmap. A logoPercent outside 0 to 1 becomes
                // 0.2 inside addLogo.
                bitmap = addLogo(bitmap, bitmap_logo, logoPercent);
            }

            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught. It is logged, and the method then falls through to return null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 生成二维码图片
     *
     * @param text  需要生成二维码图片的文本，网址等
     * @param widthAndHeight 二维码的宽高
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmapNow(String text, int widthAndHeight) {
        return createQRCodeBitmapNow(text, widthAndHeight, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, null, 0);
    }

    /**
     * 生成二维码图片
     *
     * @param text  需要生成二维码图片的文本，网址等
     * @param widthAndHeight 二维码的宽高
     * @param colorBlack  二维码的前景色
     * @param colorWhite  二维码的背景色
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmapNow(String text, int widthAndHeight, int colorBlack, int colorWhite) {
        return createQRCodeBitmapNow(text, widthAndHeight, "UTF-8", "H", "4", colorBlack, colorWhite, null, null, 0);
    }

    /**
     * 生成二维码图片
     *
     * @param text  需要生成二维码图片的文本，网址等
     * @param widthAndHeight 二维码的宽高
     * @param bitmap_logo  二维码中间的logo
     * @param logoPercent logo占二维码的百分比(0-1.0),小于0或大于1则按0.2处理
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmapNow(String text, int widthAndHeight, Bitmap bitmap_logo, float logoPercent) {
        // logoPercent is passed on unchecked. addLogo replaces values outside 0 to 1 with 0.2.
        return createQRCodeBitmapNow(text, widthAndHeight, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, bitmap_logo, logoPercent);
    }

    /**
     * 生成二维码图片
     *
     * @param text  需要生成二维码图片的文本，网址等
     * @param widthAndHeight 二维码的宽高
     * @param bitmap_background  二维码前景色块所用的背景图
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmapNow(String text, int widthAndHeight, Bitmap bitmap_background) {
        // Dark pixels copy the scaled background image, so Color.BLACK goes unused here.
        return createQRCodeBitmapNow(text, widthAndHeight,"UTF-8", "H", "4", Color.BLACK, Color.WHITE, bitmap_background, null, 0);
    }

}

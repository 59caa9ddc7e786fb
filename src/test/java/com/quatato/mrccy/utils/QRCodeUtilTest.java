/*
 * Checks QRCodeUtil's synchronous QR bitmap builders by decoding their output with ZXing and
 * inspecting pixels. pixels copies a bitmap into a packed ARGB array, and decode feeds that array
 * through RGBLuminanceSource and HybridBinarizer to QRCodeReader, so a code counts as correct only
 * if it reads back to TEXT. Each test covers one overload (plain, two colours, centre logo,
 * background image) and one test covers the inputs that give null.
 */
package com.quatato.mrccy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {
    /**
     * Mixing ASCII, Chinese characters and query characters makes the round trip check non-Latin
     * encoding as well.
     */
    private static final String TEXT = "https://example.com/成语?id=42";

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        // A stride equal to the width packs the rows with no gaps, which is the layout
        // RGBLuminanceSource expects.
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static String decode(Bitmap b) throws Exception {
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels(b));
        // QRCodeReader throws when no code is found or it cannot be decoded, so a bad bitmap fails
        // the test with an exception rather than a mismatch.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void plainFormHasTheAskedSizeAndReadsBack() throws Exception {
        Bitmap code = QRCodeUtil.createQRCodeBitmapNow(TEXT, 300);
        assertEquals(300, code.getWidth());
        assertEquals(300, code.getHeight());
        assertEquals(TEXT, decode(code));
    }

    @Test
    public void coloursFormUsesOnlyTheAskedColours() throws Exception {
        int dark = 0xFF123456, light = 0xFFFFEECC;
        Bitmap code = QRCodeUtil.createQRCodeBitmapNow(TEXT, 200, dark, light);
        Set<Integer> seen = new HashSet<>();
        for (int p : pixels(code)) seen.add(p);
        // Equality with a two-element set means no third colour appears anywhere, such as blended
        // edge pixels.
        assertEquals(Set.of(dark, light), seen);
        assertEquals(light, code.getPixel(0, 0)); // quiet zone
        assertEquals(TEXT, decode(code)); // swapped colours would not read
    }

    @Test
    public void emptyTextOrNoSizeGivesNull() {
        assertNull(QRCodeUtil.createQRCodeBitmapNow("", 100));
        assertNull(QRCodeUtil.createQRCodeBitmapNow(null, 100));
        // Both a zero size and a negative size are expected to give null, in the plain overload
        // and in the coloured one.
        assertNull(QRCodeUtil.createQRCodeBitmapNow(TEXT, 0));
        assertNull(QRCodeUtil.createQRCodeBitmapNow(TEXT, -5, Color.BLACK, Color.WHITE));
    }

    @Test
    public void logoFormPutsTheLogoAtTheCentreAndStillReads() throws Exception {
        Bitmap logo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap code = QRCodeUtil.createQRCodeBitmapNow(TEXT, 300, logo, 0.2f);
        assertEquals(300, code.getWidth());
        // (150, 150) is the centre of a 300-pixel code, so the logo must cover it, while both
        // corners stay white.
        assertEquals(Color.RED, code.getPixel(150, 150));
        assertEquals(Color.WHITE, code.getPixel(0, 0));
        assertEquals(Color.WHITE, code.getPixel(299, 299));
        assertEquals(TEXT, decode(code));
    }

    @Test
    public void backgroundFormTakesDarkPixelsFromTheImage() {
        // 2x1 image, red left and blue right, stretched over the code
        Bitmap back = Bitmap.createBitmap(new int[]{Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888);
        // The plain code of the same text and size is the reference for which pixels are light and
        // which are dark.
        Bitmap plain = QRCodeUtil.createQRCodeBitmapNow(TEXT, 300);
        Bitmap code = QRCodeUtil.createQRCodeBitmapNow(TEXT, 300, back);
        int red = 0, blue = 0;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // A 2-pixel-wide image stretched to 300 gives each source pixel 150 columns, so
                // only the columns 141 to 159 around x = 150 are left out of the check.
                if (x > 140 && x < 160) continue; // seam of the stretch
                // Light modules must stay white, and dark modules must take the image colour: red
                // for x below 150, blue from 150 up.
                int want = plain.getPixel(x, y) == Color.WHITE ? Color.WHITE : x < 150 ? Color.RED : Color.BLUE;
                assertEquals("at " + x + "," + y, want, code.getPixel(x, y));
                if (want == Color.RED) red++;
                if (want == Color.BLUE) blue++;
            }
        }
        // Guards against a pass where no dark pixel fell in either half and nothing was really
        // compared.
        assertTrue(red > 0 && blue > 0);
    }
}

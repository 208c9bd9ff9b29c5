/*
 * Static helpers shared across screens: testing an EditText for text, reading key/value entries
 * from an XML resource, and encoding a Bitmap as Base64, either as a JPEG or as raw NV21 image
 * bytes.
 */
package com.arcsoft.app.wccalib.rep;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.EditText;

import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 *  Global class functions
 */
public final class StaticRep {

    /** Check if EditText has data */
    public static boolean checkEdittextContent(EditText editText) {
        if (editText == null){
            return false;
        }
        if (editText.getText() == null){
            return false;
        }
        // Whitespace-only text counts as content, since only emptiness is checked.
        return !editText.getText().toString().isEmpty();
    }

    // Parse local xml files to obtain a set of key value pair data
    public static Map<String, String> parseXml(Resources resources, int xmlResourceId) {
        // try-with-resources closes the parser whether parsing finishes or throws.
        try (XmlResourceParser parser = resources.getXml(xmlResourceId)) {
            Map<String, String> map = new HashMap<>();
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each entry element adds one pair, keyed by its key attribute, with
                        // nextText reading the element's text as the value; a repeated key keeps
                        // the last value.
                        if (parser.getName().equals("entry")) {
                            String name = parser.getAttributeValue(null, "key");
                            String value = parser.nextText();
                            map.put(name, value);
                        }
                        break;
                }
                eventType = parser.next();
            }
            return map;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        // Reached only after a parse or IO failure, so callers receive null rather than an empty
        // map.
        return null;
    }

    public static String bitmapToBase64(Bitmap bitmap){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and NO_WRAP keeps the Base64 output on one line
        // with no newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    public static String bitmapToNv21Base64(Bitmap bitmap){
        // Allocates a buffer sized for NV21 at the bitmap's width and height, fills it by
        // conversion, and then encodes those raw bytes rather than a compressed image.
        byte[] nv21Data = ArcSoftImageUtil.createImageData(bitmap.getWidth(),bitmap.getHeight(), ArcSoftImageFormat.NV21);
        ArcSoftImageUtil.bitmapToImageData(bitmap,nv21Data, ArcSoftImageFormat.NV21);
        return Base64.encodeToString(nv21Data, Base64.NO_WRAP);
    }
}

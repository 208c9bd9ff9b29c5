/*
 * onStartCrop runs the whole crop on the calling thread. cropFace reads the source three times
 * (EXIF rotation, bounds, sampled decode), turns the picture upright, cuts the centre and scales
 * it. onStartCrop then writes a JPEG to the destination path and reports back through the
 * fragment. An IOException or RuntimeException at any step becomes a RESULT_CROP_ERROR result that
 * carries the exception.
 */
package com.arcsoft.app.wccalib.rep.engine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picked photo for a face record without a crop screen: the centre part with the face
 * proportions 1:2 (width:height), scaled down to at most 640 x 1280, the size FaceInfoActivity
 * uploads. A smaller photo keeps its size, so FaceInfoActivity's own size check still applies.
 * The result reaches the selector as a crop result on the fragment's onActivityResult.
 */
public class ImageFileCropEngine implements CropFileEngine {
    /**
     * Target size. cropFace scales to it only when the centre crop is wider than FACE_WIDTH.
     */
    private static final int FACE_WIDTH = 640;
    private static final int FACE_HEIGHT = 1280;

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
                            ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        try {
            Bitmap face = cropFace(fragment.requireContext(), srcUri);
            // Only the URI's path is used, so the destination is written as a plain file.
            File outFile = new File(destinationUri.getPath());
            File dir = outFile.getParentFile();
            // mkdirs runs only when the directory is missing. A false return means it still could
            // not be created.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(outFile)) {
                // Quality 100 keeps JPEG loss as low as the format allows.
                face.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            result.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri);
            // These report the written bitmap's own size, e.g. 640 x 1280 after scaling, or the
            // smaller crop size as it stands.
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, face.getWidth());
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, face.getHeight());
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, result);
        }
    }

    private static Bitmap cropFace(Context context, Uri srcUri) throws IOException {
        int rotation;
        try (InputStream in = open(context, srcUri)) {
            // ExifInterface reads its own stream. getRotationDegrees gives 0, 90, 180 or 270.
            rotation = new ExifInterface(in).getRotationDegrees();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, srcUri)) {
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. The
            // stream cannot be rewound, so each pass opens the source again.
            BitmapFactory.decodeStream(in, null, options);
        }
        // Width and height as shown, after the EXIF rotation.
        int width = rotation % 180 == 0 ? options.outWidth : options.outHeight;
        int height = rotation % 180 == 0 ? options.outHeight : options.outWidth;
        // Halves the decode size while the crop width would still be at least FACE_WIDTH.
        int sampleSize = 1;
        // Example: an unrotated 4000 x 3000 photo gives min(4000, 1500) = 1500. Since 1500 / 2 =
        // 750 >= 640, sampleSize becomes 2. Then 1500 / 4 = 375 < 640, so the loop stops and the
        // decode is 2000 x 1500.
        while (Math.min(width, height / 2) / (sampleSize * 2) >= FACE_WIDTH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = open(context, srcUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcUri);
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // filter true smooths the rotated pixels. A 90 or 270 degree turn swaps width and
            // height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        int cropWidth = Math.min(bitmap.getWidth(), bitmap.getHeight() / 2);
        int cropHeight = cropWidth * 2;
        // A bitmap only one pixel high gives cropWidth 0, which createBitmap would reject.
        if (cropWidth <= 0) {
            throw new IOException("image too small: " + srcUri);
        }
        // The offsets centre the crop. For 2000 x 1500 with a 750 x 1500 crop, the crop starts at
        // (625, 0).
        Bitmap face = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        if (cropWidth > FACE_WIDTH) {
            // The crop is already 1:2, so scaling to exactly 640 x 1280 keeps its proportions.
            face = Bitmap.createScaledBitmap(face, FACE_WIDTH, FACE_HEIGHT, true);
        }
        return face;
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        // file URIs are opened straight from their path. Other schemes go through the
        // ContentResolver, and its null return is turned into an IOException.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}

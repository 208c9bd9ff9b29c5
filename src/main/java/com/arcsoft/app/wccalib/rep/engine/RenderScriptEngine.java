/*
 * Scales a bitmap to the given width and height with RenderScript's bicubic resize intrinsic and
 * returns a new bitmap. Each call creates its own RenderScript context and allocations and
 * destroys them before returning.
 */
package com.arcsoft.app.wccalib.rep.engine;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicResize;
import android.renderscript.Type;

import com.blankj.utilcode.util.Utils;

public class RenderScriptEngine {
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        RenderScript rs = RenderScript.create(Utils.getApp());

        Allocation allocationIn = Allocation.createFromBitmap(rs, bitmap);
        // The output allocation reuses the input's element, so it holds pixels in the same format
        // at the new size.
        Type.Builder builder = new Type.Builder(rs, allocationIn.getElement())
                .setX(width)
                .setY(height);
        Allocation allocationOut = Allocation.createTyped(rs, builder.create());

        ScriptIntrinsicResize scriptIntrinsicResize = ScriptIntrinsicResize.create(rs);
        scriptIntrinsicResize.setInput(allocationIn);
        scriptIntrinsicResize.forEach_bicubic(allocationOut);

        // Matching the source config keeps the new bitmap compatible with that element for copyTo.
        Bitmap resizedBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        allocationOut.copyTo(resizedBitmap);

        allocationIn.destroy();
        allocationOut.destroy();
        scriptIntrinsicResize.destroy();
        rs.destroy();

        return resizedBitmap;
    }
}

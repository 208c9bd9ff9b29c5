// Stand-in for the device maker's image library (com.arcsoft.imageutil), not served: the format StaticRep uses.
package com.arcsoft.imageutil;

public enum ArcSoftImageFormat {
    /** Y plane, then interleaved V,U pairs, one pair per 2x2 block. */
    NV21
}

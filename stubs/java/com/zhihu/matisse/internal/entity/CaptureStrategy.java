/* Stand-in for the unserved Matisse picker: where a photo taken from the picker is stored. */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /**
     * Ignores both arguments; Matisse's keeps them for camera capture.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

/*
 * Shrinks an image file for upload: it reads only the size first, picks a power-of-two
 * downsampling factor that fits the image within 612×816, decodes at that factor and writes the
 * result under the same name into the destination folder. Both setters must be called before
 * compressToFile; the Context is not kept.
 */
package com.selvilio.soft.witapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 压缩图片，用于上传 */
public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private Bitmap.CompressFormat compressFormat;
    private String destinationDirectoryPath;

    public Compressor(Context context) {
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /** 压缩后同名存入目标文件夹 */
    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth/outHeight are filled; for a non-image they
        // are -1, so the loop below ends at once.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // The factor doubles until both sides fit: for 4000×3000, 4000, 2000 and 1000 are too
        // wide, so factor 8 gives about 500×375.
        while (options.outWidth / options.inSampleSize > MAX_WIDTH
                || options.outHeight / options.inSampleSize > MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + imageFile);
        }
        File directory = new File(destinationDirectoryPath);
        // An existing folder is reused; mkdirs also creates missing parents.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot make " + directory);
        }
        // A file of the same name in that folder is overwritten.
        File outFile = new File(directory, imageFile.getName());
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            bitmap.compress(compressFormat, QUALITY, out);
        } finally {
            // The stream is closed and the bitmap freed even if compress throws.
            out.close();
            bitmap.recycle();
        }
        return outFile;
    }
}

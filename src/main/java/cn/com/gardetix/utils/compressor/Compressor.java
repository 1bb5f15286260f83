/*
 * Shrinks a picture file in steps. A bounds-only decode first reads its size. A second decode then
 * uses a power-of-two sample size, and an exact scale brings the result inside the box. Last, the
 * result is written as a JPEG into an "images" folder under the cache directory. Output files are
 * named after their input, so two inputs with the same name write to the same output file.
 */
package cn.com.gardetix.utils.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: scaled to fit 612x816 and stored as a JPEG of quality 80 in
 * the app's cache, under the original file name.
 */
public class Compressor {
    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private final File destinationDir;

    public Compressor(Context context) {
        destinationDir = new File(context.getCacheDir(), "images");
    }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // When the file cannot be decoded, BitmapFactory leaves outWidth and outHeight at -1.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + imageFile);
        }
        int sample = 1;
        // The sample doubles only while both halved sides stay at least at the box size. Example:
        // for 4000x3000, sample 2 is taken because 2000>=612 and 1500>=816; sample 4 is not,
        // because 750<816. The decode then gives about 2000x1500.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH && options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Could not decode " + imageFile);
        }
        // The min with 1 keeps small pictures from being enlarged. Continuing the example:
        // min(612/2000, 816/1500) = 0.306, so the result is 612x459.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // Recycling frees the larger bitmap's pixel memory at once instead of waiting for
            // garbage collection.
            bitmap.recycle();
            bitmap = scaled;
        }
        if (!destinationDir.exists() && !destinationDir.mkdirs()) {
            throw new IOException("Could not create " + destinationDir);
        }
        File out = new File(destinationDir, imageFile.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // Runs even when the write fails; the bitmap must not be used after this.
            bitmap.recycle();
        }
        return out;
    }
}

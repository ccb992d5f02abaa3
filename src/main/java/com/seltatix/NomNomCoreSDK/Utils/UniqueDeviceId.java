package com.seltatix.NomNomCoreSDK.Utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.UUID;

import timber.log.Timber;

/**
 * Produces a per-install ID. The first value is written to GENERATED_ID in the app's files dir and
 * read back on later calls, so it stays the same across launches even when the random fallback was
 * used.
 */
public class UniqueDeviceId {

    // Some devices report this fixed value as their Android ID.
    // If Android returns it, we fall back to the serial number or a random ID.
    public static final String FIXED_ANDROID_ID = "9774d56d682e549c";

    /**
     * Null until an ID has been produced. If the file exists but cannot be read, it stays null and
     * the next call tries again.
     */
    private static String cachedId;

    private static String resolveAndroidId(Context context) {
        String id = Settings.Secure.getString( context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The comparison ignores case, so an upper-case form of the fixed value also takes the
        // fallback.
        if (id == null || id.equalsIgnoreCase(FIXED_ANDROID_ID)) {
            return getSerialOrRandomId();
        }

        return id;
    }

    private static String randomIdString() {
        Random generator = new Random();
        long longId = generator.nextLong();
        return String.valueOf(longId);
    }

    private static String getSerialOrRandomId() {
        String serialNumber = Build.SERIAL;

        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }

        // no serial number available, so return a random ID
        // which getId persists rather than re-generates every time.
        return randomIdString();
    }



    private static String readFileText(File file) throws IOException {
        RandomAccessFile rf = new RandomAccessFile(file, "r");
        byte[] buffer = new byte[(int) rf.length()];
        rf.readFully(buffer);
        rf.close();
        return new String(buffer);
    }

    private static void writeFileText(File f, String idText) throws IOException {
        FileOutputStream fos = new FileOutputStream(f);
        fos.write(idText.getBytes());
        fos.close();
    }

    /**
     * synchronized so that concurrent first calls cannot each generate and write a different ID.
     */
    public static synchronized String getId(Context context) {
        if (cachedId == null) {
            File generatedIdFile = new File(context.getFilesDir(), "GENERATED_ID");

            try {
                // If we haven't already saved the unique ID away to a
                // persistent file,
                // do it first - generate an ID.
                if (!generatedIdFile.exists()) {
                    String id = resolveAndroidId(context);

                    // The device ID hash fills the high 64 bits and the package name hash fills
                    // the low 64 bits, so two apps on the same device get different IDs.
                    UUID uuid = new UUID(id.hashCode(),
                            context.getApplicationContext().getPackageName()
                                    .hashCode());

                    cachedId = uuid.toString();
                    writeFileText(generatedIdFile, cachedId);
                }

                cachedId = readFileText(generatedIdFile);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        String id = cachedId;
        // Callers get an empty string, never null, when no ID could be produced.
        return id == null ? "" : id;

    }

}

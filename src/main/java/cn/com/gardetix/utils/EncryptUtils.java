/*
 * Builds MD5 request signatures from call parameters, the device's ANDROID_ID and a salt, and
 * provides helpers for the salts and for Base64-wrapped AES. encrypt joins its inputs with a
 * separator that embeds getApiSalt, appends the secret and hashes the result. Each salt combines
 * fixed characters, an integer from the manifest meta-data and a string decrypted by decryptAES.
 */
package cn.com.gardetix.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.gardetix.MainApplication;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    /**
     * The signed text is p3, then p4 when non-empty, then the device id, with "|" + salt + "|"
     * between them and "|" + secret at the end; with empty p4 it reads p3|S|deviceId|secret where
     * S is the salt. The result is 32 lowercase hex characters.
     */
    public static String encrypt(String p3, String p4, String secret) {
        List<String> params = new ArrayList<>();
        params.add(p3);
        if (!TextUtils.isEmpty(p4)) {
            params.add(p4);
        }
        params.add(getDeviceId());

        String content = TextUtils.join("|" + getApiSalt() + "|", params);
        content += "|" + secret;
        String s = md5(content);
        return s;
    }

    private static String getDeviceId() {
        String deviceId = Settings.Secure.getString(MainApplication.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    /**
     * Each byte is masked to 0..255 and left-padded to two hex digits, so 0x0a gives "0a" rather
     * than "a" and the output is always 32 characters. Missing MD5 or UTF-8 support is rethrown
     * unchecked.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Assembles '#', a two-letter lowercase keyword taken from the letters table, '$', the
     * encrypt_salt meta-data integer, '-' and the decrypted string; with meta-data 7 the middle
     * reads "$7-". A failed decryption leaves the last part empty.
     */
    private static String getApiSalt() {
        char[] chars = {'#', '$', '-'};
        String salt = decryptAES("vQO7D6vzE+upkp3tHWVDow==", "PLACEHOLDER_KEY1");
        int metaData = getAppMetaData("encrypt_salt", 0);
        char[] letters = new char[]{
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
        };
        String keyword = (String.valueOf(letters[2]) + String.valueOf(letters[21])).toLowerCase();
        return chars[0] + keyword + chars[1] + metaData + chars[2] + salt;
    }

    /**
     * Same assembly as getApiSalt, with its own ciphertext and key.
     */
    public static String getVisitorSalt() {
        char[] chars = {'#', '$', '-'};
        String salt = decryptAES("lNG+HtJidhM5QjMxzFo8GQ==", "PLACEHOLDER_KEY2");
        int metaData = getAppMetaData("encrypt_salt", 0);
        char[] letters = new char[]{
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
        };
        String keyword = (String.valueOf(letters[2]) + String.valueOf(letters[21])).toLowerCase();
        return chars[0] + keyword + chars[1] + metaData + chars[2] + salt;
    }

    /**
     * The password bytes are the key, so they must be 16, 24 or 32 bytes long for AES; any cipher
     * failure is logged and returns "", never null. No IV is given, so the provider's default mode
     * for plain "AES" applies.
     */
    private static String decryptAES(String content, String password) {
        String out = null;
        SecretKey key = new SecretKeySpec(password.getBytes(), "AES/CBC/PKCS5PADDING");
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            byte[] results = cipher.doFinal(bytes);
            out = new String(results);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }

        return out == null ? "" : out;
    }

    /**
     * Inverse of decryptAES. Base64.DEFAULT wraps long lines and ends the output with a newline,
     * so text comparisons must keep or strip it consistently.
     */
    public static String encryptAES(String content, String password) {
        String out = null;
        SecretKey key = new SecretKeySpec(password.getBytes(), "AES/CBC/PKCS5PADDING");
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(content.getBytes());
            out = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }

        return out == null ? "" : out;
    }

    /**
     * Reads an int meta-data entry from the manifest; a missing key gives defaultValue, while a
     * failed package lookup returns 0 whatever default was asked for.
     */
    private static int getAppMetaData(String key, int defaultValue) {
        try {
            Context context = MainApplication.getApplication().getApplicationContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getInt(key, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}

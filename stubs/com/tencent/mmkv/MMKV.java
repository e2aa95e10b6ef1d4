/*
 * Stand-in for Tencent MMKV (its native library cannot load on the JVM): a small key-value store
 * with the members the app calls, kept for real in a properties file under the app's files dir
 * (files/mmkv/mmkv.default), written through on every change.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    /**
     * Unlike real MMKV, which appends to a memory-mapped file, every change here rewrites the
     * whole file; if that write fails, encode returns false but the value stays in memory.
     */
    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Unlike real MMKV, which stores no type with a value, each value here carries a tag such as
     * "i:", so a decode of another type returns that decode's default.
     */
    private synchronized String get(String key, String type) {
        String value = values.getProperty(key);
        return value != null && value.startsWith(type + ":") ? value.substring(type.length() + 1) : null;
    }

    public boolean encode(String key, boolean value) { return put(key, "b:" + value); }
    public boolean encode(String key, int value) { return put(key, "i:" + value); }
    public boolean encode(String key, long value) { return put(key, "l:" + value); }
    public boolean encode(String key, float value) { return put(key, "f:" + value); }
    public boolean encode(String key, double value) { return put(key, "d:" + value); }

    public boolean encode(String key, String value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(key, "s:" + value);
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(key, "x:" + Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean decodeBool(String key) { String v = get(key, "b"); return v != null && Boolean.parseBoolean(v); }
    public int decodeInt(String key) { String v = get(key, "i"); return v == null ? 0 : Integer.parseInt(v); }
    public long decodeLong(String key) { String v = get(key, "l"); return v == null ? 0L : Long.parseLong(v); }
    public float decodeFloat(String key) { String v = get(key, "f"); return v == null ? 0f : Float.parseFloat(v); }
    public double decodeDouble(String key) { String v = get(key, "d"); return v == null ? 0d : Double.parseDouble(v); }
    public String decodeString(String key) { return get(key, "s"); }

    public byte[] decodeBytes(String key) {
        String v = get(key, "x");
        return v == null ? null : Base64.decode(v, Base64.NO_WRAP);
    }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) save();
    }
}

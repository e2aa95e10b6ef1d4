/*
 * Stands for: the Logan logging SDK (com.dianping.logan), which is not served on Maven Central.
 * A small working replacement with only the members the app calls:
 * - w() appends one line per call to the day's file "<path>/<yyyy-MM-dd>", at once, on the
 *   calling thread. Lines are stored in PLAIN TEXT: the encryption key and IV are kept but not used,
 *   and there is no memory-mapped cache (cachePath is not used).
 * - init() deletes day files older than LoganConfig.day days; a day's file stops growing at
 *   LoganConfig.maxFile MB.
 * - s() posts a day's file (HTTP POST, application/octet-stream) with the given headers on a
 *   background thread and reports the result to the callback.
 */
package com.dianping.logan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Logan {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "logan-upload");
        thread.setDaemon(true);
        return thread;
    });
    private static LoganConfig sConfig;

    private Logan() {
    }

    public static synchronized void init(LoganConfig config) {
        sConfig = config;
        File dir = new File(config.path);
        dir.mkdirs();
        long oldest = startOfToday() - (config.day - 1) * DAY_MS;
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            Long day = parseDay(file.getName());
            if (day != null && day < oldest) {
                file.delete();
            }
        }
    }

    /** Appends "time [type] thread: log" to today's file; dropped before init. */
    public static synchronized void w(String log, int type) {
        if (sConfig == null) {
            return;
        }
        File file = new File(sConfig.path, dayFormat().format(new Date()));
        if (file.length() >= sConfig.maxFile * 1024 * 1024) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        String line = time + " [" + type + "] " + Thread.currentThread().getName() + ": " + log + "\n";
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The days that have a file ("yyyy-MM-dd"), oldest first, with each file's size in bytes. */
    public static synchronized Map<String, Long> getAllFilesInfo() {
        Map<String, Long> info = new TreeMap<>();
        File[] files = sConfig == null ? null : new File(sConfig.path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (parseDay(file.getName()) != null) {
                    info.put(file.getName(), file.length());
                }
            }
        }
        return info;
    }

    /** Posts the file of {@code date} ("yyyy-MM-dd") to {@code url}. */
    public static void s(String url, String date, Map<String, String> headers, SendLogCallback callback) {
        UPLOADER.execute(() -> {
            int status = -1;
            byte[] body = null;
            try {
                byte[] data = read(date);
                if (data != null) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setRequestProperty("Content-Type", "application/octet-stream");
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                        connection.setFixedLengthStreamingMode(data.length);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(data);
                        }
                        status = connection.getResponseCode();
                        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                        body = in == null ? new byte[0] : readAll(in);
                    } finally {
                        connection.disconnect();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                status = -1;
                body = null;
            }
            if (callback != null) {
                callback.onSendCompleted(status, body);
            }
        });
    }

    private static synchronized byte[] read(String date) throws IOException {
        if (sConfig == null || parseDay(date) == null) {
            return null;
        }
        File file = new File(sConfig.path, date);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static SimpleDateFormat dayFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        return format;
    }

    private static long startOfToday() {
        try {
            SimpleDateFormat format = dayFormat();
            return format.parse(format.format(new Date())).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Long parseDay(String name) {
        if (name == null || !name.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return null;
        }
        try {
            return dayFormat().parse(name).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}

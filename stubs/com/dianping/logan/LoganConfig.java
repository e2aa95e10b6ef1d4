/*
 * Stands for: the Logan logging SDK's configuration (com.dianping.logan), which is not served on
 * Maven Central. A small working replacement with only the members the app calls. See Logan.java.
 */
package com.dianping.logan;

public final class LoganConfig {
    final String cachePath;
    final String path;
    /** Kept only: the replacement stores lines in plain text (see Logan.java). */
    final byte[] encryptKey16;
    final byte[] encryptIv16;
    /** Largest size of one day's file, in MB; lines past it are dropped. */
    final long maxFile;
    /** Days a file is kept; older files are deleted at init. */
    final long day;

    private LoganConfig(Builder builder) {
        cachePath = builder.cachePath;
        path = builder.path;
        encryptKey16 = builder.encryptKey16;
        encryptIv16 = builder.encryptIv16;
        maxFile = builder.maxFile;
        day = builder.day;
    }

    public static final class Builder {
        private String cachePath;
        private String path;
        private byte[] encryptKey16;
        private byte[] encryptIv16;
        private long maxFile = 10;
        private long day = 7;

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            this.encryptKey16 = encryptKey16;
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIv16) {
            this.encryptIv16 = encryptIv16;
            return this;
        }

        public Builder setMaxFile(long maxFile) {
            this.maxFile = maxFile;
            return this;
        }

        public Builder setDay(long day) {
            this.day = day;
            return this;
        }

        public LoganConfig build() {
            if (path == null) {
                throw new IllegalStateException("path is required");
            }
            return new LoganConfig(this);
        }
    }
}

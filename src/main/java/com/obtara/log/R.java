package com.obtara.log;

public final class R {
    private R() {
    }
}

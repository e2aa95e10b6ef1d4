/*
 * Stand-in for the OAID library's callback (a device advertising-id service that can't be had
 * here).
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}

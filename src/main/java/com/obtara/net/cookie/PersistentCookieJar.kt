/*
 * Cookie jar that keeps one cookie per key, made of scheme, domain, path and name, so a newer
 * cookie replaces an older one under the same key. The map is loaded from preferences at
 * construction. saveFromResponse updates the map and the preferences together. loadForRequest
 * prunes expired cookies and returns those that match the URL. Both methods synchronize on the
 * jar.
 */
package com.obtara.net.cookie

import android.content.Context

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Keeps the cookies that servers set, in memory and in SharedPreferences, so they outlive the
 * process. Session cookies (no expiry) are kept in memory only; expired ones are dropped.
 */
class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val cookies = LinkedHashMap<String, Cookie>()

    init {
        prefs.all.forEach { (key, value) ->
            val cookie = (value as? String)?.let { runCatching { Cookie.parse(key.substringBefore('|').toHttpUrl(), it) }.getOrNull() }
            if (cookie != null && !cookie.expired()) cookies[key] = cookie
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { cookie ->
            val key = key(cookie)
            if (cookie.expired()) {
                this.cookies.remove(key)
                editor.remove(key)
            } else {
                this.cookies[key] = cookie
                // A session cookie also removes any stored copy under its key, so that copy does
                // not come back after a restart.
                if (cookie.persistent) editor.putString(key, cookie.toString()) else editor.remove(key)
            }
        }
        // apply writes the changes to disk asynchronously.
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        cookies.values.removeAll { it.expired() }
        return cookies.values.filter { it.matches(url) }
    }

    private fun Cookie.expired() = expiresAt < System.currentTimeMillis()

    /** Scheme, domain and path as a URL (what a saved cookie is parsed against), then the name. */
    private fun key(cookie: Cookie) = "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"

    private companion object {
        const val PREFS = "net_cookies"
    }
}

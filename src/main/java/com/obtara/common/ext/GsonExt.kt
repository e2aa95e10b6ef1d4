package com.obtara.common.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.json.JSONArray

/**
 * json字符串-》Bean对象
 */
fun <T> String.jsonToObj(clazz: Class<T>): T {
    // Pretty printing affects only output, not parsing.
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    // Empty input gives null, and malformed JSON throws JsonSyntaxException.
    return gson.fromJson(this, clazz)
}

/**
 * The same, in the call form that some callers write: jsonToObj(json, clazz).
 */
@JvmName("jsonToObjOf")
fun <T> jsonToObj(json: String, clazz: Class<T>): T = json.jsonToObj(clazz)

/**
 * json字符串-》List<Bean>对象
 */
fun <T> JSONArray.jsonToList(clazz: Class<T>): MutableList<T> {
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    val list = mutableListOf<T>()
    for (i in 0 until this.length()) {
        // Each element is turned back into text and parsed on its own.
        val item: T = gson.fromJson(this.get(i).toString(), clazz)
        list.add(item)
    }
    return list
}

/**
 * 对象(列表)-》json字符串
 */
fun <T> T.toJSON(isNeedFormat: Boolean = false): String =
    if (!isNeedFormat) Gson().toJson(this) else formatJson(Gson().toJson(this))

/**
 * The same, in the call form that some callers write: toJSON(value).
 */
fun <T> toJSON(value: T): String = value.toJSON()

private fun formatJson(content: String): String {
    val gson = GsonBuilder().setPrettyPrinting().create()
    // Parsed into a tree so the pretty-printing Gson can reformat it.
    val je = JsonParser.parseString(content)
    return gson.toJson(je)
}

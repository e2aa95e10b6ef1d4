// Part of the replacement backend (see Backend.kt): completing and changing a profile — the preset
// avatars and nicknames, the content check (avatar files and texts) and the profile update.
package com.obtara.backend

import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class PresetAvatarRecord(val id: String, val key: String)

/** What a new profile may start from, and the words texts are checked against. */
class ProfileSettings {
    /** The preset avatars, objects of the object storage under "preset/". */
    val presetAvatars = ArrayList<PresetAvatarRecord>()

    val presetNicknames = mutableListOf(
        "晚风与星河", "橘子味的夏天", "会飞的鲸鱼", "山间的小鹿", "月亮邮递员",
        "温柔的海浪", "追光的少年", "不眠的猫头鹰", "云朵收藏家", "草莓冰淇淋"
    )

    /** Texts containing one of these are refused (nicknames) or rejected (the content check). */
    val shieldWords = mutableSetOf("傻逼", "垃圾", "admin", "官方客服", "色情", "赌博")

    fun shielded(text: String): Boolean = shieldWords.any { text.contains(it, ignoreCase = true) }
}

const val CODE_FILE_NOT_FOUND = 10105
const val CODE_NICKNAME_SHIELDED = 10106
const val CODE_GENDER_FIXED = 10107
const val CODE_PROFILE_INVALID = 10108

/** A round avatar picture of [color], as PNG bytes. */
private fun avatarPng(color: Color): ByteArray {
    val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB)
    val graphics = image.createGraphics()
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    graphics.color = color
    graphics.fillOval(0, 0, 96, 96)
    graphics.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** True for the picture formats an avatar may be in (by their first bytes). */
private fun isPicture(bytes: ByteArray): Boolean {
    fun starts(vararg head: Int) = bytes.size >= head.size && head.indices.all { bytes[it] == head[it].toByte() }
    return starts(0x89, 0x50, 0x4E, 0x47) || starts(0xFF, 0xD8, 0xFF) || starts(0x47, 0x49, 0x46, 0x38) ||
        (starts(0x52, 0x49, 0x46, 0x46) && bytes.size > 12 && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP")
}

internal fun Backend.profileRoutes() {
    val profile = store.profile
    val oss = store.oss
    val colors = listOf(Color(0xFF8A80), Color(0x80D8FF), Color(0xB9F6CA), Color(0xFFE57F), Color(0xEA80FC))
    colors.forEachIndexed { index, color ->
        val key = "preset/avatar_${index + 1}.png"
        oss.put(key, OssObject(avatarPng(color), "image/png", 0, System.currentTimeMillis()))
        profile.presetAvatars += PresetAvatarRecord("preset_${index + 1}", key)
    }
    fun objectUrl(key: String) = "${oss.endpoint}/${oss.bucket}/$key"

    // LoginApi.getPresetProfile: shape of PresetProfileBean.
    route("GET", "/v1/user/preset_profile", auth = true) {
        buildJsonObject {
            putJsonArray("avatar") {
                profile.presetAvatars.forEach {
                    addJsonObject {
                        put("id", it.id)
                        put("url", objectUrl(it.key))
                    }
                }
            }
            putJsonArray("nickname") { profile.presetNicknames.shuffled().forEach { add(it) } }
        }
    }

    // CommonApi.shield: {scene, content}; shape of ShieldBean. Scene "avatar": the content is the
    // name of a file the caller uploaded as an avatar, which passes when it is a picture. Other
    // scenes check the text against the shield words.
    route("POST", "/v1/common/shield", auth = true) { call ->
        val scene = call.field("scene").orEmpty()
        val content = call.field("content").orEmpty()
        val result = if (scene == "avatar") {
            val key = oss.find(call.user!!.id, "user_avatar", content)
                ?: throw ApiError(CODE_FILE_NOT_FOUND, "文件不存在，请重新上传")
            if (isPicture(oss.get(key)!!.bytes)) "pass" else "reject"
        } else {
            if (profile.shielded(content)) "reject" else "pass"
        }
        buildJsonObject { put("result", result) }
    }

    // LoginApi.updateUserInfo / MeApi.updateUserInfo: the profile fields; answers the shape of
    // UserInfo. A blank value keeps the field. The avatar is a preset's id, the name of a file the
    // user uploaded as an avatar, or a URL of the object storage.
    route("POST", "/v1/user/update", auth = true) { call ->
        val user = call.user!!
        val body = call.body
        fun text(name: String) = (body[name] as? JsonPrimitive)?.takeIf { it.isString }?.content?.trim()

        val nickname = text("nickname")
        if (nickname != null && nickname.isNotEmpty()) {
            if (nickname.length > 16) throw ApiError(CODE_PROFILE_INVALID, "昵称最多16个字")
            if (profile.shielded(nickname)) throw ApiError(CODE_NICKNAME_SHIELDED, "昵称包含敏感词，请修改后再试")
        }
        val gender = (body["gender"] as? JsonPrimitive)?.content?.toIntOrNull()?.takeIf { it == 1 || it == 2 }
        if (gender != null && user.gender in 1..2 && gender != user.gender) throw ApiError(CODE_GENDER_FIXED, "性别设置后不可修改")
        val birthday = text("birthday")?.takeIf { it.isNotEmpty() }?.also { checkBirthday(it) }
        val avatar = text("avatar")?.takeIf { it.isNotEmpty() }?.let { value ->
            val preset = profile.presetAvatars.firstOrNull { it.id == value }
            val uploaded = oss.find(user.id, "user_avatar", value)
            when {
                preset != null -> objectUrl(preset.key)
                uploaded != null -> objectUrl(uploaded)
                value.startsWith("${oss.endpoint}/${oss.bucket}/") && oss.get(value.substringAfter("/${oss.bucket}/")) != null -> value
                else -> throw ApiError(CODE_FILE_NOT_FOUND, "头像文件不存在，请重新上传")
            }
        }

        synchronized(store) {
            nickname?.takeIf { it.isNotEmpty() }?.let { user.nickname = it }
            gender?.let { user.gender = it }
            birthday?.let { user.birthday = it }
            avatar?.let { user.avatar = it }
            text("signature")?.let { user.signature = it }
            if (user.gender in 1..2 && user.birthday.isNotEmpty() && user.nickname.isNotEmpty()) user.needImproveProfile = false
        }
        text("province")?.let { livePlace(user, it, text("city")) }
        buildJsonObject { put("user", userJson(user)) }
    }
}

/** A birthday as yyyyMMdd (or yyyy-MM-dd): a real date, not after today. */
private fun checkBirthday(value: String) {
    val format = SimpleDateFormat(if (value.contains('-')) "yyyy-MM-dd" else "yyyyMMdd", Locale.US).apply { isLenient = false }
    val date = try {
        format.parse(value)
    } catch (e: ParseException) {
        null
    } ?: throw ApiError(CODE_PROFILE_INVALID, "生日格式不正确")
    if (date.after(Calendar.getInstance().time)) throw ApiError(CODE_PROFILE_INVALID, "生日不能晚于今天")
}

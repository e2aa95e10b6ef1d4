/*
 * String helpers that reorder a hex colour string, normalize birthday text, mask phone numbers and
 * check for all-digit text.
 */
package com.obtara.common.utils

import android.graphics.Color
import android.text.TextUtils

import java.util.regex.Pattern

object StringUtil {
	fun rgbaToArgb(rgba: String): Int {
		// 提取#、RGB和A的十六进制值
		val r = rgba.substring(0, 1)
		// Expects "#RRGGBBAA", and Color.parseColor reads "#AARRGGBB", so the alpha pair moves
		// ahead of the RGB digits: "#FF000080" becomes "#80FF0000".
		val a = rgba.substring(7, 9)
		val g = rgba.substring(1, 7)
		val argbString = r + a + g // 把A移到RGB前面

		return Color.parseColor(argbString)
	}

	/**
	 * 将服务器的生日格式（十位：2013-12-01；或者八位：19940119）转换为十位。
	 */
	fun birthdayConvert(birthday: String): String {
		if (TextUtils.isEmpty(birthday)) {
			return ""
		}
		//若为yyyy-MM-dd（十位），则直接返回
		if (birthday.length == 10 && birthday[4] == '-' && birthday[7] == '-') {
			return birthday
		}
		//否则是八位 yyyyMMdd
		val short = birthday.substring(0,4)
		val mouth = birthday.substring(4,6)
		val day = birthday.substring(6)
		val re = "$short-$mouth-$day"
		return re
	}

	fun phoneConvert(phone: String): String{
		// Keeps the first three characters and everything from index 7, so "13812345678" becomes
		// "138****5678".
		val first3 = phone.substring(0,3)
		val last4 = phone.substring(7)
		val spanStr = "****"
		return "$first3$spanStr$last4"
	}

	fun isNumberString(string: String?) : Boolean{
		// The star quantifier makes an empty string match too.
		return Pattern.compile("[0-9]*").matcher(string).matches()
	}
}

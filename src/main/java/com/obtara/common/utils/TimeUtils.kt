/*
 * Converts between millisecond timestamps, Date objects and formatted strings, and answers
 * calendar questions such as leap years, month lengths, weekday numbers, same-day checks and age.
 * String conversions default to the shared DEFAULT_SDF. Interval methods parse both inputs to
 * milliseconds, subtract, convert through milliseconds2Unit and take the absolute value. The
 * now-relative helpers feed the current time into those same interval methods. Day and year checks
 * use java.time on API level O and up and Calendar below it, both in the system default zone.
 */
package com.obtara.common.utils

import android.os.Build
import com.obtara.common.TimeUnit

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Year
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object TimeUtils {
	/**
	 * Every default-argument method here shares this formatter, so its pattern and default locale
	 * govern both formatting and parsing unless a caller passes another one.
	 */
	val DEFAULT_SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

	@JvmStatic
	@JvmOverloads
	fun milliseconds2String(milliseconds: Long, format: SimpleDateFormat = DEFAULT_SDF): String {
		return format.format(Date(milliseconds))
	}

	/**
	 * Returns -1 instead of throwing when the text does not match, so string2Date turns a failed
	 * parse into the Date one millisecond before the epoch.
	 */
	@JvmStatic
	@JvmOverloads
	fun string2Milliseconds(time: String?, format: SimpleDateFormat = DEFAULT_SDF): Long {
		return try {
			format.parse(time).time
		} catch (e: ParseException) {
			e.printStackTrace()
			-1
		}
	}

	@JvmStatic
	@JvmOverloads
	fun string2Date(time: String?, format: SimpleDateFormat = DEFAULT_SDF): Date {
		return Date(string2Milliseconds(time, format))
	}

	@JvmStatic
	@JvmOverloads
	fun date2String(time: Date?, format: SimpleDateFormat = DEFAULT_SDF): String {
		return format.format(time)
	}

	@JvmStatic
	fun date2Milliseconds(time: Date): Long {
		return time.time
	}

	@JvmStatic
	fun milliseconds2Date(milliseconds: Long): Date {
		return Date(milliseconds)
	}

	@JvmStatic
	fun milliseconds2Unit(milliseconds: Long, unit: TimeUnit?): Long {
		// Integer division truncates toward zero: 90000 ms gives 90 for SEC and 1 for MIN, and a
		// null unit gives -1.
		return when (unit) {
			TimeUnit.MSEC -> milliseconds / 1
			TimeUnit.SEC -> milliseconds / 1000
			TimeUnit.MIN -> milliseconds / (60 * 1000)
			TimeUnit.HOUR -> milliseconds / (60 * 60 * 1000)
			TimeUnit.DAY -> milliseconds / (24 * 60 * 60 * 1000)
			else -> -1
		}
	}

	@JvmStatic
	fun getIntervalTime(time0: String?, time1: String?, unit: TimeUnit?): Long {
		return getIntervalTime(time0, time1, unit, DEFAULT_SDF)
	}

	@JvmStatic
	fun getIntervalTime(time0: String?, time1: String?, unit: TimeUnit?, format: SimpleDateFormat): Long {
		// Subtraction comes before the unit conversion and abs comes after it, so argument order
		// does not matter and partial units are dropped; times 1 h 59 min apart give 1 for HOUR.
		return abs(milliseconds2Unit(string2Milliseconds(time0, format) - string2Milliseconds(time1, format), unit))
	}

	@JvmStatic
	fun getIntervalTime(time1: Date, time2: Date, unit: TimeUnit?): Long {
		return abs(milliseconds2Unit(date2Milliseconds(time2) - date2Milliseconds(time1), unit))
	}

	fun getCurTimeMills(): Long {
		return System.currentTimeMillis()
	}

	@JvmStatic
	val curTimeString: String
		get() = date2String(Date())

	@JvmStatic
	fun getCurTimeString(format: SimpleDateFormat): String {
		return date2String(Date(), format)
	}

	fun getCurTimeDate(): Date {
		return Date()
	}

	@JvmStatic
	fun getIntervalByNow(time: String?, unit: TimeUnit?): Long {
		return getIntervalByNow(time, unit, DEFAULT_SDF)
	}

	@JvmStatic
	fun getIntervalByNow(time: String?, unit: TimeUnit?, format: SimpleDateFormat): Long {
		return getIntervalTime(curTimeString, time, unit, format)
	}

	@JvmStatic
	fun getIntervalByNow(time: Date, unit: TimeUnit?): Long {
		return getIntervalTime(getCurTimeDate(), time, unit)
	}

	@JvmStatic
	fun isLeapYear(year: Int): Boolean {
		// Divisible by 4 but not by 100, or divisible by 400: 2000 is a leap year, 1900 is not.
		return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
	}

	@JvmStatic
	fun simpleDateFormat(format: String?, date: Date?): String {
		var format = format
		// A null or empty pattern falls back to one with milliseconds; each call builds a new
		// formatter in the default locale.
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm:ss SSS"
		}
		val formatter = SimpleDateFormat(format)
		return formatter.format(date)
	}

	//date转化为时间戳
	@JvmStatic
	fun Date2Timestamp(mDate: Date?): String {
		// Whole seconds since the epoch, truncated, so 1999 ms gives "1"; a null date throws at
		// the !!.
		val sTime = (mDate!!.time / 1000).toString() //得到10位时间戳
		return sTime
	}

	//字符串转Date
	@JvmStatic
	fun string2Date(format: String?, datess: String?): Date? {
		val formatter = SimpleDateFormat(format)
		var mDate: Date? = null
		try {
			mDate = formatter.parse(datess)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return mDate
	}


	//字符串转时间戳 （方法复用 ）
	@JvmStatic
	fun string2Timestamp(format: String?, datess: String?): String {
		// When the text cannot be parsed, string2Date returns null and Date2Timestamp then throws
		// a NullPointerException at its !!.
		return Date2Timestamp(string2Date(format, datess))
	}

	@JvmStatic
	fun getCurrentDateTime(format: String?): String {
		return simpleDateFormat(format, Date())
	}

	@JvmStatic
	fun getDate(times: String?, format: String?): String {
		// The input is seconds since the epoch; stringToLong maps non-numeric text to 0, so "60"
		// formats one minute after the epoch and "abc" the epoch itself.
		val time = stringToLong(times!!) * 1000
		return simpleDateFormat(format, Date(time))
	}

	@JvmStatic
	private fun stringToLong(str: String?): Long {
		var value: Long = 0
		if (str == null || str.isEmpty()) {
			return value
		}
		try {
			value = java.lang.Long.parseLong(str)
		} catch (e: NumberFormatException) {
		}
		return value
	}

	@JvmStatic
	fun getYestoryDate(format: String?): String {
		val calendar = Calendar.getInstance()
		calendar.add(Calendar.DAY_OF_MONTH, -1)
		return simpleDateFormat(format, calendar.time)
	}

	@JvmStatic
	fun formatTime(milliseconds: Long): String {
		val format = SimpleDateFormat("mm:ss")
		// GMT+0 makes the value render as an elapsed duration: 125000 ms gives "02:05", and whole
		// hours are dropped, so 3725000 ms also gives "02:05".
		format.timeZone = TimeZone.getTimeZone("GMT+0")
		return format.format(milliseconds)
	}

	@JvmStatic
	fun formatSeconds(time: String?): Long {
		val format = SimpleDateFormat("mm:ss")
		format.timeZone = TimeZone.getTimeZone("GMT+0")
		var seconds: Long = 0
		try {
			// The result is milliseconds, not seconds: "02:05" parses to 125000, and a parse
			// failure leaves 0.
			seconds = format.parse(time).time
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return seconds
	}

	@JvmStatic
	fun getDaysByYearMonth(year: Int, month: Int): Int {
		val localDate = Calendar.getInstance()
		localDate[Calendar.YEAR] = year
		// The month argument is 1-based, while Calendar months are 0-based. Rolling DATE back from
		// 1 wraps to the month's last day without changing the month, so year 2023 month 2 gives
		// 28.
		localDate[Calendar.MONTH] = month - 1
		localDate[Calendar.DATE] = 1
		localDate.roll(Calendar.DATE, -1)
		return localDate[Calendar.DATE]
	}

	@JvmStatic
	@Throws(Exception::class)
	fun stringForWeek(strDate: String?): Int {
		val sdf = SimpleDateFormat("yyyy-MM-dd")
		val c = Calendar.getInstance()
		c.time = sdf.parse(strDate)
		// Calendar numbers Sunday 1 through Saturday 7; this remaps the result to Monday 1 through
		// Sunday 7. Unparseable text throws a ParseException to the caller.
		return if (c[Calendar.DAY_OF_WEEK] == 1) 7 else c[Calendar.DAY_OF_WEEK] - 1
	}

	@JvmStatic
	@Throws(Exception::class)
	fun stringForWeek(strDate: String?, simpleDateFormat: SimpleDateFormat): Int {
		val c = Calendar.getInstance()
		c.time = simpleDateFormat.parse(strDate)
		return if (c[Calendar.DAY_OF_WEEK] == 1) 7 else c[Calendar.DAY_OF_WEEK] - 1
	}

	@JvmStatic
	fun isCurrentYear(timestamp: Long): Boolean {
		// Both branches compare only the year, in the system default zone.
		return if (AndroidVersion.atLeast(Build.VERSION_CODES.O)) {
			val date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
			val now = Year.now(ZoneId.systemDefault())
			date.year == now.value
		} else {
			val date = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = timestamp }
			val now = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR)
			date[Calendar.YEAR] == now
		}
	}

	@JvmStatic
	fun isToday(timestamp: Long): Boolean {
		return if (AndroidVersion.atLeast(Build.VERSION_CODES.O)) {
			val zoneId: ZoneId = ZoneId.systemDefault()
			val date: LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId)
			val today: LocalDate = LocalDateTime.now(zoneId).toLocalDate()
			// Compares local calendar dates, so any time from local midnight up to the next
			// midnight counts as today.
			date.toLocalDate() == today
		} else {
			val date = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = timestamp }
			val today = Calendar.getInstance(TimeZone.getDefault())
			date[Calendar.YEAR] == today[Calendar.YEAR] && date[Calendar.MONTH] == today[Calendar.MONTH] && date[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH]
		}
	}

	@JvmStatic
	fun isSameDay(firstTimestamp: Long, secondTimestamp: Long): Boolean {
		return if (AndroidVersion.atLeast(Build.VERSION_CODES.O)) {
			val zoneId: ZoneId = ZoneId.systemDefault()
			val first = LocalDateTime.ofInstant(Instant.ofEpochMilli(firstTimestamp), zoneId)
			val second = LocalDateTime.ofInstant(Instant.ofEpochMilli(secondTimestamp), zoneId)
			LocalDate.from(first) == LocalDate.from(second)
		} else {
			val first = Calendar.getInstance(TimeZone.getDefault())
			val second = Calendar.getInstance(TimeZone.getDefault())
			first.timeInMillis = firstTimestamp
			second.timeInMillis = secondTimestamp
			first[Calendar.YEAR] == second[Calendar.YEAR] && first[Calendar.MONTH] == second[Calendar.MONTH] && first[Calendar.DAY_OF_MONTH] == second[Calendar.DAY_OF_MONTH]
		}
	}

	@JvmStatic
	fun isTimestampExpired(timestamp: Long): Boolean {
		// The comparison is strict, so a timestamp equal to the current millisecond is not yet
		// expired.
		return timestamp < System.currentTimeMillis()
	}

	/**
	 * Each thread lazily gets its own map from pattern to formatter, and entries are never
	 * removed, so each distinct pattern stays cached for the thread's lifetime.
	 */
	private val SDF_THREAD_LOCAL: ThreadLocal<MutableMap<String, SimpleDateFormat>> =
		object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
			override fun initialValue(): MutableMap<String, SimpleDateFormat> {
				return HashMap()
			}
		}

	/**
	 * SimpleDateFormat 存在线程安全问题
	 */
	@JvmStatic
	fun getSafeDateFormat(pattern: String): SimpleDateFormat {
		val sdfMap:MutableMap<String, SimpleDateFormat> = SDF_THREAD_LOCAL.get()
		var simpleDateFormat = sdfMap[pattern]
		// The first use of a pattern on a thread creates and stores a formatter; later calls on
		// that thread return the same instance.
		if (simpleDateFormat == null) {
			simpleDateFormat = SimpleDateFormat(pattern)
			sdfMap.put(pattern, simpleDateFormat)
		}
		return simpleDateFormat
	}

	/**
	 * 将日期字符串转换为时间戳
	 */
	@JvmStatic
	fun parseDateToTs(date: String): Long {
		// Parses to local midnight in the default zone; empty text and parse failures both return
		// 0.
		val format: SimpleDateFormat = getSafeDateFormat("yyyy-MM-dd")
		if (date.isEmpty()) return 0
		try {
			val parse = format.parse(date)
			return parse.time
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return 0
	}

	@JvmStatic
	fun getAge(birthday: Long): Int {
		try {
			val bir = birthday.toString()
			val sdf = SimpleDateFormat("yyyyMMdd")
			// The number is read as yyyyMMdd digits, for example 19940119, and any exception,
			// including a parse failure, makes the method return 0.
			val birthdayDate = sdf.parse(bir)
			val birthday = Calendar.getInstance().apply {
				time = birthdayDate
			}
			val cal: Calendar = Calendar.getInstance()
			var yearAge = cal[Calendar.YEAR] - birthday[Calendar.YEAR]
			// Subtract one while the birthday's month and day are still ahead in the current year.
			if (cal[Calendar.MONTH] < birthday[Calendar.MONTH] || (cal[Calendar.MONTH] == birthday[Calendar.MONTH] && cal[Calendar.DAY_OF_MONTH] < birthday[Calendar.DAY_OF_MONTH])) {
				//生日未到
				yearAge--
			}
			return yearAge
		} catch (e: Exception) {
			return 0
		}

	}
}

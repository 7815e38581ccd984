/*
 * String helpers: regex extraction that yields an empty string instead of null, JSON and HTML
 * conversions, and currency prefixes.
 */
package com.github.mitavo.ktEx

import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import org.json.JSONArray
import org.json.JSONObject

/**
 * 正则表达式
 */
fun String.reg(rules:String):String{

    // Returns only the first match; no match gives an empty string.
    return rules.toRegex().find(this)?.value ?: ""
}

/**
 * 获取手机号
 */
fun String.regPhone():String{
  // Anchored with ^ and $, so it returns the whole string or an empty one, never a substring.
  return this.reg("^1[3-9]\\d{9}$")
}

/**
 * 获取公交线路号
 */
fun String.publicCarNum():String{
    // Unanchored, so "乘5路车" gives "5路".
    return this.reg("\\d+路")
}

/**
 * 验证身份证
 */
fun String.IdCard():String{
    return this.reg("^[1-9]\\d{5}(18|19|20)?\\d{2}((0[1-9])|(10|11|12))(([0|1|2][0-9])|10|20|30|31)\\d{3}(\\d|[Xx])$")
}


/**
 * 转JSONOBject
 */
fun String.toJSONObject() = JSONObject(this)

/**
 * 转JSONArray
 */
fun String.toJSONArray() = JSONArray(this)


/**
 * 转html
 */
fun String.toHtml(): String {
    return Html.toHtml(SpannedString(this))
}

/**
 * fromHtml
 */
fun String.fromHtml(): Spanned {
    return Html.fromHtml(this)
}


/**
 * 人民币符号
 * 可以自己随意转
 * 扩展
 */
fun String.toChinaMoney(): String {
    return "\uFFE5 ${this}"
}

/**
 * 扩展
 */
fun String.toAmericanMoney(): String {
    return "$ ${this}"
}

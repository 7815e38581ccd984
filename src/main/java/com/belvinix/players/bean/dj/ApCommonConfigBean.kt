/*
 * Holds one configuration entry as a key, value, name and remark.
 */
package com.belvinix.players.bean.dj

class ApCommonConfigBean(var configKey: String, var configValue: String, var name: String, var remark: String)

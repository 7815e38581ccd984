/*
 * Mutable holder for one config entry: key, value, name and remark, all non-null strings.
 */
package com.pelraro.yy_browser.bean

class RBCommonConfigBean(configKey:String,configValue:String,name:String,remark:String){
    var configKey: String = configKey
    var configValue: String = configValue
    var name:String = name
    var remark:String = remark
}

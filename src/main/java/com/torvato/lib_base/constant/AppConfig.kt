/*
 * App-wide configuration held in mutable fields that start at their type's defaults. Readers take
 * the value at the moment of use, so SettingActivity shows what was set before it opened, or, for
 * links, before they were tapped.
 */
package com.torvato.lib_base.constant

/**
 * The app's configuration, set by the Application at start (MyApp.initAppConfig).
 */
object AppConfig {
    var IS_DEBUG = false
    var APP_NAME = ""
    var FILING_NO = ""
    var APPLICATION_ID = ""
    var VERSION_CODE = 0
    var VERSION_NAME = ""
    var COMPANY_NAME = ""
    var HTTP_URL = ""
    var PRIVACY_URL = ""
    var USER_PROTOCOL_URL = ""
    var USER_SERVICE_URL = ""
    var USER_MEMBER_URL = ""
    var APP_UMENG_CHANNEL = ""
    var APP_UMENG_KEY = ""
    var IS_OFFLINE = false
    var APP_MARKETS = 0
}

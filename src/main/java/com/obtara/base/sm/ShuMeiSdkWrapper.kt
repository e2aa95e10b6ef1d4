/*
 * Wraps the SmAntiFraud SDK behind a lazily created singleton. init builds an SmOption with the
 * organization, app id, public key and a set of identifiers to exclude. It passes that option with
 * the Application to SmAntiFraud.create and stores the boolean result in the shared hasInit flag.
 * getDeviceId reads that flag, so init must run first.
 */
package com.obtara.base.sm

import android.app.Application
import com.ishumei.smantifraud.SmAntiFraud
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ShuMeiSdkWrapper {
    companion object {
        private const val TAG: String = "ShuMeiSdkWrapper"
        const val ORG = "YOUR_SHUMEI_ORGANIZATION"
        const val PUBLIC_KEY = """MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT"""
        @JvmField
        var hasInit = false

        /**
         * Built once on first access; SYNCHRONIZED makes concurrent first callers receive the same
         * object.
         */
        @JvmStatic
        val instance: ShuMeiSdkWrapper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShuMeiSdkWrapper()
        }
    }

    fun init(app: Application) {
        initSM(app)
    }

    private fun initSM(app: Application) {
        val options = SmAntiFraud.SmOption()
        options.organization = ORG
        options.appId = "YOUR_SHUMEI_APP_ID"
        options.publicKey = PUBLIC_KEY
        // Identifiers the SDK must not collect
        var notCollect = HashSet<String>()
        notCollect.add("imei")
        notCollect.add("mac")
        options.setNotCollect(notCollect)
        // A later init call overwrites the flag with the newest create result.
        hasInit = SmAntiFraud.create(app, options)
    }


    fun getDeviceId(): String {
        // Before init, or after create returned false, this returns an empty string without
        // calling the SDK.
        return if (hasInit) {
            SmAntiFraud.getDeviceId()!!
        } else {
            ""
        }
    }
}

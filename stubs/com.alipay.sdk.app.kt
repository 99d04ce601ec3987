// Stand-in for a payment SDK's activity; the insets handler only reads its static j.
package com.alipay.sdk.app

object H5PayActivity { val j: Any? = null }

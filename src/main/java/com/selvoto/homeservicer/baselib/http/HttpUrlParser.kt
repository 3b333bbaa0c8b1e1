/*
 * Declares one method that takes two nullable HttpUrl values and returns a non-null HttpUrl.
 */
package com.selvoto.homeservicer.baselib.http

import okhttp3.HttpUrl

interface HttpUrlParser {

    fun parseHttpUrl(domainUrl: HttpUrl?, httpUrl: HttpUrl?): HttpUrl
}

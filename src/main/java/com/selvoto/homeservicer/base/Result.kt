/*
 * Response holder; isSuccess defaults to false, so unset means failure.
 */
package com.selvoto.homeservicer.base

data class Result<T>(var isSuccess: Boolean = false, var errorMsg: String? = null, var bizdata: T? = null)

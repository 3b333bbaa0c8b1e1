/*
 * Response holder that carries an integer code instead of a success flag.
 */
package com.selvoto.homeservicer.base

data class NewResult<T>(var rtncode: Int, var errorMsg: String? = null, var bizdata: T? = null)

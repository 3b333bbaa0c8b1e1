/*
 * Single-method callback with no arguments; implementers react when isRead is invoked.
 */
package com.selvoto.homeservicer.interfaceAll

interface MessaReadStateListener {
    fun isRead()
}

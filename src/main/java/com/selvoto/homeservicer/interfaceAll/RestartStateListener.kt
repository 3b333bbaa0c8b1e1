/*
 * Single-method callback that receives a boolean value through isStart.
 */
package com.selvoto.homeservicer.interfaceAll

interface RestartStateListener {
    fun isStart(isStart: Boolean)
}

/*
 * Single-method callback that receives a network state as an integer code.
 */
package com.selvoto.homeservicer.interfaceAll

interface NetStateListener {
    fun getNetState(net_state: Int)
}

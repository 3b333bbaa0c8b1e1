package com.selvoto.homeservicer.entity

/**
 * One entry of the server's client config: a WorkerDynamicConfig field name and its value.
 */
data class ClientConfig(var name: String? = null, var value: String? = null)

/*
 * Holds two immutable switches, one for adding logging and one for adding a Gson converter
 * factory, and both default to true unless the builder turns them off. Get a builder from
 * newBuilder, chain the setters, then call build.
 */
package com.selvoto.homeservicer.baselib.http

class InterceptorConfig private constructor(builder: Builder) {
    val isAddLog: Boolean
    val isAddGsonConverterFactory: Boolean



    /**
     * The values are copied once at construction, so later changes to the builder do not reach
     * this config.
     */
    init {
        this.isAddLog = builder.isAddLog
        this.isAddGsonConverterFactory = builder.isAddGsonConverterFactory
    }

    class Builder {

        var isAddLog: Boolean = true
        var isAddGsonConverterFactory: Boolean = true

        fun addLog(addLog: Boolean): Builder {
            isAddLog = addLog
            return this
        }

        fun addGsonConverterFactory(addGsonConverterFactory: Boolean): Builder {
            isAddGsonConverterFactory = addGsonConverterFactory
            return this
        }

        fun build(): InterceptorConfig {
            return InterceptorConfig(this)
        }
    }

    companion object {

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}

/*
 * Carries a cellphone and password, plus optional registerLa and registerLng strings that default
 * to null.
 */
package com.selvoto.homeservicer.ui.register.bean

data class User(
    var cellphone: String,
    val password: String,
    val registerLa: String? = null,
    var registerLng: String? = null
)

/*
 * Result of a verification-code request, read by RegisterActivity's ncodeResult observer.
 */
package com.selvoto.homeservicer.ui.register

data class NCodeResult(
    var rtncode: Int? = null,
    var isAccountExists: Boolean = false,
    var validGraph: Boolean = false,
    var refreshVCode: Boolean = false,
    var code: String? = null
)

/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.selvoto.homeservicer.sqlite.version

interface VersionDao

/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.selvoto.homeservicer;

public final class MyApplication_ComponentTreeDeps {
}

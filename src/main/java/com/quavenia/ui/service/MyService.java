/*
 * Declares an empty class with no fields or methods.
 */
package com.quavenia.ui.service;

public class MyService {
}

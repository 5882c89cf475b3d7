package com.zenraro.cgpsloc.ui;

/**
 * Declares an empty class with no fields, methods or superclass.
 */
public class SplashActivity {
}

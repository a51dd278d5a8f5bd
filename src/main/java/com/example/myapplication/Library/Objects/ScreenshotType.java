/*
 * Names the two screenshot kinds, FULL and CUSTOM.
 */
package com.example.myapplication.Library.Objects;

public enum ScreenshotType {
    FULL,
    CUSTOM
}

/*
 * The build settings class that Android's Gradle plugin writes for this library; this Maven build
 * has no such step, so it is written here. The build is a release build.
 */
package com.evdelia.tvrecharge;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

package com.dorranor.basket.act;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

package com.syretra.mobilemusicsampler_free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.prinotro.sdk;

public final class R {
    private R() {}
}

package com.renvorix.compose;

public final class R {
    private R() {}
}

package com.renvorix.app;

public final class R {
    private R() {}

    public static final class string {
        public static int accessibility_service_des = 2131689499;

        private string() {}
    }

    public static final class xml {
        public static int accessibility_service_config = 2131886080;

        private xml() {}
    }
}

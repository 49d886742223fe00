package com.peldavik.sdk.chat.core;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int peldavik_date_and_time = 2132019488;

        public static final int peldavik_date_format = 2132019489;

        public static final int peldavik_few_seconds_ago = 2132019496;

        public static final int peldavik_today = 2132019509;

        public static final int peldavik_hour_format = 2132019499;

        public static final int peldavik_sdf_format = 2132019505;

        public static final int peldavik_nomedia = 2132019502;
    }
}

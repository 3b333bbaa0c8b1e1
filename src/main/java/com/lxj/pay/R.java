package com.lxj.pay;

public final class R {

    public static final class layout {
        public static final int pay_result = 2131558655;

        private layout() {
        }
    }

    public static final class string {
        public static final int should_inster_apk = 2131952095;
        public static final int tishi = 2131952106;

        private string() {
        }
    }

    private R() {
    }
}

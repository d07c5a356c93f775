package com.github.ixsavel.plugins.flutter.customtabs;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int fct_ic_arrow_back = 2131230924;

        private drawable() {
        }
    }

    public static final class raw {
        public static final int keep = 2131820547;

        private raw() {
        }
    }
}

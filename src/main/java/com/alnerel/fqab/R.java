package com.alnerel.fqab;

/** @noinspection ALL*/
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131034199;
        public static int ic_launcher_foreground = 2131034200;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131361792;
    }

    public static final class raw {
        private raw() {}

        public static int video1 = 2131492864;
        public static int video2 = 2131492865;
        public static int video3 = 2131492866;
        public static int video4 = 2131492867;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131558401;
    }

    public static final class style {
        private style() {}

        public static int Theme_HaiNiu = 2131623983;
    }
}

package com.minolin.tapresearchkotlinsdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int tap_research_fade_out=0x7f01003c;

        public static final int tap_research_slide_down=0x7f01003d;

        public static final int tap_research_slide_up=0x7f01003e;

        private anim() {}
    }

    public static final class drawable {
        public static final int baseline_arrow_back_18=0x7f0700af;

        public static final int baseline_arrow_back_20=0x7f0700b0;

        public static final int baseline_arrow_back_24=0x7f0700b1;

        public static final int baseline_arrow_back_36=0x7f0700b2;

        public static final int baseline_arrow_back_black_18=0x7f0700b3;

        public static final int baseline_arrow_back_black_20=0x7f0700b4;

        public static final int baseline_arrow_back_black_24=0x7f0700b5;

        public static final int baseline_arrow_back_black_36=0x7f0700b6;

        public static final int baseline_arrow_back_black_48=0x7f0700b7;

        private drawable() {}
    }

    public static final class string {
        public static final int BASE_URL=0x7f130000;

        public static final int LOCAL_BASE_URL=0x7f13004b;

        private string() {}
    }

    public static final class style {
        public static final int DialogAnimation=0x7f14012c;

        private style() {}
    }
}

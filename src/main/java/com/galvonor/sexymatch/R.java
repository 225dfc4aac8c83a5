package com.galvonor.sexymatch;

public final class R {
    public static final class anim {
        public static final int spin=0x7f040000;
        public static final int top=0x7f040001;
    }
    public static final class array {
        public static final int position=0x7f060000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int transparent=0x7f070000;
        public static final int white=0x7f070001;
        public static final int yellow=0x7f070002;
    }
    public static final class drawable {
        public static final int btn_again=0x7f020000;
        public static final int btn_more=0x7f020001;
        public static final int btn_rank=0x7f020002;
        public static final int btn_score=0x7f020003;
        public static final int btn_start=0x7f020004;
        public static final int btn_time_start=0x7f020005;
        public static final int card=0x7f020006;
        public static final int copper=0x7f020007;
        public static final int game_bg=0x7f020008;
        public static final int gold=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int level_done=0x7f02000b;
        public static final int level_ready=0x7f02000c;
        public static final int lock=0x7f02000d;
        public static final int main_bg=0x7f02000e;
        public static final int next_level=0x7f02000f;
        public static final int no1=0x7f020010;
        public static final int no2=0x7f020011;
        public static final int no3=0x7f020012;
        public static final int no4=0x7f020013;
        public static final int no5=0x7f020014;
        public static final int positions_1=0x7f020015;
        public static final int positions_10=0x7f020016;
        public static final int positions_11=0x7f020017;
        public static final int positions_12=0x7f020018;
        public static final int positions_13=0x7f020019;
        public static final int positions_14=0x7f02001a;
        public static final int positions_15=0x7f02001b;
        public static final int positions_16=0x7f02001c;
        public static final int positions_17=0x7f02001d;
        public static final int positions_18=0x7f02001e;
        public static final int positions_19=0x7f02001f;
        public static final int positions_2=0x7f020020;
        public static final int positions_20=0x7f020021;
        public static final int positions_21=0x7f020022;
        public static final int positions_22=0x7f020023;
        public static final int positions_23=0x7f020024;
        public static final int positions_24=0x7f020025;
        public static final int positions_25=0x7f020026;
        public static final int positions_26=0x7f020027;
        public static final int positions_27=0x7f020028;
        public static final int positions_28=0x7f020029;
        public static final int positions_29=0x7f02002a;
        public static final int positions_3=0x7f02002b;
        public static final int positions_30=0x7f02002c;
        public static final int positions_31=0x7f02002d;
        public static final int positions_32=0x7f02002e;
        public static final int positions_33=0x7f02002f;
        public static final int positions_34=0x7f020030;
        public static final int positions_35=0x7f020031;
        public static final int positions_36=0x7f020032;
        public static final int positions_37=0x7f020033;
        public static final int positions_38=0x7f020034;
        public static final int positions_39=0x7f020035;
        public static final int positions_4=0x7f020036;
        public static final int positions_40=0x7f020037;
        public static final int positions_41=0x7f020038;
        public static final int positions_42=0x7f020039;
        public static final int positions_43=0x7f02003a;
        public static final int positions_44=0x7f02003b;
        public static final int positions_45=0x7f02003c;
        public static final int positions_46=0x7f02003d;
        public static final int positions_47=0x7f02003e;
        public static final int positions_48=0x7f02003f;
        public static final int positions_5=0x7f020040;
        public static final int positions_6=0x7f020041;
        public static final int positions_7=0x7f020042;
        public static final int positions_8=0x7f020043;
        public static final int positions_9=0x7f020044;
        public static final int progress=0x7f020045;
        public static final int progress_bg=0x7f020046;
        public static final int rank_bg=0x7f020047;
        public static final int replay_level=0x7f020048;
        public static final int result_failed=0x7f020049;
        public static final int result_ok=0x7f02004a;
        public static final int silver=0x7f02004b;
    }
    public static final class id {
        public static final int ad=0x7f0a0005;
        public static final int btn_start=0x7f0a0012;
        public static final int btn_time_start=0x7f0a0013;
        public static final int game_level=0x7f0a0000;
        public static final int game_progress=0x7f0a0003;
        public static final int game_score=0x7f0a0001;
        public static final int game_table=0x7f0a0004;
        public static final int game_time=0x7f0a0002;
        public static final int item_container=0x7f0a001b;
        public static final int item_hide=0x7f0a001d;
        public static final int item_show=0x7f0a001c;
        public static final int level_item_border=0x7f0a000f;
        public static final int level_item_container=0x7f0a000d;
        public static final int level_item_icon=0x7f0a000e;
        public static final int level_item_title=0x7f0a0010;
        public static final int level_table=0x7f0a000c;
        public static final int level_title=0x7f0a000b;
        public static final int main_container=0x7f0a0011;
        public static final int main_more=0x7f0a0015;
        public static final int main_score=0x7f0a0014;
        public static final int result_btn_again=0x7f0a0018;
        public static final int result_btn_next=0x7f0a0019;
        public static final int result_btn_rank=0x7f0a001a;
        public static final int result_container=0x7f0a0016;
        public static final int result_score=0x7f0a0017;
        public static final int score_no1=0x7f0a0006;
        public static final int score_no2=0x7f0a0007;
        public static final int score_no3=0x7f0a0008;
        public static final int score_no4=0x7f0a0009;
        public static final int score_no5=0x7f0a000a;
    }
    public static final class layout {
        public static final int game=0x7f030000;
        public static final int high_scores=0x7f030001;
        public static final int level=0x7f030002;
        public static final int level_grid_item=0x7f030003;
        public static final int main=0x7f030004;
        public static final int result=0x7f030005;
        public static final int test_item=0x7f030006;
    }
    public static final class raw {
        public static final int click=0x7f050000;
        public static final int fail=0x7f050001;
        public static final int gone=0x7f050002;
        public static final int success=0x7f050003;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int btn_more=0x7f080004;
        public static final int btn_score=0x7f080003;
        public static final int btn_start=0x7f080001;
        public static final int btn_time_start=0x7f080002;
        public static final int game_level=0x7f080007;
        public static final int game_time=0x7f080008;
        public static final int rank_title=0x7f080005;
        public static final int result_score=0x7f080006;
    }
    public static final class style {
        public static final int result_dialog=0x7f090000;
    }
}

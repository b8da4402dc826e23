package net.renbevo.ryujinroku;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back00=0x7f020000;
        public static final int back01=0x7f020001;
        public static final int board_back=0x7f020002;
        public static final int boss=0x7f020003;
        public static final int bul128=0x7f020004;
        public static final int bul256=0x7f020005;
        public static final int bullet=0x7f020006;
        public static final int button_bomb=0x7f020007;
        public static final int gameover=0x7f020008;
        public static final int hitarea=0x7f020009;
        public static final int hp_meter=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int menu_title=0x7f02000d;
        public static final int monster=0x7f02000e;
        public static final int number=0x7f02000f;
        public static final int odama=0x7f020010;
        public static final int operate00=0x7f020011;
        public static final int operate01=0x7f020012;
        public static final int operate02=0x7f020013;
        public static final int player=0x7f020014;
        public static final int player_bullet=0x7f020015;
    }
    public static final class id {
        public static final int frameLayout1=0x7f060001;
        public static final int img_operate=0x7f060002;
        public static final int list_menu_top=0x7f060003;
        public static final int txt_MenuItemeName=0x7f060000;
    }
    public static final class layout {
        public static final int include_divider=0x7f030000;
        public static final int inflater_list_men_top=0x7f030001;
        public static final int inflater_list_menu_spellprac=0x7f030002;
        public static final int main_menu_operation=0x7f030003;
        public static final int main_menu_spellprac=0x7f030004;
        public static final int main_menu_top=0x7f030005;
    }
    public static final class raw {
        public static final int boss_death=0x7f040000;
        public static final int enemy_shot=0x7f040001;
        public static final int enemy_shot_kiran=0x7f040002;
        public static final int player_death=0x7f040003;
        public static final int player_shot=0x7f040004;
        public static final int yuganisakase=0x7f040005;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}

package net.renbevo.dxlib.define;

/**
 * ブレンドモードです
 */
public enum BlendMode {
    /// ブレンドしません．
    NO,

    /// 加算合成
    ADD,

    /// アルファブレンド
    ALPHA,

    /// 掛け算ブレンド
    MUL,
}

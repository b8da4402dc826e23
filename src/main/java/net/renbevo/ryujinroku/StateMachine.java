/*
 * Holds the game state shared with subclasses; it is NotReadyYet until a subclass changes it.
 */
package net.renbevo.ryujinroku;

/**
 *
 * 状態遷移を司るクラス
 *
 */
public class StateMachine {

    protected enum eStatus {
        NotReadyYet, ///< リソースファイルがまだ読み込まれていない状態
        NowGaming,   ///< ゲーム中
        Gameover,    ///< ゲームオーバー
    }

    protected eStatus _status = eStatus.NotReadyYet;
}

/*
 * Advances the base frame counter each update. Every status then leads to returning true, so this
 * adds no behaviour beyond the base update.
 */
package net.renbevo.ryujinroku.charactor.enemy.boss;

import net.renbevo.ryujinroku.charactor.base.BaseStatusController;

/**
 * ボスの状態制御を行う
 */
public class BossStatusController extends  BaseStatusController {
    @Override
    public boolean update() {
        super.update();
        switch (_status) {
            case Normal:
                break;
            case Dead:
                return true;
            case Invincible:
                break;
        }
        return true;
    }
}

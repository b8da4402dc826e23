/*
 * Ends invincibility when the count reaches InvincibleCount, and blocks control only during the
 * first DiscontrollableCount counts of invincibility.
 */
package net.renbevo.ryujinroku.charactor.player;

import net.renbevo.ryujinroku.charactor.base.BaseStatusController;

public class PlayerStatusController extends BaseStatusController {
	public final static int InvincibleCount = 240;
	public final static int DiscontrollableCount = 50;

	@Override
	public boolean update() {
		super.update();
		switch(_status){
		case Invincible:
			if(_cnt==InvincibleCount)
				_status = eStatus.Normal;
			break;
		case Normal:
			break;
		case Dead:
			break;
		}

		return true;
	}

	@Override
	public boolean isControllable() {
		// Example: at count 30 while Invincible control is off, and from count 50 it is back on.
		return _status!=eStatus.Invincible || _cnt>=DiscontrollableCount;
	}
}

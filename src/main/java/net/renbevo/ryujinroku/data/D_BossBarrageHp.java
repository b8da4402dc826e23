/*
 * Fixed table of nine hit-point values indexed by position.
 */
package net.renbevo.ryujinroku.data;

public class D_BossBarrageHp {
	public final static int[] HP =
	{
		7000,
		6000,
		7000,
		1000,
		1000,
		1000,
		1000,
		1000,
		1000,

	};
}

/*
 * Lets callers read remaining hp as a fraction, which Boss computes as hp over max.
 */
package net.renbevo.ryujinroku.charactor.enemy.boss;

public interface IGettableHp {
    float getRemainHpRate();
}

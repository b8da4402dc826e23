/*
 * Holds one spell name, the text shown on one row of the spell practice list.
 */
package net.renbevo.ryujinroku.activity.menu.spellprac;

public class DtoInflater {
	String _spellName = null;

	DtoInflater(String spellName) {
		_spellName = spellName;
	}
}

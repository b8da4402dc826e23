/*
 * Holds the label of one entry in the top menu list.
 */
package net.renbevo.ryujinroku.activity.menu.top;

public class DtoInflater {
	String _menuItemName = null;

	DtoInflater(String menuItemName) {
		_menuItemName = menuItemName;
	}
}
